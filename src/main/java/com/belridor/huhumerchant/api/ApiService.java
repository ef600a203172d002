/*
 * Declares the server endpoints as a Retrofit interface. Each path is a compile-time String
 * constant, which is what lets it appear inside the @POST annotation, and ApiRetrofit turns each
 * method into a live call. Nearly all methods take a caller-built RequestBody, which the header
 * interceptor re-sends as JSON with the token attached. They return an RxJava Observable that runs
 * the call on whichever thread subscribes, and Gson maps the reply into BaseResponse with the
 * entity type in the generic argument. Paths begin with a slash, so Retrofit resolves them from
 * the host root of the base URL.
 */
package com.belridor.huhumerchant.api;

import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.ClerkList;
import com.belridor.huhumerchant.model.entity.CreateRed;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.entity.MerchantCategory;
import com.belridor.huhumerchant.model.entity.Order;
import com.belridor.huhumerchant.model.entity.ProductLib;
import com.belridor.huhumerchant.model.entity.RedenvelopeRule;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.entity.ShopCode;
import com.belridor.huhumerchant.model.entity.SmsCode;
import com.belridor.huhumerchant.model.entity.StartOrder;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.response.AppVersionResponse;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.model.response.CashDetailResponse;
import com.belridor.huhumerchant.model.response.RedenvelopeResponse;
import com.belridor.huhumerchant.model.response.WalletDetailResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 所有请求都在这里
 */

public interface ApiService {


    //登陆
    String LOGIN = "/api/merchant/common/login";
    /**
     * As with every reply, any Authorization header on this one is stored as the token by the
     * logging interceptor, so later calls carry it.
     */
    @POST(ApiService.LOGIN)
    Observable<BaseResponse<UserInfo>> getLogin(@Body RequestBody body);

    //注册获取验证码
    String SMSCODE = "/api/sms/common/getSmsCode";
    /**
     * The body keeps whatever JSON text the caller serialized; only its media type is replaced by
     * the header interceptor.
     */
    @POST(ApiService.SMSCODE)
    Observable<BaseResponse<SmsCode>> getSmsCode(@Body RequestBody body);

    //注册商户
    String getRegistMerchat = "/api/merchant/common/registMerchant";
    /**
     * Maps to the same UserInfo type as login, so registration and login replies are parsed
     * through one set of fields.
     */
    @POST(ApiService.getRegistMerchat)
    Observable<BaseResponse<UserInfo>> getRegistMerchat(@Body RequestBody body);

    //分类下拉列表
    String getBasegoodsCategory = "/api/goods/common/getBasegoodsCategory";
    /**
     * ProductLib is shared with the base-goods list, batch add and single add calls, so a change
     * to it alters how all four replies are parsed.
     */
    @POST(ApiService.getBasegoodsCategory)
    Observable<BaseResponse<ProductLib>> getBasegoodsCategory(@Body RequestBody body);

    //商品信息基础表下拉列表
    String getBasegoodsList = "/api/goods/common/getBasegoodsList";
    @POST(ApiService.getBasegoodsList)
    Observable<BaseResponse<ProductLib>> getBasegoodsList(@Body RequestBody body);

    //扫码查商品信息
    String getScanBaseGoods = "/api/goods/common/scanBaseGoods";
    /**
     * Only this endpoint maps to GoodsInfo in this interface, so a change to that class affects
     * this scan lookup alone.
     */
    @POST(ApiService.getScanBaseGoods)
    Observable<BaseResponse<GoodsInfo>> getScanBaseGoods(@Body RequestBody body);

    //查询商品品类列表
    String getMerchantGoodsCategory = "/api/goods/common/getMerchantGoodsCategory";
    /**
     * Callers use the method name getGoodsMerchantCategory, while the path constant is
     * getMerchantGoodsCategory; both name this one endpoint.
     */
    @POST(ApiService.getMerchantGoodsCategory)
    Observable<BaseResponse<GoodsList>> getGoodsMerchantCategory(@Body RequestBody body);

