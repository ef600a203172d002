package com.belridor.huhumerchant.model.request;

public class VerificationRequest {

    /**
     * merchantId is a String here and defaults to "0", unlike the int merchantId in other
     * requests.
     */
    public String merchantId = "0";//商家id

    public int  merchantType = 1;//商家类型
    public String  ownerName;//所有人姓名
    public String  businessCategory = "0";//经营类目
    public String  idNumber;//身份证号
    public String personPhoto = "";//手持证件照
    public String idcardPerson = "";//本人证照
    public String idcardFront = "";//身份证正面
    public String frontPhoto = "";//门店大门
    public String internalPhoto = "";//店内照片
    public String logoUrl = "";//商家logo
    public String businessLicense = "";//营业执照
    public String tradeLicense = "";//卫生许可证
    /**
     * Longitude and latitude are strings and default to "0" when no location is set.
     */
    public String longitude = "0";//经度
    public String latitude = "0";//纬度
    public String clerkName;//业务员姓名
    public String clerkMobile;//业务员手机号码
    public String contactTel;//联系电话
    public String addressDetail;//详细门址地址
    public String idcardBack = "";//身份证反面
    public String  cityId;
    public String  address;
    public String   merchantName;

}
