/*
 * Bottom-anchored dialog with two share targets and a cancel label, all reporting to one click
 * listener. The listener can come from the three-argument constructor or from setOnClickListener.
 * Only a listener present when onCreate runs is attached, because initView reads it once.
 */
package com.belridor.huhumerchant.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

public class ShareDialog extends Dialog {
    private Context content;
    /**
     * The caller's listener tells the labels apart by view id (tv_wx, tv_pengyou, tv_cancel) and
     * must close the dialog itself, because no label dismisses it here.
     */
    private View.OnClickListener onClickListener;

    public ShareDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable, (DialogInterface.OnCancelListener) null);
        this.content = context;
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.content = context;
    }

    public ShareDialog(Context context, int themeResId, View.OnClickListener onClickListener) {
        super(context, themeResId);
        this.content = context;
        this.onClickListener = onClickListener;
    }

    public ShareDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.content = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_share_dialog);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        TextView wechat = (TextView) findViewById(R.id.tv_wx);
        TextView friend = (TextView) findViewById(R.id.tv_pengyou);
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        // With no listener the three labels get no handler, and the dialog then closes only on an
        // outside touch or on cancellation.
        if (onClickListener != null) {
            wechat.setOnClickListener(onClickListener);
            friend.setOnClickListener(onClickListener);
            cancel.setOnClickListener(onClickListener);
        }
        WindowManager.LayoutParams attr = this.getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Must be called before the dialog is first shown; after that it only changes what
     * getOnClickListener returns.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