    //批量增加商品基础表信息
    String getBatchAddBasegoods = "/api/goods/common/batchAddBasegoods";
    @POST(ApiService.getBatchAddBasegoods)
    Observable<BaseResponse<ProductLib>> getBatchAddBasegoods(@Body RequestBody body);

    //查询商户商品列表
    String getMerchantGoodsList = "/api/goods/common/getMerchantGoodsList";
    /**
     * GoodsList is shared by six methods here (category lookup, this list, category add, modify,
     * remove and the promotion list), so a change to it alters all of their parsing.
     */
    @POST(ApiService.getMerchantGoodsList)
    Observable<BaseResponse<GoodsList>> getMerchantGoodsList(@Body RequestBody body);

    //查询商品详情
    String getGoodsDetail = "/api/merchant/goods/goodsDetail";

    //添加商品品类
    String getAddMerchantGoodsCategory = "/api/goods/common/addMerchantGoodsCategory";
    /**
     * This call and the next two post to sibling paths under /api/goods/common and share the
     * GoodsList reply type.
     */
    @POST(ApiService.getAddMerchantGoodsCategory)
    Observable<BaseResponse<GoodsList>> getAddMerchantGoodsCategory(@Body RequestBody body);

    //修改商品品类
    String getModifyMerchantGoodsCategory = "/api/goods/common/modifyMerchantGoodsCategory";
    @POST(ApiService.getModifyMerchantGoodsCategory)
    Observable<BaseResponse<GoodsList>> getModifyMerchantGoodsCategory(@Body RequestBody body);

    //删除商品品类
    String getRemoveMerchantGoodsCategory = "/api/goods/common/removeMerchantGoodsCategory";
    @POST(ApiService.getRemoveMerchantGoodsCategory)
    Observable<BaseResponse<GoodsList>> getRemoveMerchantGoodsCategory(@Body RequestBody body);

    //获取商户信息
    String getMerchant = "/api/merchant/common/getMerchant";
    /**
     * Uses the same UserInfo type as login and getModifyMerchant, so merchant details are parsed
     * like a login reply.
     */
    @POST(ApiService.getMerchant)
    Observable<BaseResponse<UserInfo>> getMerchant(@Body RequestBody body);

    //添加商品基础信息
    String getAddBasegoods = "/api/goods/common/addBasegoods";

    @POST(ApiService.getAddBasegoods)
    Observable<BaseResponse<ProductLib>> getAddBasegoods(@Body RequestBody body);

    //添加商品
    String getAddGoods = "/api/goods/common/addMerchantGoods";

    /**
     * Typed as raw BaseResponse, so Gson fills only the fields BaseResponse itself declares and no
     * entity type is applied to the payload.
     */
    @POST(ApiService.getAddGoods)
    Observable<BaseResponse> getAddGoods(@Body RequestBody body);

    String GET_ARTICLE_LIST = "api/news/feed/v62/?refer=1&count=20&loc_mode=4&device_id=YOUR_DEVICE_ID&iid=YOUR_IID";

    String GET_COMMENT_LIST = "article/v2/tab_comments/";

    //上传图片
    String upload = "/api/file/uploadImage";

    /**
     * The header interceptor leaves a MultipartBody as it is, so the file part keeps its own
     * encoding. The method returns a Retrofit Call instead of an Observable, so nothing is sent
     * until the caller executes or enqueues it.
     */
    @Multipart
    @POST(ApiService.upload)
    Call<BaseResponse<Upload>> uploadIcon(@Part MultipartBody.Part file);

    //获取商户银行卡列表
    String getWithdrawCardList = "/api/merchant/common/getMerchantBankCardList";

    /**
     * Seven calls map to Wallet: the bank-card list, real-name check, binding, confirmation,
     * withdrawal, unbinding and wallet lookup. One class therefore parses seven different replies.
     */
    @POST(ApiService.getWithdrawCardList)
    Observable<BaseResponse<Wallet>> getMerchantBankCardList(@Body RequestBody body);

    //商户实名认证
    String getMerchantRealname = "/api/merchant/common/merchantRealname";

    @POST(ApiService.getMerchantRealname)
    Observable<BaseResponse<Wallet>> getMerchantRealname(@Body RequestBody body);

