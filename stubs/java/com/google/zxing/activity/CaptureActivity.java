// Stand-in for the zxing scanner module's CaptureActivity. The host has no camera, so the code is
// typed in (or handed by a test in the starting Intent under EXTRA_SCAN_TEXT = "scan_text") and
// returned with RESULT_OK under "qrcode_result". Back returns no data, as a cancelled scan does.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    public static final String EXTRA_SCAN_TEXT = "scan_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String handed = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (handed != null) {
            finishWith(handed);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText etCode = new EditText(this);
        etCode.setHint("输入条码");
        Button btnOk = new Button(this);
        btnOk.setText("确定");
        root.addView(etCode);
        root.addView(btnOk);
        setContentView(root);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    finishWith(code);
                }
            }
        });
    }

    private void finishWith(String text) {
        Intent data = new Intent();
        data.putExtra("qrcode_result", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
