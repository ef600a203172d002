/*
 * An entity that carries two URL strings, for a QR code and a red envelope, each with a plain
 * getter and setter.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * Describe:创建红包后上传成功返回实体
 */
public class CreateRed extends BaseEntity {

    /**
     * Both URL fields start null and stay null if they are never set.
     */
    private String qrcodeUrl;
    private String redenvelopeUrl;

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getRedenvelopeUrl() {
        return redenvelopeUrl;
    }

    public void setRedenvelopeUrl(String redenvelopeUrl) {
        this.redenvelopeUrl = redenvelopeUrl;
    }
}