    //商户绑定银行卡
    String getBindBankCard = "/api/merchant/common/merchantBindBankCard";

    @POST(ApiService.getBindBankCard)
    Observable<BaseResponse<Wallet>> getBindBankCard(@Body RequestBody body);

    //确认绑定银行卡
    String getBindBankCardConfirm = "/api/merchant/wallet/bindBankCardConfirm";

    /**
     * Unlike the neighbouring bank-card calls, this path sits under /api/merchant/wallet instead
     * of /api/merchant/common.
     */
    @POST(ApiService.getBindBankCardConfirm)
    Observable<BaseResponse<Wallet>> getBindBankCardConfirm(@Body RequestBody body);

    //商户提现
    String getWithdraw = "/api/account/common/merchantWithdraw";

    /**
     * Withdrawal posts under /api/account/common, the same prefix as the wallet, wallet detail and
     * red-envelope calls.
     */
    @POST(ApiService.getWithdraw)
    Observable<BaseResponse<Wallet>> getWithdraw(@Body RequestBody body);

    //商户解绑银行卡
    String getUnbindBankCard = "/api/merchant/common/merchantUnbindBankCard";

    @POST(ApiService.getUnbindBankCard)
    Observable<BaseResponse<Wallet>> getUnbindBankCard(@Body RequestBody body);

    //商户获取钱包
    String getWallet = "/api/account/common/getMerchantWallet";

    @POST(ApiService.getWallet)
    Observable<BaseResponse<Wallet>> getWallet(@Body RequestBody body);

    //商户钱包明细
    String getWalletDetailList = "/api/account/common/getMerchantWalletDetailList";

    /**
     * Detail rows map to WalletDetailResponse from the response package, not to the Wallet entity
     * used by the calls above.
     */
    @POST(ApiService.getWalletDetailList)
    Observable<BaseResponse<WalletDetailResponse>> getWalletDetail(@Body RequestBody body);

    //查询红包规则
    String getRedenvelopeRule = "/api/account/common/getRedenvelopeRule";

    /**
     * Rule lookup, sending and listing each use a different reply type: RedenvelopeRule, CreateRed
     * and RedenvelopeResponse.
     */
    @POST(ApiService.getRedenvelopeRule)
    Observable<BaseResponse<RedenvelopeRule>> getRedenvelopeRule(@Body RequestBody body);

    //发放红包
    String getSendRedEnvelope = "/api/account/common/sendRedenvelope";

    @POST(ApiService.getSendRedEnvelope)
    Observable<BaseResponse<CreateRed>> getSendRedEnvelope(@Body RequestBody body);

    //查询红包
    String getRedenvelopeList = "/api/account/common/getRedenvelopeList";

    @POST(ApiService.getRedenvelopeList)
    Observable<BaseResponse<RedenvelopeResponse>> getRedenvelopeList(@Body RequestBody body);

    //提现记录
    String getMerchantWithdrawList = "/api/account/common/merchantWithdrawList";

    /**
     * Withdrawal history maps to CashDetailResponse, separate from the wallet detail type.
     */
    @POST(ApiService.getMerchantWithdrawList)
    Observable<BaseResponse<CashDetailResponse>> getMerchantWithdrawList(@Body RequestBody body);

    //邀请商户
    String getMerchantInviteMerchant = "/api/merchant/common/merchantInviteMerchant";

    /**
     * Inviting a merchant and fetching the invitation QR code both map to ShopCode.
     */
    @POST(ApiService.getMerchantInviteMerchant)
    Observable<BaseResponse<ShopCode>> getMerchantInviteMerchant(@Body RequestBody body);

    //查询商户邀请二维码
    String getMerchantQrcode = "/api/merchant/common/getMerchantQrcode";

    @POST(ApiService.getMerchantQrcode)
    Observable<BaseResponse<ShopCode>> getMerchantQrcode(@Body RequestBody body);

    //查询个人资料
    String getPersonData = "/api/merchant/common/getPersonData";

    //重置登录密码
    String getResetLoginPasswd = "/api/merchant/common/resetLoginPasswd";

