/*
 * Callbacks for an upload's outcome, giving the response on success or the throwable on failure,
 * each tagged with an int position.
 */
package com.belridor.huhumerchant.listener;

import com.belridor.huhumerchant.model.response.BaseResponse;

/**
 * Describe: 上传监听接口
 */
public interface UploadListener {

    void onSuccessUpload(BaseResponse response, int position);                //上传成功

    void onErrorUpload(Throwable e, int position);                        //上传失败
}
