/*
 * Red-envelope campaign with texts, picture, period, amounts, counts and a status. Only the title
 * and message text have setters, so they are the only parts that can be edited on an existing
 * object.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 红包活动
 */
public class Redenvelope extends BaseEntity {

    private String titleContent;
    private String msgContent;
    private String picUrl;
    /**
     * Start and end times are Strings with no format checked here.
     */
    private String startTime;
    private String endTime;
    /**
     * Total amount and remaining balance are Strings, so any comparison between them needs
     * parsing.
     */
    private String grossAmount;
    private String balance;
    /**
     * Limit and received counts are ints. status is an int whose values this class does not
     * define.
     */
    private int maxQuality;
    private int receiveCount;
    private int status;
    private String detailUrl;

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGrossAmount() {
        return grossAmount;
    }

    public String getBalance() {
        return balance;
    }

    public int getMaxQuality() {
        return maxQuality;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public int getStatus() {
        return status;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
