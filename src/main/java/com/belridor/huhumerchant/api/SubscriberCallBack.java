/*
 * Turns RxJava results wrapped in BaseResponse into callbacks for subclasses. onNext sorts by
 * server code: success passes the data to onSuccess, and an expired login calls onError and offers
 * a re-login dialog. Any other code shows the server message as a toast and then calls onFailure.
 * Transport errors show a generic toast and also end in onError.
 */
package com.belridor.huhumerchant.api;

import android.app.Dialog;
import android.content.Intent;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.ui.activity.LoginActivity;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.utils.UIUtils;
import com.socks.library.KLog;

import rx.Subscriber;

/**
 * 网络回调
 */
public abstract class SubscriberCallBack<T> extends Subscriber<BaseResponse<T>> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(BaseResponse response) {
        // Code 1000 means success and 1001 an expired login; a response with code 1005, for
        // example, falls through to the toast and onFailure branch.
        boolean isSuccessState = response.getCode() == 1000;
        if (isSuccessState) {
            onSuccess((T) response.data);
        } else if (response.getCode() == 1001) {//登录已失效
            onError();
            showDialog();
        } else {
            UIUtils.showToast(response.getMsg());
            onFailure(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e.getLocalizedMessage());
        UIUtils.showToast("请求出错了");
        onError();
    }

    //成功
    protected abstract void onSuccess(T result);

    //失败
    protected void onFailure(BaseResponse response) {
    }

    //出错
    protected abstract void onError();

    private void showDialog() {
        // The dialog opens on the current activity; confirming starts LoginActivity with type 1 in
        // a new task, and either button closes the dialog.
        CommomDialog dialog = new CommomDialog(BaseActivity.getCurrentActivity(), R.style.dialog, "是否重新登录");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("确定");
        dialog.setTitle("登录已失效");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {//重新登录
                    Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                    intent.putExtra("type", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    UIUtils.getContext().startActivity(intent);
                }
                dialog.cancel();
            }
        });
    }

}
