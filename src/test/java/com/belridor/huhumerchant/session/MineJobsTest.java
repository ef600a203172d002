/*
 * Robolectric tests for the mine tab and the profile screens reached from it, run against the
 * AppHost test server with view access through the package's Ui helper. Every test starts from
 * Ui.mineTab(), either directly or through profile(). Screens opened for a result are started by
 * hand from getNextStartedActivityForResult, and their result is passed back with receiveResult so
 * the profile can react. Saved changes are confirmed through toasts, refreshed profile text or
 * MyApp's merchant info.
 */
package com.belridor.huhumerchant.session;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.MineInfoActivity;
import com.belridor.huhumerchant.ui.activity.ReportFormActivity;
import com.belridor.huhumerchant.ui.activity.StartDistanceActivity;
import com.belridor.huhumerchant.ui.activity.StoreNameActivity;
import com.belridor.huhumerchant.ui.activity.WXOrderNotifyActivity;
import com.belridor.huhumerchant.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 statistics, J32 profile, J33 logo, J34 shop name, J35 distance, J43 manual, J19 reports, J48 WeChat notice. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Test
    public void mineTabShowsTheServersOrderStatistics() throws Exception {
        MainActivity main = Ui.mineTab();
        // The wait on the order count lets the server's figures arrive before the other two are
        // read; 18.78 is 112.70 divided by the 6 orders, to two places.
        AppHost.waitFor(() -> "6".equals(Ui.mineText(main, R.id.tv_order_number)));
        assertEquals("112.70", Ui.mineText(main, R.id.tv_per_order_amount));
        assertEquals("客单价¥18.78", Ui.mineText(main, R.id.tv_total_Amount));
    }

    @Test
    public void profileShowsTheMerchantAndClerk() throws Exception {
        MineInfoActivity info = profile();
        List<String> texts = AppHost.texts(info);
        // 3.00公里 matches the 3.00 that the distance screen opens with.
        assertTrue(texts.containsAll(Arrays.asList("我的资料", "示例便利店", "张三", AppHost.OWNER_PHONE, "3.00公里", "未认证")));
    }

    @Test
    public void pickedLogoIsUploadedAndSaved() throws Exception {
        MineInfoActivity info = profile();
        // Both permissions are granted before the logo click, and the test then expects that click
        // to have started an activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Ui.click(info, R.id.iv_logo);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The PNG path goes into the pick intent before the picker starts, and the picker's result
        // is passed to the profile by hand.
        pick.putStringArrayListExtra("pick_paths", new ArrayList<>(Arrays.asList(png.getPath())));
        Activity chosen = AppHost.start(pick);
        ShadowActivity picker = shadowOf(chosen);
        shadowOf(info).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        AppHost.waitFor(() -> "信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A logo URL under the server's upload path shows the PNG was uploaded before the profile
        // change was saved.
        assertTrue(MyApp.getApp().getMerchantInfo().getLogoUrl().startsWith(AppHost.server().baseUrl() + "/files/upload-"));
    }

    @Test
    public void renamedShopIsSavedByTheServer() throws Exception {
        MineInfoActivity info = profile();
        Ui.click(info, R.id.ly_shop_name);
        Intent open = shadowOf(info).getNextStartedActivityForResult().intent;
        StoreNameActivity name = AppHost.start(open);
        // The name screen opens with the current shop name filled in; clearing it gives the
        // empty-name toast.
        assertEquals("示例便利店", Ui.text(name, R.id.et_money));
        Ui.type(name, R.id.et_money, "");
        Ui.click(name, R.id.tv_ok);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        Ui.type(name, R.id.et_money, "街角便利店");
        Ui.click(name, R.id.tv_ok);
        // A valid name finishes the screen. Its result is then delivered to the profile, which
        // shows the new name only after the server save, hence the wait.
        assertTrue(name.isFinishing());
        shadowOf(info).receiveResult(open, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        AppHost.waitFor(() -> "街角便利店".equals(Ui.text(info, R.id.tv_shop_name)));
        assertEquals("信息修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveryDistanceIsSetWithinThreeKilometres() throws Exception {
        MainActivity main = Ui.mineTab();
        Ui.click(main, R.id.ly_head);
        MineInfoActivity info = AppHost.follow();
        Ui.click(info, R.id.ly_distan);
        StartDistanceActivity distance = AppHost.start(shadowOf(info).getNextStartedActivityForResult().intent);
        assertEquals("3.00", Ui.text(distance, R.id.et_money));
        // Inputs are tried in order: "0" counts as empty.
        Ui.type(distance, R.id.et_money, "0");
        Ui.click(distance, R.id.tv_ok);
        assertEquals("配送距离不能为空", ShadowToast.getTextOfLatestToast());
        Ui.type(distance, R.id.et_money, "3.5");
        Ui.click(distance, R.id.tv_ok);
        // 3.5 exceeds the 3.00 km limit and is refused with the contact message.
        assertEquals("修改配送距离请联系店铺拓展员", ShadowToast.getTextOfLatestToast());
        Ui.type(distance, R.id.et_money, ".");
        Ui.click(distance, R.id.tv_ok);
        // A lone dot also counts as empty.
        assertEquals("配送距离不能为空", ShadowToast.getTextOfLatestToast());
        // 2.5 is within the limit, so it is saved and the screen finishes.
        Ui.type(distance, R.id.et_money, "2.5");
        Ui.click(distance, R.id.tv_ok);
        AppHost.waitFor(distance::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Reopening the profile from main shows the saved value to two places, 2.50公里.
        Ui.click(main, R.id.ly_head);
        assertTrue(AppHost.texts(AppHost.follow()).contains("2.50公里"));
    }

    @Test
    public void manualOpensTheServersPage() throws Exception {
        MainActivity main = Ui.mineTab();
        Ui.click(main, R.id.tv_manual);
        WebViewActivity web = AppHost.follow();
        assertTrue(AppHost.texts(web).contains("运营手册"));
        // The manual page is loaded from the test server's base URL.
        assertEquals(AppHost.server().baseUrl() + "/pages/manual.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void reportsShowTheirFourRows() throws Exception {
        MainActivity main = Ui.mineTab();
        Ui.click(main, R.id.tv_report_from);
        ReportFormActivity report = AppHost.follow();
        // The report screen lists exactly four rows, showing 0 to 3.
        assertEquals(4, ((RecyclerView) report.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertTrue(AppHost.texts(report).containsAll(Arrays.asList("0", "1", "2", "3")));
        // The search button starts no activity.
        Ui.click(report, R.id.tv_search);
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void wechatNoticeStaysDisabled() throws Exception {
        MainActivity main = Ui.mineTab();
        Ui.click(main, R.id.tv_notity);
        WXOrderNotifyActivity notify = AppHost.follow();
        assertTrue(AppHost.texts(notify).containsAll(Arrays.asList("微信订单通知", "完成以上操作，即可开启")));
        View ok = notify.findViewById(R.id.tv_ok);
        // The confirm button is not clickable, and tapping tv_1 starts nothing.
        assertFalse(ok.isClickable());
        Ui.click(notify, R.id.tv_1);
        assertNull(AppHost.nextStarted());
    }

    /**
     * Opens the profile from the mine tab's header and returns the started MineInfoActivity.
     */
    private static MineInfoActivity profile() throws Exception {
        MainActivity main = Ui.mineTab();
        Ui.click(main, R.id.ly_head);
        return AppHost.follow();
    }
}
