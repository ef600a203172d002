/*
 * Shows a dialog with four tappable text views, one of them a cancel option. The layout is built
 * in onCreate, and the listener stored at that moment is attached to all four views. It must
 * therefore be given through the constructor or setOnClickListener before the dialog is first
 * created; a listener set afterwards is not attached to views already wired. Since one listener
 * serves all four views, it has to tell them apart by view id.
 */
package com.belridor.huhumerchant.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

public class OpenAddProductDialog extends Dialog{

    private Context context;
    private View.OnClickListener onClickListener;

    public OpenAddProductDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public OpenAddProductDialog(Context context, int themeResId, View.OnClickListener onClickListener) {
        super(context, themeResId);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_open_add_product_popup);
        // Tapping outside the dialog window cancels it.
        setCanceledOnTouchOutside(true);
        initView();

    }

    private void initView() {
        TextView tvScanAdd = findViewById(R.id.tv_scan_add);
        TextView tvThisAdd = findViewById(R.id.tv_this_add);
        TextView tvProductAdd = findViewById(R.id.tv_product_add);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // With no listener, none of the four views, tv_cancel included, responds to clicks.
        if (null != onClickListener){
            tvScanAdd.setOnClickListener(onClickListener);
            tvThisAdd.setOnClickListener(onClickListener);
            tvProductAdd.setOnClickListener(onClickListener);
            tvCancel.setOnClickListener(onClickListener);
        }
        // The window's attribute object is edited in place so the dialog spans the full width and
        // sits at the bottom of the screen.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.gravity = Gravity.BOTTOM;
    }

}
