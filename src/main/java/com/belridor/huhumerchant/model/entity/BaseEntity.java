package com.belridor.huhumerchant.model.entity;

import com.belridor.huhumerchant.model.request.BaseRequest;

import java.io.Serializable;

/**
 * desc   : 实体层的基类
 */
public class BaseEntity extends BaseRequest implements Serializable {

}
