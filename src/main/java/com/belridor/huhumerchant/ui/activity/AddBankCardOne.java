/*
 * First step of adding a bank card. The user enters a holder name and card number, which are
 * checked locally and then sent to a card-validation web service. A valid card fills the
 * BindBankCardRequest from MyApp with name, number, card type and bank name and moves on to
 * AddBankCardTwo. An invalid card shows a toast through the Handler built in initView. The network
 * call answers on OkHttp's background thread, so its messages go through showToastSafely or the
 * Handler.
 */
package com.belridor.huhumerchant.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.ValidatedBankCard;
import com.belridor.huhumerchant.model.request.BindBankCardRequest;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AddBankCardOne extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Bound to the looper of the thread that runs initView. The card-check callback posts to it to
     * show the invalid-card toast.
     */
    private Handler handler;
    /**
     * Saved on click and read again in the network callback, where they are copied into the bind
     * request.
     */
    private String nameStr;
    private String cardNoStr;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_add_bank_card_one;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("添加银行卡");
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Every message shows the same bad-card toast, and the message code is not
                // checked.
                Toast.makeText(AddBankCardOne.this, "卡号格式有误", Toast.LENGTH_SHORT).show();
                return false;
            }
        });

    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                nameStr = etName.getText().toString();
                cardNoStr = etCardNumber.getText().toString();
                if (TextUtils.isEmpty(nameStr)) {
                    UIUtils.showToast("持卡人姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(cardNoStr)) {
                    UIUtils.showToast("卡号不能为空");
                    return;
                }

                // Only length is checked here: 11 characters are refused, while 12 or more go on
                // to the remote check.
                if (cardNoStr.length() < 12) {
                    UIUtils.showToast("卡号格式不正确");
                    return;
                }
                getCard(cardNoStr);

                break;
        }
    }

    private void getCard(String cardNum) {
        // The base address can be replaced through the huhu.server system property. For example, a
        // card number 6222000011112222 ends the URL with
        // cardNo=6222000011112222&cardBinCheck=true.
        String url = System.getProperty("huhu.server", "https://ccdcapi.alipay.com") + "/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=";
        final String finalUrl = url + cardNum + "&cardBinCheck=true";
        // The dialog is closed at the start of both callbacks, whatever the outcome.
        LoadingDialog.showDialogForLoading(this);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(finalUrl)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the loading dialog and says that the request failed.
                LoadingDialog.cancelDialogForLoading();
                UIUtils.showToastSafely("请求出错了");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingDialog.cancelDialogForLoading();
                Gson gson = new GsonBuilder().create();
                ResponseBody body = response.body();
                // A null body leaves nothing more to do after the dialog closes: no toast and no
                // navigation.
                if (body != null) {
                    String result = body.string();
                    KLog.e(getClass().getSimpleName(), "onResponse: " + result);
                    ValidatedBankCard validatedBankCard = null;
                    try {
                        validatedBankCard = gson.fromJson(result, new TypeToken<ValidatedBankCard>() {
                        }.getType());
                    } catch (JsonParseException e) {
                        // no card check, such as an error page: a failed request, as below
                    }
                    // An empty body gives no card check either.
                    if (validatedBankCard == null) {
                        UIUtils.showToastSafely("请求出错了");
                        return;
                    }
                    if (validatedBankCard.isValidated()) {
                        // Values are written into the request object MyApp returns rather than
                        // passed in the intent, and AddBankCardTwo is started with no extras.
                        BindBankCardRequest request = MyApp.getApp().getBindBankCardRequest();
                        request.realName = nameStr;
                        request.cardNo = cardNoStr;
                        // Maps the service's card type: DC gives 1 and CC gives 2, while any other
                        // code leaves cardType as it was.
                        if ("DC".equals(validatedBankCard.getCardType())) {
                            request.cardType = 1;
                        } else if ("CC".equals(validatedBankCard.getCardType())) {
                            request.cardType = 2;
                        }
                        request.bankNname = validatedBankCard.getCardStr(validatedBankCard.getBank());
                        startActivity(AddBankCardTwo.class);
                        // finish() removes this step from the back stack, so going back from step
                        // two skips it.
                        finish();

                    } else {
                        // Posted to the Handler so the toast is shown on its looper rather than on
                        // the OkHttp callback thread.
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });
    }
}
