/*
 * Serves the goods edit screen: it loads merchant categories and deletes, modifies, adds and
 * promotes goods through addSubscription. Images are uploaded through a separate upload service
 * with a Retrofit callback. The request-based methods share one shape: show the loading dialog,
 * send the request, then close the dialog before notifying the IProductSettingView. Uploads use
 * tagged upload dialogs and write the tag onto the response, so several image slots can be tracked
 * on their own. Of the failure branches, only getGoodsModify's shows the server's message.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.api.SubscriberCallBack;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.request.ProductAddRequest;
import com.belridor.huhumerchant.model.request.PromotionRequest;
import com.belridor.huhumerchant.model.request.TopRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IProductSettingView;
import com.socks.library.KLog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品设置
 */
public class GoogsSettingPresenter extends BasePresenter<IProductSettingView> {
    public GoogsSettingPresenter(IProductSettingView iView) {
        super(iView);
    }

    /**
     * 获取商家自定义商品分类表
     */
    public void getMerchantGoodsCategory() {
        mView.onLoadDialog();
        // No request data is supplied, and only the category list is passed on to the view.
        addSubscription(mApiService.getGoodsMerchantCategory(getRequestBody(null)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                mView.onGoodsCategory(goods.getCategoryList());
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 删除商品
     *
     * @param request
     */
    public void getGoodsDelShelve(TopRequest request, int pos) {
        mView.onLoadDialog();
        addSubscription(mApiService.getGoodsDelShelve(getRequestBody(request)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                // Only pos goes back to the view; the returned GoodsList is unused.
                mView.onDelShelve(pos);
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 修改商品
     */
    public void getGoodsModify(ProductAddRequest request) {
        mView.onLoadDialog();
        addSubscription(mApiService.getGoodsModify(getRequestBody(request)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                mView.onModifyGoods();
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
                // This is the only failure branch in this presenter that shows the server's
                // message, as a toast of response.getMsg(). The other failure branches just close
                // the dialog.
                UIUtils.showToast(response.getMsg());
            }
        });
    }

    /**
     * 创建促销商品
     */
    public void getGoodstPromotion(PromotionRequest request) {
        mView.onLoadDialog();
        // onPromotionGoods carries no data; the returned GoodsList is ignored.
        addSubscription(mApiService.getPromotionGoods(getRequestBody(request)), new SubscriberCallBack<GoodsList>() {

            @Override
            protected void onSuccess(GoodsList goods) {
                mView.onCancelDialog();
                mView.onPromotionGoods();
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 添加商品
     */
    public void getGoodstAdd(ProductAddRequest request) {
        mView.onLoadDialog();
        // The add result is typed as BaseEntity and thrown away; the view only gets onAddGoods.
        addSubscription(mApiService.getAddGoods(getRequestBody(request)), new SubscriberCallBack<BaseEntity>() {

            @Override
            protected void onSuccess(BaseEntity goods) {
                mView.onCancelDialog();
                mView.onAddGoods();
            }

            @Override
            protected void onError() {
                mView.onCancelDialog();
                mView.onError();
            }

            @Override
            protected void onFailure(BaseResponse response) {
                mView.onCancelDialog();
            }
        });
    }

    /**
     * 上传
     *
     * @param url
     */
    public void upload(String url, final int tag) {
        // url is used as a local file path, not a web address.
        File file = new File(url);
        KLog.e("待上传的图片：" + url);
        RequestBody imageFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named imageFile and carries the file's own name.
        MultipartBody.Part imageFilePart = MultipartBody.Part.createFormData("imageFile", file.getName(), imageFile);
        // tag picks which upload dialog the view shows, and the same tag closes it in both
        // callbacks. For example, tag 2 opens dialog 2, and on any outcome onCanceUploadlDialog(2)
        // runs before the result is reported.
        mView.onLoadUploadDialog(tag);
        // This call goes through mApiServiceUpload with enqueue instead of addSubscription, so it
        // is not registered like the other calls here, and its callbacks come straight from
        // Retrofit.
        mApiServiceUpload.uploadIcon(imageFilePart).enqueue(new Callback<BaseResponse<Upload>>() {
            @Override
            public void onResponse(Call<BaseResponse<Upload>> call, Response<BaseResponse<Upload>> response) {
                mView.onCanceUploadlDialog(tag);
                // Retrofit gives a null body for a non-2xx HTTP status. That case is logged with
                // the HTTP message and reported as onError.
                if (response.body() != null) {
                    // Only code 1000 counts as success; any other code in a parsed body also goes
                    // to onError.
                    if (response.body().getCode() == 1000) {
                        // The tag is written onto the response before it is handed over, so
                        // onUpload can tell which slot the image belongs to. For example, an
                        // upload started with tag 2 arrives with requestTag 2.
                        response.body().requestTag = tag;
                        mView.onUpload(response.body());
                    } else {
                        mView.onError();
                    }
                } else {
                    KLog.e("| Response:" + response.message());
                    mView.onError();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<Upload>> call, Throwable t) {
                // A network or conversion failure closes the same tagged dialog and reports
                // onError.
                mView.onCanceUploadlDialog(tag);
                mView.onError();
            }
        });
    }
}
