/*
 * Form for creating a red envelope campaign: the merchant enters an envelope count, a per-envelope
 * amount, a date range, share text and an optional logo image. On start it asks the presenter for
 * the envelope rule, and until that arrives the two text watchers do nothing and submission is
 * refused. The watchers keep tvMoneyCount at count times amount. next validates the inputs and
 * either uploads the first chosen image or submits straight away; after an upload, onSuccessUpload
 * stores the file name and then submits. A successful create shares the returned envelope URL in
 * the way picked in the radio group.
 */
package com.belridor.huhumerchant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.dataPicker.CustomDatePicker;
import com.belridor.huhumerchant.listener.UploadListener;
import com.belridor.huhumerchant.model.entity.CreateRed;
import com.belridor.huhumerchant.model.entity.RedenvelopeRule;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.request.CreateRedRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.presenter.CreateRedPresenter;
import com.belridor.huhumerchant.selectPic.SelectPicActivity;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.TimeUtils;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.utils.UploadFile;
import com.belridor.huhumerchant.view.ICreateRedView;
import com.welnorel.youyangbo.umshareframerlib.ShareUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CreateRedActivity extends BaseActivity<CreateRedPresenter> implements ICreateRedView<CreateRed>,UploadListener {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_red_money)
    EditText etRedMoney;
    @BindView(R.id.et_red_count)
    EditText etRedCount;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_money_count)
    TextView tvMoneyCount;
    @BindView(R.id.fl_ok)
    FrameLayout flOk;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_content)
    EditText etContent;

    //选中的图片
    private ArrayList<String> pathList = new ArrayList<>();

    /**
     * customDatePicker1 sets the start date and customDatePicker2 sets the end date.
     */
    private CustomDatePicker customDatePicker2, customDatePicker1;
    private UploadFile uploadFile=new UploadFile();
    /**
     * next fills this from tvMoneyCount, so the computed total, not the per-envelope amount, is
     * sent as grossAmount.
     */
    private String money;
    private String redCount;
    private String startTime;
    private String endTime;
    String shapeTitle;
    String shapeContent;
    /**
     * Stays empty until an upload succeeds, so a campaign without an image is sent with picUrl "".
     */
    private String uploadImage="";
    /**
     * Null until onSuccessRule runs; every check against the rule depends on it.
     */
    private RedenvelopeRule redenvelopeRule;

    @Override
    protected CreateRedPresenter createPresenter() {
        return new CreateRedPresenter(this);
    }

    @Override
    public void initView() {
      title();
        // The listener is set before any upload can start, so upload results always come back to
        // this activity.
        uploadFile.setUploadListener(this);
        initDatePicker();
        // The rule comes back through onSuccessRule, so the watchers below ignore typing until
        // then.
        mPresenter.getRedenvelopeRule();
        etRedCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (redenvelopeRule==null)return;
                if (TextUtils.isEmpty(etRedCount.getText().toString()))return;
               // The count is read from the field on every keystroke. With a minimum of 10, typing
               // 12 first hits the warning for 1 and clears the total.
               int envelopeCount=Integer.parseInt(etRedCount.getText().toString());

                if (envelopeCount<redenvelopeRule.getRedenvelopeCount()){
                    UIUtils.showToast("红包个数不能小于"+redenvelopeRule.getRedenvelopeCount()+"个");
                    tvMoneyCount.setText("");
                    return;
                }
                if (TextUtils.isEmpty(etRedMoney.getText().toString())) return;
                int amount=Integer.parseInt(etRedMoney.getText().toString());
                // For example, 20 envelopes at 5元 each show 100.
                tvMoneyCount.setText(envelopeCount*amount+"");

                 // Shows the allowed total for this count. For example, bounds of 1 to 5元 with 20
                 // envelopes give 20至100元.
                 UIUtils.showToast("红包总金额"+redenvelopeRule.getAmountLower()*envelopeCount+"至"+redenvelopeRule.getAmountUpper()*envelopeCount+"元");



            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRedMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (redenvelopeRule==null)return;
                // Clearing the amount clears the total.
                if (TextUtils.isEmpty(s.toString())){
                    tvMoneyCount.setText("");
                    return;
                }
               int amount=Integer.parseInt(etRedMoney.getText().toString() );
                // An out-of-range amount shows the per-envelope bounds and leaves tvMoneyCount as
                // it was.
                if (amount<redenvelopeRule.getAmountLower()||amount>redenvelopeRule.getAmountUpper()){
                    UIUtils.showToast("当个红包金额最低"+redenvelopeRule.getAmountLower()+"元最高"+redenvelopeRule.getAmountUpper()+"元");
                    return;
                }
                if (TextUtils.isEmpty(etRedCount.getText().toString()))return;
                int envelopeCount=Integer.parseInt(etRedCount.getText().toString());
                tvMoneyCount.setText(amount*envelopeCount+"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void title() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("创建");
        ntb.setRightTitle("规则");
        ntb.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule page URL comes back through onSuccessURL, which opens it in
                // WebViewActivity.
                mPresenter.getRedenvelopeRuleUrl();
            }
        });
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_create_red;
    }


    @OnClick({R.id.iv_logo, R.id.tv_time_start, R.id.tv_time_end, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                Bundle bundle=new Bundle();
                // The current selection is passed in under result_data. Request code 101 is
                // matched in onActivityResult.
                bundle.putStringArrayList("result_data",pathList);
                startActivityForResult(SelectPicActivity.class, bundle, 101);
                break;
            case R.id.tv_time_start:
                // Each picker opens at the date currently shown in its field.
                customDatePicker1.show(tvTimeStart.getText().toString());
                break;
            case R.id.tv_time_end:
                customDatePicker2.show(tvTimeEnd.getText().toString());
                break;
            case R.id.tv_ok:
                next();
                break;
        }
    }

    private void next() {
        // All inputs are copied into fields first, because submit may run later from
        // onSuccessUpload and onSuccess uses the share title and content.
        money=tvMoneyCount.getText().toString();
        redCount=etRedCount.getText().toString();
         startTime=tvTimeStart.getText().toString();
         endTime=tvTimeEnd.getText().toString();
         shapeTitle=etName.getText().toString();
         shapeContent= etContent.getText().toString();
        // Checks run in order: rule, count, minimum count, amount, amount bounds, both dates, date
        // order, title, then content. The first failure shows a toast and stops.
        if (redenvelopeRule==null){
            UIUtils.showToast("红包规则获取失败，请重新进入界面");
            return;
        }


        if (TextUtils.isEmpty(redCount)){
            UIUtils.showToast("请输入红包个数");
            return;
        }

        if (redenvelopeRule!=null){

            if (Integer.parseInt(redCount)<redenvelopeRule.getRedenvelopeCount()){
                UIUtils.showToast("红包个数不能小于"+redenvelopeRule.getRedenvelopeCount()+"个");
                return;

            }

        }



        if (TextUtils.isEmpty(etRedMoney.getText().toString())){
            UIUtils.showToast("请输入单个红包金额");
            return;
        }

        if (redenvelopeRule!=null){

            int amount=Integer.parseInt(etRedMoney.getText().toString());

            if (amount<redenvelopeRule.getAmountLower()){
                UIUtils.showToast("单个红包不能小于"+redenvelopeRule.getAmountLower()+"元");
                return;

            }
            if (amount>redenvelopeRule.getAmountUpper()){

                UIUtils.showToast("单个红包不能大于"+redenvelopeRule.getAmountUpper()+"元");
                return;

            }
        }

        if (TextUtils.isEmpty(startTime)) {
            UIUtils.showToast("请选择开始时间");
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            UIUtils.showToast("请选择结束时间");
            return;
        }

        // Submission is refused whenever TimeUtils.getMax(startTime, endTime) returns false.
        if (!TimeUtils.getMax(startTime, endTime)) {
            UIUtils.showToast("开始时间不能大于结束时间");
            return;
        }
        if (TextUtils.isEmpty(shapeTitle)) {
            UIUtils.showToast("请输入分享标题");
            return;
        }

        if (TextUtils.isEmpty(shapeContent)){
            UIUtils.showToast("请输入分享内容");
            return;
        }

        // Only the first selected image is uploaded, with tag 1; submit then runs from
        // onSuccessUpload rather than here.
        if (!pathList.isEmpty()){
            uploadFile.upload(this,pathList.get(0),1);
        }else {
            submit();
        }




    }

    private void submit() {

        CreateRedRequest request=new CreateRedRequest();
        request.grossAmount=money;
        request.maxQuality=redCount;
        // The fields hold only yyyy-MM-dd, so the range runs from the start of the first day to
        // the last second of the end day, which keeps the end day included.
        request.startTime=startTime+" 00:00:00";
        request.endTime =endTime+" 23:59:59";

        // The effective time is the same as the start of the range.
        request.effectiveTime=startTime+" 00:00:00";
        request.titleContent=shapeTitle;
        request.msgContent=shapeContent;
        request.merchantId= MyApp.getApp().getMerchantInfo().getMerchantId();
        request.clerkId=MyApp.getApp().getClerkInfo().getClerkId();
        request.picUrl=uploadImage;
        request.redenvelopeType=1;
        mPresenter.getSendRedEnvelope(request);


    }

    /**
     * 时间调起选择系统
     */
    private void initDatePicker() {
        // Both date fields start at today's date, so the date-empty checks in next pass unless the
        // text is changed.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        tvTimeStart.setText(now.split(" ")[0]);
        tvTimeEnd.setText(now.split(" ")[0]);
        // The picker is bounded to the given range, and the callback keeps only the date part
        // because hours and minutes are hidden.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvTimeStart.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2058-12-31 00:00"); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvTimeEnd.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", "2058-12-31 00:00"); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(false); // 不允许循环滚动
    }

    //选择图片的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image-picker request with its image result code is handled here; other results
        // are ignored.
        if (requestCode == 101 && resultCode == SelectPicActivity.RESULT_CODE_IMAGE) {
            pathList =data.getStringArrayListExtra("result_data");
            // A null or empty result restores the placeholder image; null is kept as an empty list.
            if(pathList!=null&&!pathList.isEmpty()){
                ImageLoaderUtils.display(this,ivLogo,pathList.get(0));
            }else{
                pathList = new ArrayList<>();
                ivLogo.setImageResource(R.mipmap.ic_set_photo);
            }
        }
    }

    //loadingView
    @Override
    public void onLoadDialog() {
        startProgressDialog();
    }

    @Override
    public void onCancelDialog() {
       stopProgressDialog();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object data) {
        // The checked radio button picks the share: rb2 passes true, rb3 passes false, and rb1 or
        // no selection shares nothing. With an image, the local file of the first chosen path is
        // shared, not the uploaded copy.
        CreateRed bean= (CreateRed) data;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb2:
                if (!pathList.isEmpty()){
                    ShareUtils.share(this,true,new File(pathList.get(0)),shapeTitle,shapeContent,bean.getRedenvelopeUrl());
                }else{
                    ShareUtils.share(this,true,"",shapeTitle,shapeContent,bean.getRedenvelopeUrl());
                }

                break;
            case R.id.rb3:
                if (!pathList.isEmpty()){
                    ShareUtils.share(this,false,new File(pathList.get(0)),shapeTitle,shapeContent,bean.getRedenvelopeUrl());
                }else{
                    ShareUtils.share(this,false,"",shapeTitle,shapeContent,bean.getRedenvelopeUrl());
                }

                break;
        }

    }

    @Override
    public void onSuccessURL(ServiceAgreements result) {
        Bundle bundle=new Bundle();
        // The URL from the response opens in WebViewActivity under the fixed title 新手红包.
        bundle.putString("url",result.accessUrl);
        bundle.putString("title","新手红包");
        startActivity(WebViewActivity.class,bundle);
    }

    @Override
    public void onSuccessRule(RedenvelopeRule result) {


        this.redenvelopeRule=result;
        // Equal bounds give a single fixed amount hint instead of a range.
        if (result.getAmountLower()==result.getAmountUpper()){

            etRedMoney.setHint(result.getAmountUpper()+"元");
        }else {

            etRedMoney.setHint("最低"+result.getAmountLower()+"元"+"最高"+result.getAmountUpper()+"元");
        }
        // The minimum total is the lowest amount times the minimum count. For example, 1元 and 10
        // envelopes give 10.
        tvMoneyCount.setHint("最低要发"+result.getAmountLower()*result.getRedenvelopeCount());

          etRedCount.setHint("不少于"+result.getRedenvelopeCount());

    }

    @Override
    public void onSuccessUpload(BaseResponse result, int goodsType) {
        Upload data= (Upload) result.data;
        UIUtils.showToast("上传成功");
        // Only tag 1, the tag used in next, goes on to submit; the file name becomes the request's
        // picUrl.
        if (result.requestTag==1){
            uploadImage =data.fileName;
            submit();
        }


    }


    @Override
    public void onErrorUpload(Throwable ex, int goodsType) {
        // A failed upload resets the logo to the placeholder and does not submit; pathList is left
        // as it was.
        ivLogo.setImageResource(R.mipmap.ic_set_photo);
    }
}
