/*
 * Red envelope campaign settings sent by CreateRedPresenter.getSendRedEnvelope; the counts,
 * amounts and times are all strings, not numbers.
 */
package com.belridor.huhumerchant.model.request;

/**
 * 发送红包
 */
public class CreateRedRequest {

    public int clerkId;
    public int merchantId;

    public int  redenvelopeType;
    public String  msgContent;      //消息内容
    public String  titleContent;        //标题内容
    public String picUrl;              //红包广告图片
    public String  startTime;         //红包活动开始时间
    public String   endTime;            //红包活动结束时间
    public String  maxQuality;           // 限制总人数
    public String   grossAmount;            //红包结算总金额
    public String  effectiveTime;            //红包有效期

    /**
     * Only picUrl gets a starting value here, an empty string; every other String field starts
     * null until the caller sets it.
     */
    public CreateRedRequest(){
        this.picUrl="";
    }
}
