/*
 * Shows a one-button notice. The message from the constructor and an optional title are copied
 * into the layout in onCreate, and the title row is hidden when the title is empty, so setters
 * take effect only before the first show.
 */
package com.belridor.huhumerchant.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

/**
 * 提示弹窗：标题、一段说明和一个"知道了"按钮。
 */
public class CommomDialogMessage extends Dialog implements View.OnClickListener {
    private String message;
    private String title;
    private OnCloseListener listener;

    public CommomDialogMessage(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_message);
        TextView titleTxt = (TextView) findViewById(R.id.tv_title);
        TextView contentTxt = (TextView) findViewById(R.id.tv_content);
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setText(title);
        }
        contentTxt.setText(message);
        // Only the submit view gets a click handler, so onClick treats every click as a confirm.
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A listener takes over closing; the dialog dismisses itself only when no listener is set.
        if (listener != null) {
            listener.onClick(this, true);
        } else {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
