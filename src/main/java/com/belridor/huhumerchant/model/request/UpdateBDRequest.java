package com.belridor.huhumerchant.model.request;

/**
 * 更新商户百度信息的请求体；调用方（UpdateBDInfo）不读写任何字段。
 */
public class UpdateBDRequest {
}
