package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 服务协议
 */
public class ServiceAgreements {


    /**
     * agreementsUrl : 背景介绍页面
     * accessUrl : 资源接入页面
     */

    public String agreementsUrl;
    /**
     * Both URL fields are public and null until assigned.
     */
    public String accessUrl;
}
