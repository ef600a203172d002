/*
 * Uploads one local image file as multipart form data and reports the outcome to an IView. Unlike
 * the other presenters, it enqueues a Retrofit Call on mApiServiceUpload rather than using
 * addSubscription. It also checks the BaseResponse code itself.
 */
package com.belridor.huhumerchant.presenter;

import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.view.IView;
import com.socks.library.KLog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPresenter extends BasePresenter<IView> {
    public UploadPresenter(IView mView) {
        super(mView);
    }

    /**
     * url is a local file path. tag is echoed back on the response so the view can match a result
     * to the call that started it.
     */
    public void upload(String url, final int tag) {
        File file = new File(url);
        //构造单个文件参数
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part goes under the form field imageFile with the file's own name; for example, a
        // path ending in /a.jpg is sent as a.jpg.
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("imageFile", file.getName(), fileBody);
        mView.onLoadDialog();
        Call<BaseResponse<Upload>> call = mApiServiceUpload.uploadIcon(fileBodyPart);
        call.enqueue(new Callback<BaseResponse<Upload>>() {
            @Override
            public void onResponse(Call<BaseResponse<Upload>> call, Response<BaseResponse<Upload>> response) {
                mView.onCancelDialog();
                // Retrofit leaves body() null for a non-successful HTTP status. That case is
                // logged with the HTTP message and reported as an error.
                if (response.body() != null) {
                    // 1000 marks a successful upload
                    if (response.body().getCode() == 1000) {
                        // Setting requestTag on the body before onSuccess is what carries tag back
                        // to the view.
                        response.body().requestTag = tag;
                        mView.onSuccess(response.body());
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
                // Network and conversion failures arrive here; the dialog is closed before
                // onError.
                mView.onCancelDialog();
                mView.onError();
            }
        });
    }
}
