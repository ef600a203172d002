/*
 * Robolectric tests for the merchant promotion screens, run through the real activities against
 * the test server that AppHost exposes. Each test signs in and opens the promotion page through
 * popular(). From there it reaches the top-up screen, the red-envelope form or the campaign list.
 * j59CreateAndShareRedEnvelope chains create(), pickPicture() and fill() on one form. Results of
 * child activities are handed back by hand with receiveResult, and sharing is observed through the
 * log lines tagged ShareAction that shared() reads.
 */
package com.belridor.huhumerchant.promotion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.selectPic.SelectPicActivity;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.ChargeMoneyActivity;
import com.belridor.huhumerchant.ui.activity.CreateRedActivity;
import com.belridor.huhumerchant.ui.activity.MyPopularActivity;
import com.belridor.huhumerchant.ui.activity.RedListActivity;
import com.belridor.huhumerchant.ui.activity.WebViewActivity;
import com.google.gson.JsonObject;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import static com.belridor.huhumerchant.wallet.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {

    /**
     * Opens the promotion page and returns it only once the balance text has changed, so callers
     * such as j57PromotionPageShowsBalance compare against the server's figure.
     */
    private static MyPopularActivity popular(MainActivity main) throws Exception {
        MyPopularActivity popular = mine(main, R.id.tv_popularize);
        AppHost.waitFor(() -> !"0.00".equals(text(popular, R.id.tv_account_money))); // the layout's text until the server answers
        return popular;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerview);
    }

    private static CreateRedActivity create(MyPopularActivity popular) throws Exception {
        // Row 0's tv_ok opens the envelope form. The wait holds until the count field's hint reads
        // 不少于10, the same minimum of 10 that j59RuleChecksAndBalance checks, so callers act only
        // on a form in that state.
        click(list(popular).getChildAt(0).findViewById(R.id.tv_ok));
        CreateRedActivity create = AppHost.follow();
        AppHost.waitFor(() -> "不少于10".contentEquals(((TextView) create.findViewById(R.id.et_red_count)).getHint()));
        return create;
    }

    /** Picks a red PNG through SelectPicActivity and the picker stand-in, and hands it back. */
    private static void pickPicture(CreateRedActivity create) throws Exception {
        // A real 40x40 PNG is written to the cache so the picked path names a decodable file;
        // j59CreateAndShareRedEnvelope later sees it uploaded.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(create.findViewById(R.id.iv_logo));
        // The intent started by the logo click is kept as open, because select's result must be
        // delivered back to create under that same intent at the end.
        Intent open = AppHost.nextStarted();
        SelectPicActivity select = AppHost.start(open);
        click(list(select).getChildAt(0));
        Intent pick = AppHost.nextStarted();
        // The path goes into the intent before the picker starts; the picker's result, read from
        // its shadow, is what select then receives.
        pick.putStringArrayListExtra("pick_paths", new ArrayList<>(Collections.singletonList(png.getPath())));
        Activity picker = AppHost.start(pick);
        // Robolectric does not deliver activity results by itself, so the picker's result code and
        // data are passed to select's onActivityResult here.
        shadowOf(select).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Confirming waits until select's list reaches two items, which is taken as the sign that
        // the picked image was added.
        AppHost.waitFor(() -> list(select).getAdapter().getItemCount() == 2);
        // The title bar's right text confirms the choice and sets select's result, which is then
        // passed to create.
        click(((NormalTitleBar) select.findViewById(R.id.ntb)).getRightTitle());
        shadowOf(create).receiveResult(open, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /**
     * Overwrites all four text fields; only the count and the per-envelope amount vary between
     * calls.
     */
    private static void fill(CreateRedActivity create, String count, String money) {
        type(create, R.id.et_name, "开业红包");
        type(create, R.id.et_red_count, count);
        type(create, R.id.et_red_money, money);
        type(create, R.id.et_content, "进店领红包");
    }

    /**
     * Returns the message of the first ShareAction log entry, or null when none was logged; the
     * loop returns on its first pass, so later entries are ignored.
     */
    private static String shared() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareAction")) {
            return item.msg;
        }
        return null;
    }

    @Test
    public void j57PromotionPageShowsBalance() throws Exception {
        MyPopularActivity popular = popular(signIn());
        // j59CreateAndShareRedEnvelope starts from this 470.0 and expects 440.0 after spending 30.
        assertEquals("470.0", text(popular, R.id.tv_account_money));
        assertTrue(AppHost.texts(popular).contains("新用户专享红包"));
    }

    @Test
    public void j58TopUpShowsOptionsOnly() throws Exception {
        ChargeMoneyActivity charge = click(popular(signIn()), R.id.tv_ok);
        assertTrue(AppHost.texts(charge).containsAll(Arrays.asList("50元", "100元", "200元", "500元", "其他金额")));
        // Confirming on the top-up screen starts no activity and leaves the screen open.
        click(charge.findViewById(R.id.tv_ok));
        assertNull(AppHost.nextStarted());
        assertFalse(charge.isFinishing());
    }

    @Test
    public void j59CreateAndShareRedEnvelope() throws Exception {
        MyPopularActivity popular = popular(signIn());
        CreateRedActivity create = create(popular);
        pickPicture(create);
        fill(create, "10", "3");
        // 10 envelopes at 3 each give the total of 30, the amount the balance later loses: 470.0 −
        // 30 = 440.0.
        assertEquals("30", text(create, R.id.tv_money_count));
        click(create.findViewById(R.id.rb2));
        click(create.findViewById(R.id.tv_ok));
        // The envelope list is queried only after the share is logged, and its entry 0 is taken as
        // the envelope just created.
        AppHost.waitFor(() -> shared() != null);
        JsonObject red = ok("/api/account/common/getRedenvelopeList", "{}").getAsJsonObject("data")
                .getAsJsonArray("detailList").get(0).getAsJsonObject();
        assertEquals("开业红包", red.get("titleContent").getAsString());
        // A picUrl under the server's upload path shows the picked PNG was uploaded before the
        // envelope was sent.
        assertTrue(red.get("picUrl").getAsString().startsWith(AppHost.server().baseUrl() + "/files/upload-"));
        assertTrue(shared().startsWith("WEIXIN: "));
        assertTrue(shared().contains(red.get("redenvelopeUrl").getAsString()));
        // After going back, the wait covers the page reloading its balance.
        back(popular);
        AppHost.waitFor(() -> text(popular, R.id.tv_account_money).equals("440.0"));
    }

    @Test
    public void j59RuleChecksAndBalance() throws Exception {
        CreateRedActivity create = create(popular(signIn()));
        // The empty form is refused first, with the toast asking for a count.
        click(create.findViewById(R.id.tv_ok));
        assertEquals("请输入红包个数", ShadowToast.getTextOfLatestToast());
        fill(create, "5", "3");
        click(create.findViewById(R.id.tv_ok));
        // A count of 5 is below the minimum of 10.
        assertEquals("红包个数不能小于10个", ShadowToast.getTextOfLatestToast());
        fill(create, "10", "6");
        click(create.findViewById(R.id.tv_ok));
        // 6 per envelope is over the cap of 5.
        assertEquals("单个红包不能大于5元", ShadowToast.getTextOfLatestToast());
        fill(create, "100", "5");
        click(create.findViewById(R.id.tv_ok));
        // 100 × 5 = 500 exceeds the 470.0 balance; only the server knows the balance, so the toast
        // is awaited rather than read at once.
        AppHost.waitFor(() -> "推广账户余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused creation never reaches the share step.
        assertNull(shared());
    }

    @Test
    public void j60CampaignListPagesAndOpensDetail() throws Exception {
        MainActivity main = signIn();
        // Each campaign runs from 00:00:00 to 23:59:59 of the current date, in yyyy-MM-dd form.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        for (int i = 1; i <= 10; i++) {
            // Ten campaigns with 10 envelopes and a gross amount of 10 are posted straight to the
            // API, so their rows show 总金额 ¥10.00 and 个数 10.
            ok("/api/account/common/sendRedenvelope", "{\"titleContent\":\"红包" + i + "\",\"msgContent\":\"m\",\"maxQuality\":\"10\","
                    + "\"grossAmount\":\"10\",\"startTime\":\"" + day + " 00:00:00\",\"endTime\":\"" + day + " 23:59:59\"}");
        }
        MyPopularActivity popular = popular(main);
        click(list(popular).getChildAt(0));
        RedListActivity reds = AppHost.follow();
        // The first page fills to ten rows, and 红包10, the last one posted, is among them.
        AppHost.waitFor(() -> list(reds).getAdapter().getItemCount() == 10);
        assertTrue(AppHost.texts(reds).containsAll(Arrays.asList("红包10", "总金额 ¥10.00", "个数 10")));
        // autoLoadMore returns true when it starts a load; the count then reaching 11 shows that
        // another row arrived.
        assertTrue(((SmartRefreshLayout) reds.findViewById(R.id.refreshlayout)).autoLoadMore());
        AppHost.waitFor(() -> list(reds).getAdapter().getItemCount() == 11);
        click(list(reds).getChildAt(0));
        Intent detail = AppHost.nextStarted();
        assertEquals("活动详情", detail.getStringExtra("title"));
        // The detail intent carries the page title and a URL ending in a numeric envelope id.
        assertTrue(detail.getStringExtra("url").matches(".*/pages/redenvelope/\\d+\\.html"));
        assertTrue(AppHost.start(detail) instanceof WebViewActivity);
    }
}
