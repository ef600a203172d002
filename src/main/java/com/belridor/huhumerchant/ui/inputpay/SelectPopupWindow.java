/*
 * Shows a withdrawal password popup with an amount, a bank label, a PswView and a 12-key grid.
 * Grid taps edit mCurrPsw, which is mirrored into the PswView after each tap that reaches it;
 * reaching six digits sets isOK and dismisses. The automatic dismiss, the close button and a touch
 * outside all go through the single dismiss listener. That listener reports the entered digits and
 * isOK to the caller's listener.
 */
package com.belridor.huhumerchant.ui.inputpay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现密码输入弹窗。It closes itself after six digits (isOK true) or when closed/cancelled
 * (isOK false); the listener hears about it once, on dismiss.
 */
public class SelectPopupWindow extends PopupWindow {
    private static final int PSW_COUNT = 6;
    private TextView tvMoney;
    private TextView tvBank;
    /**
     * Holds the digits typed so far, at most six. Neither this nor isOK is reset on dismiss, so a
     * reused popup keeps both.
     */
    private String mCurrPsw = "";
    private boolean isOK;

    public SelectPopupWindow(Context context, final OnPopWindowClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_pay_pwd, null);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        tvBank = (TextView) view.findViewById(R.id.tv_bank);
        final PswView pswView = (PswView) view.findViewById(R.id.pswView);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);

        // Positions follow a phone keypad: 0 to 8 are digits 1 to 9, 9 is the blank key, 10 is 0
        // and 11 is delete. The click handler relies on these positions.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "delete"};
        String[] keyLetters = {"", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", "", "delete"};
        final List<KeybordModel> list = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            KeybordModel model = new KeybordModel();
            model.setKey(keys[i]);
            model.setKeyEng(keyLetters[i]);
            list.add(model);
        }
        gridView.setAdapter(new GirdViewAdapter(context, list, R.layout.item_gridview_keyboard));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The blank key at position 9 is ignored, so it neither edits nor redraws.
                if (position == 9) {
                    return;
                }
                // Delete removes the last digit and does nothing on empty input. Other keys append
                // only while fewer than six digits exist.
                if (position == 11) {
                    if (mCurrPsw.length() > 0) {
                        mCurrPsw = mCurrPsw.substring(0, mCurrPsw.length() - 1);
                    }
                } else if (mCurrPsw.length() < PSW_COUNT) {
                    mCurrPsw = mCurrPsw + list.get(position).getKey();
                }
                pswView.setDatas(mCurrPsw);
                // After the sixth digit, for example "123456", isOK turns true before dismiss, so
                // the dismiss listener reports success.
                if (mCurrPsw.length() == PSW_COUNT) {
                    isOK = true;
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by hand leaves isOK false, so the listener receives whatever partial
                // digits were typed along with a false flag.
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs once per dismiss, whatever caused it.
                if (listener != null) {
                    listener.onPopWindowClickListener(mCurrPsw, isOK);
                }
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable plus outside-touchable let a touch outside the popup dismiss it, which also
        // reports through the dismiss listener with isOK as it stands.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setMoneyBank(String money, String bank) {
        tvMoney.setText(money);
        tvBank.setText(bank);
    }

    public interface OnPopWindowClickListener {
        void onPopWindowClickListener(String pwd, boolean isOK);
    }
}
