// Stand-in for com.belridor.fsdlibrary LoadingDialog: one shared modal progress dialog with a message.
package com.belridor.fsdlibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    private static Dialog dialog;

    public static void showDialogForLoading(Activity activity) {
        showDialogForLoading(activity, "加载中...", true);
    }

    /**
     * Replaces any dialog already showing, so overlapping loads never stack dialogs. Off the UI thread
     * (a WebView's JavaScript bridge) it is shown from the UI thread.
     */
    public static void showDialogForLoading(final Activity activity, final String msg, final boolean cancelable) {
        if (activity != null && Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialogForLoading(activity, msg, cancelable);
                }
            });
            return;
        }
        cancelDialogForLoading();
        if (activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(activity));
        TextView tv = new TextView(activity);
        tv.setTextColor(Color.WHITE);
        tv.setText(msg);
        box.addView(tv);

        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(box);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(false);
        d.show();
        dialog = d;
    }

    /** Safe from any thread; Dialog.dismiss posts to the UI thread. */
    public static void cancelDialogForLoading() {
        Dialog d = dialog;
        dialog = null;
        if (d == null || !d.isShowing()) {
            return;
        }
        Activity owner = d.getOwnerActivity();
        if (owner != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && owner.isDestroyed()) {
            return;
        }
        d.dismiss();
    }
}
