/*
 * Generic server reply with a head holding a status code and message, plus a typed data payload.
 * getMsg and getCode fall back to "" and 0 when head is null.
 */
package com.belridor.huhumerchant.model.response;

public class BaseResponse<T> {

    public int requestTag;
    public Head head;
    public T data;

    public String getMsg(){
        if(head==null)
            return "";
        return head.resultMessage;
    }
    public int getCode(){
        if(head==null)
            return 0;
        return head.statusCode;
    }
    /**
     * Head is a non-static inner class, so every Head instance belongs to an enclosing
     * BaseResponse.
     */
    public class Head{
        public int statusCode;
        public String resultMessage;
    }


}
