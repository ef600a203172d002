package com.belridor.huhumerchant.wallet;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.WattetActivity;
import com.belridor.huhumerchant.utils.Encrypt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Test-side set-up through the server's API as the signed-in owner, and small screen helpers. */
public class Arrange {
    public static final String CARD = "6222020200000000006";

    /** Posts {"data": data} with the app's token; returns the answer's head and data. */
    public static JsonObject api(String path, String data) throws Exception {
        Request request = new Request.Builder().url(AppHost.server().baseUrl() + path)
                .header("Authorization", MyApp.getApp().getToken())
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\"data\":" + data + "}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Like api(), but fails unless the server answers 1000. */
    public static JsonObject ok(String path, String data) throws Exception {
        JsonObject answer = api(path, data);
        if (answer.getAsJsonObject("head").get("statusCode").getAsInt() != 1000) {
            throw new AssertionError(path + ": " + answer);
        }
        return answer;
    }

    /** Asks for an SMS code for the owner's phone; returns its "verifyId" and "verifyCode" JSON members. */
    public static String sms() throws Exception {
        String id = ok("/api/sms/common/getSmsCode", "{\"mobile\":\"" + AppHost.OWNER_PHONE + "\"}")
                .getAsJsonObject("data").get("verifyId").getAsString();
        return "\"verifyId\":\"" + id + "\",\"verifyCode\":\"" + AppHost.server().lastSmsCode(AppHost.OWNER_PHONE) + "\"";
    }

    public static void payPwd(String pwd) throws Exception {
        ok("/api/merchant/common/resetMerchantPayPasswd", "{" + sms() + ",\"payPasswd\":\"" + Encrypt.String2SHA256StrJava(pwd) + "\"}");
    }

    public static void card() throws Exception {
        ok("/api/merchant/common/merchantBindBankCard", "{\"realName\":\"张三\",\"cardNo\":\"" + CARD + "\",\"cardType\":1,\"bankNname\":\"中国工商银行\"}");
    }

    public static void realname() throws Exception {
        ok("/api/merchant/common/merchantRealname", "{\"readlName\":\"张三\",\"idNumber\":\"11010119900101123X\",\"personPhoto\":\"p\","
                + "\"idcardPerson\":\"p\",\"idcardFront\":\"p\",\"idcardBack\":\"p\"}");
    }

    /** Signs the owner in, with the permissions MainActivity asks for already granted. */
    public static MainActivity signIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        return AppHost.startSignedIn();
    }

    /** Signs in and opens a menu entry of the mine tab. */
    public static <T extends Activity> T fromMine(int menuId) throws Exception {
        return mine(signIn(), menuId);
    }

    public static <T extends Activity> T mine(MainActivity main, int menuId) throws Exception {
        click(main.findViewById(R.id.ly_tab3));
        return click(main, menuId);
    }

    /** Opens the wallet from the mine tab and waits for the server's wallet. */
    public static WattetActivity wallet(MainActivity main) throws Exception {
        WattetActivity wallet = mine(main, R.id.tv_money);
        AppHost.waitFor(() -> !"0.00".equals(text(wallet, R.id.tv_yl_money))); // the layout's text until the server answers
        return wallet;
    }

    /** Clicks the view and starts the activity that the click starts. */
    public static <T extends Activity> T click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
        return AppHost.follow();
    }

    public static void click(View view) {
        view.performClick();
        AppHost.idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Brings an activity of the back stack to the front again (its onResume runs). */
    public static void back(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppHost.idle();
    }
}