    //修改登录密码
    String getModifyLoginPasswd = "/api/merchant/common/modifyLoginPasswd";

    //重置支付密码
    String getResetPayPasswd = "/api/merchant/common/resetPayPasswd";

    //修改支付密码
    String getModifyPayPasswd = "/api/merchant/common/modifyPayPasswd";

    //重置支付密码
    String setResetPayPasswd = "/api/merchant/common/resetMerchantPayPasswd";

    /**
     * Bound to resetMerchantPayPasswd, not to the resetPayPasswd path of the similarly named
     * constant above; the reply maps to BaseEntity.
     */
    @POST(ApiService.setResetPayPasswd)
    Observable<BaseResponse<BaseEntity>> setResetPayPasswd(@Body RequestBody body);

    //修改支付密码
    String setModifyMerchantPayPasswd = "/api/merchant/common/modifyMerchantPayPasswd";

    /**
     * Likewise bound to modifyMerchantPayPasswd rather than modifyPayPasswd, with a BaseEntity
     * reply.
     */
    @POST(ApiService.setModifyMerchantPayPasswd)
    Observable<BaseResponse<BaseEntity>> setModifyMerchantPayPasswd(@Body RequestBody body);

    //修改商户基本信息
    String getModifyMerchant = "/api/merchant/common/modifyMerchant";

    /**
     * Replies with UserInfo, the same type as getMerchant, so the updated merchant is parsed with
     * the same fields.
     */
    @POST(ApiService.getModifyMerchant)
    Observable<BaseResponse<UserInfo>> getModifyMerchant(@Body RequestBody body);

    //新订单列表
    String getNewOrderList = "/api/order/common/getMerchantNewOrderList";

    /**
     * The new, all and in-delivery order lists and the single-order detail all map to Order, so
     * one class parses both list and detail replies.
     */
    @POST(ApiService.getNewOrderList)
    Observable<BaseResponse<Order>> getNewOrderList(@Body RequestBody body);

    //订单列表
    String getOrderlist = "/api/order/common/getMerchantOrderList";

    @POST(ApiService.getOrderlist)
    Observable<BaseResponse<Order>> getOrderList(@Body RequestBody body);

    //配送中订单列表
    String getDeliveryOrderList = "/api/order/common/getMerchantDeliveryOrderList";

    @POST(ApiService.getDeliveryOrderList)
    Observable<BaseResponse<Order>> getDeliveryOrderList(@Body RequestBody body);

    //订单详情
    String getOrderDetail = "/api/order/common/getOrderDetail";

    @POST(ApiService.getOrderDetail)
    Observable<BaseResponse<Order>> getOrderDetail(@Body RequestBody body);

    //接单
    String getOrderReceive = "/api/order/common/receiveOrder";

    /**
     * Accepting an order returns raw BaseResponse, like the cancel and delivery actions at the end
     * of this interface.
     */
    @POST(ApiService.getOrderReceive)
    Observable<BaseResponse> getOrderReceive(@Body RequestBody body);

    //规则地址
    String getRedenvelopeRuleUrl = "/api/account/common/getRedenvelopeRuleUrl";

    /**
     * This call and the five below all map to ServiceAgreements, which here carries the rule,
     * registration agreement, service agreement, share, promotion and manual addresses.
     */
    @POST(ApiService.getRedenvelopeRuleUrl)
    Observable<BaseResponse<ServiceAgreements>> getRedenvelopeRuleUrl(@Body RequestBody body);

    //商户注册页面
    String getMerchantRegistAgreements = "/api/merchant/common/getMerchantRegistAgreements";

    @POST(ApiService.getMerchantRegistAgreements)
    Observable<BaseResponse<ServiceAgreements>> getMerchantRegistAgreements(@Body RequestBody body);

    //服务协议
    String getServiceAgreements = "/api/merchant/common/getServiceAgreements";

    @POST(ApiService.getServiceAgreements)
    Observable<BaseResponse<ServiceAgreements>> getServiceAgreements(@Body RequestBody body);

    //分享地址
    String getInviteMerchantUrl = "/api/merchant/common/getInviteMerchantUrl";

