/*
 * Generic envelope whose single field, data, Gson writes as the outer "data" key of request
 * bodies.
 */
package com.belridor.huhumerchant.ui.base;

/**
 * 请求体外层: {"data": ...}
 */
public class BaseRequest<T> {
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
