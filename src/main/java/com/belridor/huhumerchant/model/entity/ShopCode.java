/*
 * QR code and share data for a shop: the QR image URL, an invite URL and the share title, text and
 * image. The public type field picks which of the two uses a screen takes.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 店铺二维码 / 邀请分享信息
 */
public class ShopCode extends BaseEntity {

    private String qrcodeUrl;
    private String inviteUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImage;

    /** 客户端用：1 微信分享，其他 显示二维码 */
    public int type;

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImage() {
        return shareImage;
    }
}
