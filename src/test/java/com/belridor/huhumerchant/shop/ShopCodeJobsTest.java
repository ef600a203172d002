/*
 * Checks the shop QR code screen and the invitation web page reached from the Mine tab. The first
 * test waits for a real QR image and saves it to /sdcard, creating that directory on the host when
 * it is absent, skipping when it still does not exist, and removing what it made. The second test
 * checks the loaded URL, fetches the page over HTTP with get to confirm it calls the bridge, then
 * invokes the WebView's "android" interface through call. call runs each bridge method on its own
 * thread, as a WebView does, so the test can see whether the app moves the work to the main
 * looper. Sharing is checked through the "ShareAction" log tag.
 */
package com.belridor.huhumerchant.shop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.activity.ShareQrCodeActivity;
import com.belridor.huhumerchant.ui.activity.ShopCodeActivity;
import com.belridor.huhumerchant.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.belridor.huhumerchant.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41 the shop QR code, J42 inviting merchants through the invitation page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class ShopCodeJobsTest {

    @Test
    public void shopQrCodeIsShownAndSaved() throws Exception {
        Activity main = AppHost.startSignedIn();
        click(main, R.id.ly_tab3);
        ShopCodeActivity code = open(main, R.id.iv_qrcode);
        final ImageView qr = (ImageView) code.findViewById(R.id.iv_code);
        // The QR image appears asynchronously; until then the view holds no drawable or only a
        // ColorDrawable.
        AppHost.waitFor(() -> qr.getDrawable() != null && !(qr.getDrawable() instanceof ColorDrawable));
        assertTrue(shown(code).contains("示例便利店") && shown(code).contains("快店店主"));

        // the app saves to the device's /sdcard; the host stands in for it
        File sdcard = new File("/sdcard");
        // made is true only when this test created /sdcard, so cleanup removes that directory only
        // then.
        boolean made = !sdcard.exists() && sdcard.mkdir();
        // Skips instead of failing where the host cannot provide /sdcard.
        assumeTrue(sdcard.isDirectory());
        File saved = new File("/sdcard/fsd/shopQrcode.jpg");
        try {
            click(code, R.id.tv_ok);
            assertEquals("图片保存在/sdcard/fsd/shopQrcode.jpg", toast());
            assertTrue(saved.length() > 0);
        } finally {
            // Deletes the file before its directories, because File.delete fails on a non-empty
            // directory.
            saved.delete();
            new File("/sdcard/fsd").delete();
            if (made) {
                sdcard.delete();
            }
        }
    }

    @Test
    public void invitationPageSharesAndShowsTheInviteQrCode() throws Exception {
        Activity main = AppHost.startSignedIn();
        click(main, R.id.ly_tab3);
        WebViewActivity web = open(main, R.id.tv_invitation);
        assertTrue(shown(web).contains("邀请开店") && shown(web).contains("推广攻略"));
        WebView page = (WebView) web.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(AppHost.server().baseUrl() + "/merchanth5/index.html#/merc/invitation", url);
        // The served page itself calls the bridge's share, which ties the button to the method
        // called below.
        assertTrue(get(url).contains("android.share('invitation')"));

        // the page's 微信邀请 button calls the bridge
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        call(bridge, "share");
        final View[] wx = new View[1];
        // The share dialog may appear only after queued work runs, so the test scans the showing
        // dialogs until one has the tv_wx option.
        AppHost.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.tv_wx) != null) wx[0] = d.findViewById(R.id.tv_wx);
            return wx[0] != null;
        });
        wx[0].performClick();
        AppHost.idle();
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // The first ShareAction log line holds the chosen platform and the invitation link with
        // inviter 16.
        assertTrue(shared, shared.startsWith("WEIXIN") && shared.contains("/merchanth5/index.html?inviter=16"));

        // 面对面扫码邀请
        call(bridge, "shareQrcode");
        ShareQrCodeActivity qr = AppHost.follow();
        assertTrue(shown(qr).contains("快店店主：示例便利店"));

        // the page's text call reaches the WebView on the main thread, not on the bridge's
        call(bridge, "showJsText");
        // Before the main looper runs, the last loaded URL is unchanged, which shows the bridge
        // posted the load instead of running it on its own thread.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        AppHost.idle();
        // The argument passed to the bridge, "invitation", reaches jsText.
        assertEquals("javascript:jsText('invitation')", shadowOf(page).getLastLoadedUrl());

        // 推广攻略 loads the strategy page in place
        ((NormalTitleBar) web.findViewById(R.id.ntb)).getRightTitle().performClick();
        AppHost.waitFor(() -> shadowOf(page).getLastLoadedUrl().endsWith("/merchanth5/strategypush.html"));

        // a volume key does not close the page
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(web.isFinishing());
    }

    /** Calls a bridge method as the WebView does: on a thread of its own, not on the main thread; the main looper has not run yet. */
    static void call(Object bridge, String name) throws Exception {
        // getMethod finds only public methods taking one String; setAccessible lets it be invoked
        // when the bridge class itself is not public.
        final Method method = bridge.getClass().getMethod(name, String.class);
        method.setAccessible(true);
        // An array carries the other thread's exception out, since a lambda cannot assign a local
        // variable.
        final Throwable[] thrown = new Throwable[1];
        Thread js = new Thread(() -> {
            try {
                method.invoke(bridge, "invitation");
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        js.start();
        // join returns once the bridge method ends, leaving whatever it posted queued on the main
        // looper.
        js.join();
        if (thrown[0] != null) {
            // Method.invoke wraps the bridge's own exception in InvocationTargetException;
            // rethrowing it fails the test on the test thread.
            throw new AssertionError(thrown[0]);
        }
    }

    /**
     * A plain blocking GET; try-with-resources closes the response and its body.
     */
    static String get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
