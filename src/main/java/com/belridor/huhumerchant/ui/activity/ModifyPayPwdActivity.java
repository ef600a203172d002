/*
 * Runs a three-step pay-password screen with a twelve-key on-screen keypad: confirm the current
 * password, enter a new one, then enter it again. Grid taps build mCurrPsw and mirror it into
 * pswView. When the entry reaches six digits, the listener advances statusType and clears the
 * entry, and setStatus swaps the title and prompt from two parallel arrays. The OK button is shown
 * only on the last step.
 */
package com.belridor.huhumerchant.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.ui.inputpay.GirdViewAdapter;
import com.belridor.huhumerchant.ui.inputpay.KeybordModel;
import com.belridor.huhumerchant.ui.inputpay.PswView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述 ：修改支付密码
 */
public class ModifyPayPwdActivity extends BaseActivity {


    @BindView(R.id.ntb)
    NormalTitleBar ntb;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.pswView)
    PswView pswView;

    /**
     * Assigned at the end of initView and only read inside grid taps.
     */
    private OnPopWindowClickListener listener;
    /**
     * Digits typed so far in the current step; the listener clears it each time a step completes.
     */
    private String mCurrPsw = "";
    /**
     * Entry length that completes a step.
     */
    private int mPswCount = 6;//密码位数
    /**
     * Step index into typeTitle and typeStr; it starts at 0 and is held at a maximum of 2.
     */
    private int statusType;


    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    /**
     * typeTitle and typeStr are indexed together by statusType, so each needs three entries.
     */
    private String[] typeTitle = {"修改密码", "设置新支付密码", "设置新支付密码"};
    private String[] typeStr = {"请输入支付密码，用以验证身份", "请设置新支付密码", "请再次填写以确认"};


    @Override
    public void initView() {
        // Runs first so step 0's title and prompt show before any input.
        setStatus();

        //按键数字，键盘字母
        String[] keys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "delete"};
        String[] keyLetters = {"", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", "", "delete"};
        List<KeybordModel> list = new ArrayList<>();
        // Loops over keyLetters' length and reads keys at the same index, so both arrays must stay
        // the same length.
        for (int i = 0; i < keyLetters.length; i++) {
            KeybordModel model = new KeybordModel();
            model.setKey(keys[i]);
            model.setKeyEng(keyLetters[i]);
            list.add(model);
        }
        GirdViewAdapter adapter = new GirdViewAdapter(ModifyPayPwdActivity.this, list, R.layout.item_gridview_keyboard);
        gridView.setAdapter(adapter);
        initEvent(gridView, list, pswView);


        listener = new OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String psw, boolean isComplete) {

                // Only a full-length entry moves to the next step; partial entries and deletes
                // change nothing here.
                if (isComplete) {
                    statusType++;
                    mCurrPsw="";
                    pswView.setDatas(mCurrPsw);
                    // Keeps the array index in range: a completed third entry stays at step 2
                    // instead of reaching 3.
                    if (statusType > 2) {
                        statusType = 2;
                    }

                    setStatus();

                }
            }
        };
    }

    /**
     * description ：设置状态
     */
    private void setStatus() {
        ntb.setTitleText(typeTitle[statusType]);
        tvName.setText(typeStr[statusType]);
        if (statusType == 2) {
            tvOk.setVisibility(View.VISIBLE);
        } else {
            tvOk.setVisibility(View.GONE);
        }
    }


    /**
     * 设置gridView的item点击事件
     */
    private void initEvent(final GridView gridView, final List<KeybordModel> list, final PswView pswView) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 9 is the blank key and ignores taps.
                if (position == 9) {
                    //空白键不处理
                } else {
                    if (position == 11) {
                        // Delete on an empty entry leaves it empty but still refreshes the view
                        // and the listener.
                        if (mCurrPsw.length() > 0) {
                            mCurrPsw = mCurrPsw.substring(0, mCurrPsw.length() - 1);
                        }
                        pswView.setDatas(mCurrPsw);
                        listener.onPopWindowClickListener(mCurrPsw, false);

                    } else {
                        // Appends the key's digit; for example, "12" plus key "3" becomes "123".
                        mCurrPsw = mCurrPsw + list.get(position).getKey();
                        pswView.setDatas(mCurrPsw);
                        // Exactly six characters completes the step, and the listener then clears
                        // mCurrPsw, so the entry never grows past six.
                        if (mCurrPsw.length() == mPswCount) {
                            listener.onPopWindowClickListener(mCurrPsw, true);
                            // A one-shot timer posts message 0 to handler after 200 ms and then
                            // cancels itself.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(0);
                                    timer.cancel();
                                }
                            }, 200);
                        } else {
                            listener.onPopWindowClickListener(mCurrPsw, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_modify_pay_pwd;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {

        finish();
    }


    /**
     * Returns null, so the base class gets no presenter for this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Called on each keypad change: psw is the current entry, and isComp is true only when it has
     * reached mPswCount digits.
     */
    public interface OnPopWindowClickListener {
        /**
         * 密码和点击事件
         *
         * @param psw   psw
         * @param isComp isComp
         */
        void onPopWindowClickListener(String psw, boolean isComp);
    }

}
