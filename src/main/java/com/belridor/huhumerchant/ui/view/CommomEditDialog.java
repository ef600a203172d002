/*
 * Edit-box dialog whose chained setters only store strings in fields. onCreate, run when the
 * dialog is first shown, copies them into the layout once, so setter calls after that do not
 * change a dialog already built. Null or empty input and button texts leave whatever the layout
 * defines. Both buttons report to the OnCloseListener with the live EditText, so the listener
 * reads the current text itself; cancel then dismisses here, confirm does not.
 */
package com.belridor.huhumerchant.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

/**
 * 带一个输入框的弹窗。Setters chain and must be called before show().
 * A confirm leaves the dialog open: the listener dismisses it once the input is accepted.
 */
public class CommomEditDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String name;
    private String inputName;
    private String positiveName;
    private String negativeName;
    private EditText etInput;
    private OnCloseListener listener;

    public CommomEditDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public CommomEditDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomEditDialog setName(String name) {
        this.name = name;
        return this;
    }

    public CommomEditDialog setInputName(String inputName) {
        this.inputName = inputName;
        return this;
    }

    public CommomEditDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomEditDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_edit);
        // Outside taps are ignored so the input is not lost by accident; the back key still
        // cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(false);
        TextView titleTxt = (TextView) findViewById(R.id.tv_title);
        TextView nameTxt = (TextView) findViewById(R.id.tv_name);
        TextView submitTxt = (TextView) findViewById(R.id.tv_submit);
        TextView cancelTxt = (TextView) findViewById(R.id.tv_cancel);
        // Kept in a field because onClick hands this same view to the listener.
        etInput = (EditText) findViewById(R.id.et_input);
        titleTxt.setText(title);
        nameTxt.setText(name);
        if (!TextUtils.isEmpty(inputName)) {
            etInput.setText(inputName);
            // Puts the cursor after the prefilled text, e.g. after the fourth character for
            // "Shop".
            etInput.setSelection(inputName.length());
        }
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
                    listener.onClick(this, false, etInput);
                }
                // Dismisses after the listener has run, whether or not a listener was given.
                dismiss();
                break;
            case R.id.tv_submit:
                if (listener != null) {
                    listener.onClick(this, true, etInput);
                }
                // No dismiss here: the dialog stays up until the listener closes it, for example
                // after checking the input.
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, EditText editText);
    }
}