    @POST(ApiService.getInviteMerchantUrl)
    Observable<BaseResponse<ServiceAgreements>> getInviteMerchantUrl(@Body RequestBody body);

    //增值链接
    String getPromotionStrategyUrl = "/api/merchant/common/getPromotionStrategyUrl";

    @POST(ApiService.getPromotionStrategyUrl)
    Observable<BaseResponse<ServiceAgreements>> getPromotionStrategyUrl(@Body RequestBody body);

    //商户手册
    String getManual = "/api/merchant/common/getMerchantManual";

    @POST(ApiService.getManual)
    Observable<BaseResponse<ServiceAgreements>> getManual(@Body RequestBody body);

    //意见反馈
    String getFeedBack = "/api/plat/common/feedback";

    /**
     * Feedback and the shop settings below (bulletin, hours, range, minimum amount, SMS notice)
     * all map to BaseEntity.
     */
    @POST(ApiService.getFeedBack)
    Observable<BaseResponse<BaseEntity>> getFeedBack(@Body RequestBody body);

    //设置公告
    String setBulletin = "/api/merchant/common/setBulletin";

    @POST(ApiService.setBulletin)
    Observable<BaseResponse<BaseEntity>> setBulletin(@Body RequestBody body);

    //设置营业时间
    String getWorkTime = "/api/merchant/common/setWorkTime";

    @POST(ApiService.getWorkTime)
    Observable<BaseResponse<BaseEntity>> getWorkTime(@Body RequestBody body);

    //设置配送范围
    String getDeliveryDistance = "/api/merchant/common/setDeliveryDistance";

    @POST(ApiService.getDeliveryDistance)
    Observable<BaseResponse<BaseEntity>> getDeliveryDistance(@Body RequestBody body);

    //设置起送金额
    String getDeliveryAmount = "/api/merchant/common/setDeliveryAmount";

    @POST(ApiService.getDeliveryAmount)
    Observable<BaseResponse<BaseEntity>> getDeliveryAmount(@Body RequestBody body);

    //设置接收短信提醒
    String setReceivesms = "/api/merchant/common/setReceivesms";

    @POST(ApiService.setReceivesms)
    Observable<BaseResponse<BaseEntity>> setReceivesms(@Body RequestBody body);

    //查询推广商品列表
    String getPromotionGoodsList = "/api/goods/common/getPromotionGoodsList";
    /**
     * The promotion goods list shares GoodsList with the merchant goods list, so the same parsing
     * applies to both.
     */
    @POST(ApiService.getPromotionGoodsList)
    Observable<BaseResponse<GoodsList>> getPromotionGoodsList(@Body RequestBody body);

    //增值服务推广
    String getPromotionGoods = "/api/goods/common/setPromotionGoods";
    /**
     * The goods actions from here through putTop (promote, delete, cancel promotion, modify, shelf
     * toggle, recommend, top) all return raw BaseResponse.
     */
    @POST(ApiService.getPromotionGoods)
    Observable<BaseResponse> getPromotionGoods(@Body RequestBody body);

    //删除商品
    String getGoodsdDelShelve = "/api/goods/common/delShelve";
    @POST(ApiService.getGoodsdDelShelve)
    Observable<BaseResponse> getGoodsDelShelve(@Body RequestBody body);

    //取消商品推广操作
    String getCancelPromotionGoods = "/api/goods/common/cancelPromotionGoods";
    @POST(ApiService.getCancelPromotionGoods)
    Observable<BaseResponse> getCancelPromotionGoods(@Body RequestBody body);

    //修改商品
    String getGoodsModify = "/api/goods/common/modifyMerchantGoods";
    @POST(ApiService.getGoodsModify)
    Observable<BaseResponse> getGoodsModify(@Body RequestBody body);

    //开启关闭架商品
    String getOpenCloseShelve = "/api/goods/common/openCloseShelve";
    @POST(ApiService.getOpenCloseShelve)
    Observable<BaseResponse> getOpenCloseShelve(@Body RequestBody body);

