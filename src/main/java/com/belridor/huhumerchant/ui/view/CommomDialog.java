/*
 * Shows a confirm dialog. The content, title and button labels are stored by the constructor and
 * setters and copied into the layout in onCreate, so they must be set before the first show.
 * Cancel always closes after notifying the listener; confirm only notifies it.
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
 * 通用确认弹窗：标题、内容、取消/确定两个按钮。
 * The listener is read at click time, so it may be set after show().
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private String title;
    private String positiveName;
    private String negativeName;
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        // The content is fixed at construction; no setter changes it.
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String name) {
        this.positiveName = name;
    }

    public void setNegativeButton(String name) {
        this.negativeName = name;
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_confirm);
        // Touching outside does not dismiss, so the user must pick a button or press back.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        TextView titleTxt = (TextView) findViewById(R.id.tv_title);
        TextView contentTxt = (TextView) findViewById(R.id.tv_content);
        TextView submitTxt = (TextView) findViewById(R.id.tv_submit);
        TextView cancelTxt = (TextView) findViewById(R.id.tv_cancel);
        contentTxt.setText(content);
        // 没有标题时隐藏标题栏
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setText(title);
        }
        // Empty or null labels keep the button texts defined in the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                // 取消按钮总是关闭弹窗
                dismiss();
                break;
            // Without a listener, a confirm tap does nothing and the dialog stays open.
            case R.id.tv_submit:
                // The listener decides whether a confirm closes the dialog.
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
