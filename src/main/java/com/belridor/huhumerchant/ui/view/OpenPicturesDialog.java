/*
 * Bottom-anchored dialog offering camera, gallery and cancel labels, all wired to one click
 * listener supplied by the caller. The listener must come in through the three-argument
 * constructor, because initView reads it only once, in onCreate. The listener tells the choices
 * apart by the id of the clicked view.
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

public class OpenPicturesDialog extends Dialog {
    private Context content;
    /**
     * Shared by all three labels. With any other constructor it stays null and no label gets a
     * handler, which leaves a touch outside the window as the way to close the dialog.
     */
    private View.OnClickListener onClickListener;

    public OpenPicturesDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable, (DialogInterface.OnCancelListener) null);
        this.content = context;
    }

    public OpenPicturesDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.content = context;
    }

    public OpenPicturesDialog(Context context, int themeResId, View.OnClickListener onClickListener) {
        super(context, themeResId);
        this.content = context;
        this.onClickListener = onClickListener;
    }

    public OpenPicturesDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.content = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_open_picture_popup);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        TextView camere = (TextView) findViewById(R.id.tv_pic);
        TextView gallery = (TextView) findViewById(R.id.tv_pic_photo);
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        if (onClickListener != null) {
            camere.setOnClickListener(onClickListener);
            gallery.setOnClickListener(onClickListener);
            cancel.setOnClickListener(onClickListener);
        }
        // Edits the window's current layout params to full width with bottom gravity, so the
        // dialog sits along the bottom edge.
        WindowManager.LayoutParams attr = this.getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;

    }

}