    //设置推荐
    String getGoodsPutRecommend = "/api/goods/common/putRecommend";
    @POST(ApiService.getGoodsPutRecommend)
    Observable<BaseResponse> getGoodsPutRecommend(@Body RequestBody body);

    //设置置顶
    String getGoodsPutTop = "/api/goods/common/putTop";
    @POST(ApiService.getGoodsPutTop)
    Observable<BaseResponse> getGoodsPutTop(@Body RequestBody body);

    //商户经营分类
    String getBusinessCategory = "/api/merchant/common/getBusinessCategory";
    /**
     * Business categories map to MerchantCategory, a type no other method in this interface uses.
     */
    @POST(ApiService.getBusinessCategory)
    Observable<BaseResponse<MerchantCategory>> getBusinessCategory(@Body RequestBody body);

    //订单统计
    String getStatMerchantOrder = "/api/order/common/statMerchantOrder";
    /**
     * Order statistics map to StartOrder, distinct from the Order type of the list and detail
     * calls.
     */
    @POST(ApiService.getStatMerchantOrder)
    Observable<BaseResponse<StartOrder>> getStatMerchantOrder(@Body RequestBody body);

    //员工编辑权限
    String getEnableClerkEdit = "/api/merchant/enableClerkEdit";
    /**
     * The clerk paths sit directly under /api/merchant, without the /common segment most merchant
     * calls use. Edit permission, list, add, remove and forbid all map to ClerkList.
     */
    @POST(ApiService.getEnableClerkEdit)
    Observable<BaseResponse<ClerkList>> getEnableClerkEdit(@Body RequestBody body);

    //员工列表
    String getClerkList = "/api/merchant/getClerkList";
    @POST(ApiService.getClerkList)
    Observable<BaseResponse<ClerkList>> getClerkList(@Body RequestBody body);

    //添加员工
    String getAddClerk = "/api/merchant/addClerk";
    @POST(ApiService.getAddClerk)
    Observable<BaseResponse<ClerkList>> getAddClerk(@Body RequestBody body);

    //删除员工
    String getRemoveClerk = "/api/merchant/removeClerk";
    @POST(ApiService.getRemoveClerk)
    Observable<BaseResponse<ClerkList>> getRemoveClerk(@Body RequestBody body);

    //出勤休息
    String getClerkWork = "/api/merchant/clerkWork";
    /**
     * Attendance is the only clerk call whose reply maps to BaseEntity rather than ClerkList.
     */
    @POST(ApiService.getClerkWork)
    Observable<BaseResponse<BaseEntity>> getClerkWork(@Body RequestBody body);

    //封号
    String getForbidClerk = "/api/merchant/forbidClerk";
    @POST(ApiService.getForbidClerk)
    Observable<BaseResponse<ClerkList>> getForbidClerk(@Body RequestBody body);

    //获取新版本
    String getVersion = "/api/plat/common/getVersion";
    /**
     * The version check maps to AppVersionResponse from the response package.
     */
    @POST(ApiService.getVersion)
    Observable<BaseResponse<AppVersionResponse>> getVersion(@Body RequestBody body);

    //设置经纬度
    String getUpdateBaiduInfo = "/api/merchant/common/updateBaiduInfo";

    //设置经纬度
    String setUpdateMerchantBaidu = "/api/merchant/common/updateMerchantBaidu";
    /**
     * Bound to updateMerchantBaidu; the reply maps to BaseEntity.
     */
    @POST(ApiService.setUpdateMerchantBaidu)
    Observable<BaseResponse<BaseEntity>> setUpdateMerchantBaidu(@Body RequestBody body);

    //订单取消
    String getOrderCancel = "/api/order/common/merchantCancelOrder";
    /**
     * Cancel and delivery both return raw BaseResponse, so callers see only the fields
     * BaseResponse declares.
     */
    @POST(ApiService.getOrderCancel)
    Observable<BaseResponse> getOrderCancel(@Body RequestBody body);

    //订单配送
    String getOrderDelivery = "/api/order/common/deliveryOrder";
    @POST(ApiService.getOrderDelivery)
    Observable<BaseResponse> getOrderDelivery(@Body RequestBody body);

}
