/*
 * Uploads one image file as a multipart form part and reports the outcome through an
 * UploadListener. upload wraps the file at the given path, shows a loading dialog and enqueues the
 * Retrofit call asynchronously. Both the response and the failure callbacks close that dialog
 * first. The tag argument is captured by the callback and handed back with every result, so a
 * caller running several uploads can match each result to its request.
 */
package com.belridor.huhumerchant.utils;

import android.app.Activity;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.huhumerchant.api.ApiService;
import com.belridor.huhumerchant.api.RetrofitUpload;
import com.belridor.huhumerchant.listener.UploadListener;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.response.BaseResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadFile {
    /**
     * Read only when a callback fires, so set it before the response arrives; while it is null,
     * results are dropped silently.
     */
    private UploadListener uploadListener;
    private String fileName;

    public void upload(Activity mActivity, String path, final int tag){
        File file = new File(path);
        // The part is sent under the form field "imageFile" and uses the file's own name, not the
        // fileName field.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("imageFile", file.getName(), photoRequestBody);
        ApiService apiService = RetrofitUpload.getApiService();
        // Shown before enqueue; each callback path cancels it even when no listener is set.
        LoadingDialog.showDialogForLoading(mActivity, "图片上传中...", false);
        Call<BaseResponse<Upload>> uploadIconCall = apiService.uploadIcon(photo);
        //上传图片
        uploadIconCall.enqueue(new Callback<BaseResponse<Upload>>() {
            @Override
            public void onResponse(Call<BaseResponse<Upload>> call, Response<BaseResponse<Upload>> response) {
                LoadingDialog.cancelDialogForLoading();
                if (uploadListener != null) {
                    BaseResponse<Upload> uploadResponse = response.body();
                    if (uploadResponse != null) {
                        // Only code 1000 counts as success; any other code and a null body both
                        // end in the same "上传失败" error.
                        if (uploadResponse.getCode() == 1000) {
                            // Stamps the tag onto the response itself as well as passing it as an
                            // argument.
                            uploadResponse.requestTag = tag;
                            uploadListener.onSuccessUpload(response.body(),tag);
                        } else {
                            uploadListener.onErrorUpload(new Throwable("上传失败"),tag);
                        }
                    } else {
                        uploadListener.onErrorUpload(new Throwable("上传失败"),tag);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Upload>> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                if (uploadListener != null) {
                    uploadListener.onErrorUpload(t, tag);
                }
            }
        });
    }



    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public UploadListener getUploadListener() {
        return uploadListener;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }
}
