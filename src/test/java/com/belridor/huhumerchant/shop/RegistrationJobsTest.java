package com.belridor.huhumerchant.shop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ShopAddress;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.AuthActivity;
import com.belridor.huhumerchant.ui.activity.IDentityAuthenActivity;
import com.belridor.huhumerchant.ui.activity.LoginActivity;
import com.belridor.huhumerchant.ui.activity.ShopAuthSuccessActivity;
import com.belridor.huhumerchant.ui.activity.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.belridor.huhumerchant.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: a new mobile registers a shop, from the login screen to the approved merchant's main screen; J40. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {
    static final String PHONE = "13900000005";

    @Before
    public void grant() {
        AppHost.server().reset();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the app with no session; the splash screen leads to the login screen. */
    static LoginActivity loginScreen() throws Exception {
        AppHost.launch();
        AppHost.idleFor(3000);
        return AppHost.follow();
    }

    /** Logs a mobile in on the login screen and returns the screen that login opens. */
    static <T extends Activity> T login(LoginActivity login, String phone) throws Exception {
        type(login, R.id.et_phone, phone);
        String before = AppHost.server().lastSmsCode(phone);
        click(login, R.id.btn_code);
        AppHost.waitFor(() -> !java.util.Objects.equals(AppHost.server().lastSmsCode(phone), before));
        type(login, R.id.et_code, AppHost.server().lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.tv_ok);
        return AppHost.follow();
    }

    /** Fills the first step up to a chosen type and a place picked on the map search. */
    static Activity verification() throws Exception {
        AuthActivity auth = login(loginScreen(), PHONE);
        Activity ver = open(auth, R.id.tv_ok);
        assertEquals(PHONE, ((EditText) ver.findViewById(R.id.et_phone)).getText().toString());

        click(ver, R.id.ly_shop_type);
        Intent typeIntent = AppHost.nextStarted();
        Activity types = AppHost.start(typeIntent);
        clickRow(types, R.id.recyclerview, 1);
        back(ver, typeIntent, types);
        assertEquals("水果生鲜", ((TextView) ver.findViewById(R.id.tv_shop_type)).getText().toString());

        click(ver, R.id.tv_shop_address);
        Intent mapIntent = AppHost.nextStarted();
        Activity map = AppHost.start(mapIntent);
        AppHost.waitFor(() -> "杭州东站".equals(((TextView) map.findViewById(R.id.tv_name)).getText().toString()));
        click(map, R.id.rl);
        Intent searchIntent = AppHost.nextStarted();
        Activity search = AppHost.start(searchIntent);
        EditText key = (EditText) search.findViewById(R.id.et_search);
        key.setText("广场");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // each suggestion gets its own address from the reverse geocoder
        AppHost.waitFor(() -> shown(search).contains("浙江省杭州市拱墅区中山北路"));
        assertTrue(shown(search).contains("浙江省杭州市拱墅区体育场路"));
        clickRow(search, R.id.recyclerview, 0);
        back(map, searchIntent, search);
        AppHost.waitFor(() -> "武林广场".equals(((TextView) map.findViewById(R.id.tv_name)).getText().toString()));
        // the device's place does not come back over the chosen one
        AppHost.idleFor(10000);
        type(map, R.id.et_address_detail, "2楼");
        click(map, R.id.tv_ok);
        ShopAddress picked = (ShopAddress) shadowOf(map).getResultIntent().getSerializableExtra("item");
        assertEquals("武林广场 浙江省杭州市拱墅区体育场路 30.2756 120.164",
                picked.addressName + " " + picked.addressContent + " " + picked.latitude + " " + picked.longitude);
        back(ver, mapIntent, map);
        assertEquals("武林广场2楼", ((TextView) ver.findViewById(R.id.tv_shop_address)).getText().toString());
        return ver;
    }

    @Test
    public void newMerchantRegistersAndReachesMain() throws Exception {
        Activity ver = verification();
        for (int iv : new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4}) {
            photo(ver, iv);
            assertEquals("上传成功", toast());
        }
        type(ver, R.id.et_shop_name, "湖滨水果店");
        type(ver, R.id.et_name, "王五");
        type(ver, R.id.et_number, "330102199001011234");
        StoreActivity store = open(ver, R.id.tv_ok);
        for (int iv : new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5}) {
            photo(store, iv);
        }
        ShopAuthSuccessActivity done = open(store, R.id.tv_ok);
        assertTrue(AppHost.texts(done).contains("资料已提交，请耐心等待审核"));
        // the stand-in approves at once: the next login goes to the main screen of the new shop
        MainActivity main = login(open(done, R.id.tv_ok), PHONE);
        click(main, R.id.ly_tab3);
        assertTrue(shown(main).contains("湖滨水果店"));
    }

    /** The shop map where no place is near the device, then on a second visit. */
    @Test
    public void shopMapFarFromAnyPlaceAndOnASecondVisit() throws Exception {
        Activity ver = open(login(loginScreen(), PHONE), R.id.tv_ok);
        System.setProperty("baidu.location", "30.35,120.0"); // no place within 5 km
        try {
            Activity map = open(ver, R.id.tv_shop_address);
            shown(map);
            AppHost.idle();
            drag(map.findViewById(R.id.map), 40);
            // the map center's empty answer is not asked for again and again
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            for (int i = 0; i < 100 && !main.isIdle(); i++) {
                main.runOneTask();
            }
            assertTrue(main.isIdle());
            click(map, R.id.tv_ok);
            ShopAddress picked = (ShopAddress) shadowOf(map).getResultIntent().getSerializableExtra("item");
            assertEquals("30.35 120.0", picked.latitude + " " + picked.longitude);
            AppHost.leave(map);
        } finally {
            System.clearProperty("baidu.location");
        }
        Activity again = open(ver, R.id.tv_shop_address);
        AppHost.waitFor(() -> "杭州东站".equals(((TextView) again.findViewById(R.id.tv_name)).getText().toString()));
    }

    /** Drags the view sideways by dx pixels, as a finger does. */
    static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void verificationAsksForTheShopTypeFirst() throws Exception {
        Activity ver = open(login(loginScreen(), PHONE), R.id.tv_ok);
        click(ver, R.id.tv_ok);
        assertEquals("请选择商户类型", toast());
    }

    /** J40 from the shop info screen; the wallet screen was never opened. */
    @Test
    public void ownerVerifiesIdentity() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        click(main, R.id.ly_tab3);
        Activity info = open(main, R.id.ly_head);
        assertTrue(shown(info).contains("未认证"));
        IDentityAuthenActivity id = open(info, R.id.ly_aut);
        // the face photo is taken with the camera, the ID photos come from the album
        snap(id, R.id.iv_1);
        assertEquals("上传成功", toast());
        final ImageView face = (ImageView) id.findViewById(R.id.iv_1);
        AppHost.waitFor(() -> face.getDrawable() != null && !(face.getDrawable() instanceof ColorDrawable));
        for (int iv : new int[]{R.id.iv_2, R.id.iv_3, R.id.iv_4}) {
            photo(id, iv);
        }
        type(id, R.id.et_name, "张三");
        type(id, R.id.et_number, "");
        click(id, R.id.tv_ok);
        assertEquals("请输入个人身份证号", toast());
        type(id, R.id.et_number, "330102199001011234");
        click(id, R.id.tv_ok);
        AppHost.waitFor(id::isFinishing);
        assertTrue(shown(open(main, R.id.ly_head)).contains("已认证"));
    }

    /** J40 on the screen brought back after the app's process ended: nothing is cached. */
    @Test
    public void identityVerifiedOnARestoredScreen() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        click(main, R.id.ly_tab3);
        IDentityAuthenActivity id = AppHost.restored(open(open(main, R.id.ly_head), R.id.ly_aut));
        for (int iv : new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4}) {
            photo(id, iv);
        }
        type(id, R.id.et_name, "张三");
        type(id, R.id.et_number, "330102199001011234");
        click(id, R.id.tv_ok);
        AppHost.waitFor(id::isFinishing);
    }
}
