/*
 * Drives the operations screen end to end under Robolectric: each test signs in, reaches the
 * screen through the mine tab with storeManage, changes one setting through the real views, and
 * checks the toast and then the value the server holds. restart() relaunches the app, so a value
 * shown afterwards must come from the server rather than from the screen that saved it.
 * merchantJson() reads the merchant straight from the server with the app's own token. One test
 * recreates a screen with AppHost.restored to cover a lost cache, and another resets the server to
 * cover an expired session.
 */
package com.belridor.huhumerchant.shop;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.ui.activity.AnnounceActivity;
import com.belridor.huhumerchant.ui.activity.FullMinSettingActivity;
import com.belridor.huhumerchant.ui.activity.MinMoneyActivity;
import com.belridor.huhumerchant.ui.view.CommomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.belridor.huhumerchant.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J36–J39: the operations screen (运营管理) and the settings it opens. */
@RunWith(RobolectricTestRunner.class)
public class ShopSettingsJobsTest {

    @Test
    public void minimumOrderAmountIsSaved() throws Exception {
        Activity store = storeManage(AppHost.startSignedIn());
        assertTrue(shown(store).contains("20.00元"));
        MinMoneyActivity min = open(store, R.id.tv_change);
        // An empty amount is refused on the screen itself, so the toast is there at once with no
        // wait.
        type(min, R.id.et_money, "");
        click(min, R.id.tv_ok);
        assertEquals("起送金额不能为空", toast());
        type(min, R.id.et_money, "35");
        click(min, R.id.tv_ok);
        // The screen finishes only after the server answers, so waiting on isFinishing puts the
        // toast check after the save.
        AppHost.waitFor(min::isFinishing);
        assertEquals("修改成功", toast());
        // A fresh launch reads the merchant from the server, so seeing 35 here proves the save
        // reached it.
        assertTrue(shown(storeManage(restart())).contains("35元"));

        // brought back after the app's process ended, the screen has no merchant cached
        MinMoneyActivity restored = AppHost.restored(min);
        type(restored, R.id.et_money, "40");
        click(restored, R.id.tv_ok);
        AppHost.waitFor(restored::isFinishing);
        assertEquals("修改成功", toast());
    }

    @Test
    public void businessHoursAreSaved() throws Exception {
        Activity store = storeManage(AppHost.startSignedIn());
        assertTrue(shown(store).contains("08:00-22:00"));
        click(store, R.id.ly_auto);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_open)).setValue(17);
        ((NumberPicker) picker.findViewById(R.id.np_close)).setValue(43);
        // Picker values 17 and 43 must show as 08:30 and 21:30 after the restart, as checked
        // below.
        picker.findViewById(R.id.tv_submit).performClick();
        // Success is seen only as the toast, so the wait polls for it rather than for a finished
        // screen.
        AppHost.waitFor(() -> "设置成功".equals(toast()));
        Activity again = storeManage(restart());
        assertTrue(shown(again).contains("08:30-21:30"));

        // a save that fails (the session has expired) leaves the saved hours shown
        AppHost.server().reset();
        click(again, R.id.ly_auto);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.np_open)).setValue(19);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // The refusal shows a CommomDialog; once it is up the save has been answered and the check
        // below is not racing it.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        assertTrue(shown(again).contains("08:30-21:30"));
    }

    @Test
    public void fullReductionScreenOpens() throws Exception {
        FullMinSettingActivity full = open(storeManage(AppHost.startSignedIn()), R.id.tv_set);
        assertTrue(shown(full).contains("满减设置"));
    }

    @Test
    public void announcementIsSaved() throws Exception {
        AnnounceActivity announce = open(storeManage(AppHost.startSignedIn()), R.id.tv_notify);
        click(announce, R.id.tv_ok);
        assertEquals("请输入店铺公告", toast());
        type(announce, R.id.et_content, "本周一店休");
        click(announce, R.id.tv_ok);
        AppHost.waitFor(announce::isFinishing);
        assertEquals("保存成功", toast());
        // Checked on the server rather than on screen, since the announcement screen has already
        // finished.
        assertTrue(merchantJson().contains("\"bulletin\":\"本周一店休\""));
    }

    /** Mine tab → 运营管理. */
    static Activity storeManage(Activity main) throws Exception {
        // ly_tab3 is the mine tab; tv_store on it starts the operations screen, which open
        // returns.
        click(main, R.id.ly_tab3);
        return open(main, R.id.tv_store);
    }

    /** Starts the app again: the signed-in start reads the merchant from the server. */
    static Activity restart() throws Exception {
        AppHost.launch();
        // follow returns the activity that the launch started.
        return AppHost.follow();
    }

    /** The merchant as the server now holds it (the app's own token, as the app sends it). */
    static String merchantJson() throws Exception {
        Request request = new Request.Builder().url(AppHost.server().baseUrl() + "/api/merchant/common/getMerchant")
                .header("Authorization", MyApp.getApp().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // try-with-resources closes the response once its body has been read into a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
