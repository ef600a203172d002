/*
 * Runs the order screens against the stub server's seeded orders. It covers the new-order and
 * delivery tabs of the main screen, their paging, folding of long goods lists, going on and off
 * duty, accepting and cancelling orders, calling the consignee, confirming delivery, the amounts
 * screen and the order history. Each test signs in anew, finds fragments by class in the
 * activity's fragment manager and reads rows of their RecyclerView after scrolling each into
 * place. answer() returns the dialog's message so each test can check which dialog it answered.
 * Where a case needs it, the server is changed directly with repeatOrder or a raw HTTP call.
 */
package com.belridor.huhumerchant.orders;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.OrderList;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.MyOrderActivity;
import com.belridor.huhumerchant.ui.activity.OrderDetailActivity;
import com.belridor.huhumerchant.ui.activity.OrderListDetail;
import com.belridor.huhumerchant.ui.adapter.SendOrderAdapter;
import com.belridor.huhumerchant.ui.fragment.MyOrderFragment;
import com.belridor.huhumerchant.ui.fragment.NewOrderFragment;
import com.belridor.huhumerchant.ui.fragment.SendOrderFragment;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs J9–J17 (orders), run from the app's start against the stub server's seed. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    // J9: the new-order tab lists the server's paid orders (34 王先生, 35 赵女士).
    @Test
    public void newOrdersShowTheServersPaidOrders() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        RecyclerView list = list(tab(main, NewOrderFragment.class));
        // The seed holds two paid orders, so a count of 2 marks the first load as finished.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<String> row = texts(row(list, 0));
        // The list is printed as the failure message, so a missing text shows what the row did
        // show.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("王先生", "等待接单", "已下单：5分钟",
                "示例市示例区幸福小区3号楼201", "快店商品（3）", "矿泉水 x 2", "共2件商品，已支付", "¥10.50")));
        assertTrue(texts(row(list, 1)).contains("赵女士"));
    }

    // J9, slip S1: a second page is added to the first, not shown in its place.
    @Test
    public void loadMoreAddsTheNextPage() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        NewOrderFragment tab = tab(main, NewOrderFragment.class);
        RecyclerView list = list(tab);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // After repeatOrder(34, 10) the server returns 12 paid orders: the refresh shows a first
        // page of 10, and load-more adds the other 2, giving 12 rather than 2.
        AppHost.server().repeatOrder(34, 10);
        SmartRefreshLayout pull = tab.getView().findViewById(R.id.refreshlayout);
        pull.autoRefresh();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(pull.autoLoadMore());
        // Waits for any change from 10, then asserts the exact 12, so replacing the page instead
        // of appending it would fail.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() != 10);
        assertEquals(12, list.getAdapter().getItemCount());
        // With all 12 shown, a further load-more is not started.
        assertFalse(pull.autoLoadMore());
    }

    // J9, J15: an order of more than three goods lines (35 赵女士 has four) shows three and a
    // toggle that shows them all, in the new list and, once accepted, in the delivery list.
    @Test
    public void longOrdersFoldTheirGoods() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        RecyclerView list = list(tab(main, NewOrderFragment.class));
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first order has no toggle, since only an order with more than three goods lines gets
        // one.
        assertFalse(texts(row(list, 0)).contains("展开"));
        List<String> folded = texts(row(list, 1));
        assertTrue(folded.toString(), folded.containsAll(Arrays.asList("展开", "抽纸 x 1", "可乐 x 1")) && !folded.contains("薯片 x 1"));
        // tv_packup is the toggle; after the click the row shows 收起 and every line, including 薯片.
        click(row(list, 1).findViewById(R.id.tv_packup));
        List<String> open = texts(row(list, 1));
        assertTrue(open.toString(), open.containsAll(Arrays.asList("收起", "抽纸 x 1", "薯片 x 1")));

        click(row(list, 1).findViewById(R.id.tv_ok_order));
        answer(true);
        // Accepting moves 赵女士 to the delivery tab, where its folding is checked again.
        AppHost.waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        click(main.findViewById(R.id.ly_tab2));
        RecyclerView sending = list(tab(main, SendOrderFragment.class));
        // The delivery tab held two seeded orders; the accepted one makes three.
        AppHost.waitFor(() -> sending.getAdapter().getItemCount() == 3);
        List<String> sent = new ArrayList<>();
        // The accepted order's position is not assumed, so all three rows are searched for 赵女士.
        for (int i = 0; i < 3; i++) {
            if (texts(row(sending, i)).contains("赵女士")) {
                sent = texts(row(sending, i));
            }
        }
        assertTrue(sent.toString(), sent.contains("展开") && !sent.contains("薯片 x 1"));
    }

    // J10: off duty from the title bar switch, on duty again from the empty view's button.
    @Test
    public void goOffAndOnDuty() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        NewOrderFragment tab = tab(main, NewOrderFragment.class);
        RecyclerView list = list(tab);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(titleSwitch(tab));
        // The switch asks first; answer returns the dialog's text so the test knows it confirmed
        // going off duty.
        assertEquals("您要下班", answer(true));
        AppHost.waitFor(() -> "休息中".equals(titleSwitch(tab).getText().toString()));
        // Off duty, the list is emptied and the empty view asks the clerk to go on duty.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(texts(tab.getView()).contains("点击上班就可以开始接单啦！"));

        // the server keeps the clerk off duty: a new start of the app shows the same
        AppHost.launch();
        // The relaunch leads straight to MainActivity, and its switch must read 休息中 from the
        // server.
        MainActivity again = AppHost.follow();
        NewOrderFragment tab2 = tab(again, NewOrderFragment.class);
        assertEquals("休息中", titleSwitch(tab2).getText().toString());
        // tv_emp_ok is the empty view's button; it asks before going on duty.
        click(tab2.getView().findViewById(R.id.tv_emp_ok));
        assertEquals("您要上班", answer(true));
        // list(tab2) is read again because the first list belongs to the earlier screen.
        AppHost.waitFor(() -> list(tab2).getAdapter().getItemCount() == 2);
        assertEquals("上班中", titleSwitch(tab2).getText().toString());
    }

    // J9/J10 rule: off duty, a pull to refresh asks to go on duty instead of loading.
    @Test
    public void offDutyRefreshAsksToGoOnDuty() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        NewOrderFragment tab = tab(main, NewOrderFragment.class);
        AppHost.waitFor(() -> list(tab).getAdapter().getItemCount() == 2);
        click(titleSwitch(tab));
        answer(true);
        AppHost.waitFor(() -> "休息中".equals(titleSwitch(tab).getText().toString()));
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.refreshlayout)).autoRefresh();
        // The refresh shows a go-on-duty dialog; the negative answer below declines it.
        AppHost.idle();
        assertEquals("您要上班", answer(false));
        // 500 ms gives any load a chance to run, yet the list stays empty and the clerk off duty.
        AppHost.idleFor(500);
        assertEquals(0, list(tab).getAdapter().getItemCount());
        assertEquals("休息中", titleSwitch(tab).getText().toString());
    }

    // J11: accepting moves the order to the delivery tab, delivered by the signed-in clerk.
    @Test
    public void acceptOrder() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        RecyclerView list = list(tab(main, NewOrderFragment.class));
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.tv_ok_order));
        // The accept dialog quotes the order's age, the 5 minutes also shown on the row.
        assertEquals("用户已下单5分钟，请尽快发货", answer(true));
        AppHost.waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The accepted order leaves the new list at once, leaving only 赵女士.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("赵女士"));

        click(main.findViewById(R.id.ly_tab2));
        RecyclerView sending = list(tab(main, SendOrderFragment.class));
        AppHost.waitFor(() -> sending.getAdapter().getItemCount() == 3);
        List<String> row = texts(row(sending, 0));
        // The accepted order comes first in the delivery list, with the signed-in clerk 张三 as
        // deliverer.
        assertTrue(row.toString(), row.contains("王先生") && row.contains("送货中") && row.contains("送货人：张三 (13800000001)"));
    }

    // J11 failure answer: an order cancelled meanwhile (on another phone) cannot be accepted.
    @Test
    public void orderChangedElsewhereCannotBeAccepted() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        RecyclerView list = list(tab(main, NewOrderFragment.class));
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Cancels order 34 with the app's own token outside the app, so the list still shows it
        // when accept is tried.
        new OkHttpClient().newCall(new Request.Builder().url(AppHost.server().baseUrl() + "/api/order/common/merchantCancelOrder")
                .header("Authorization", MyApp.getApp().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"data\":{\"orderId\":34}}")).build()).execute().close();
        click(row(list, 0).findViewById(R.id.tv_ok_order));
        answer(true);
        AppHost.waitFor(() -> "订单状态已变更，不能接单".equals(ShadowToast.getTextOfLatestToast()));
        // A refused accept leaves both rows in the list.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // J12 (and the J9 empty view): "取消订单" is the dialog's negative button; in both lists.
    @Test
    public void cancelOrdersInBothLists() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        RecyclerView list = list(tab(main, NewOrderFragment.class));
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.tv_cancel));
        // 先等等 is the positive button here, so answer(true) keeps the order.
        answer(true);                       // "先等等" keeps the order
        AppHost.idleFor(500);
        assertEquals(2, list.getAdapter().getItemCount());
        // Cancels the first row twice; left is the count expected afterwards, 1 then 0.
        for (int left = 1; left >= 0; left--) {
            click(row(list, 0).findViewById(R.id.tv_cancel));
            assertEquals("取消订单前请先与买家沟通，以免\n对小店信誉造成影响", answer(false));
            // A final copy of left is needed for the lambda.
            final int n = left;
            AppHost.waitFor(() -> list.getAdapter().getItemCount() == n);
        }
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // With no orders left the tab shows its empty text.
        assertTrue(texts(tab(main, NewOrderFragment.class).getView()).contains("有订单来了就会出现在这里"));

        click(main.findViewById(R.id.ly_tab2));
        RecyclerView sending = list(tab(main, SendOrderFragment.class));
        AppHost.waitFor(() -> sending.getAdapter().getItemCount() == 2);
        click(row(sending, 0).findViewById(R.id.tv_cancel));
        answer(false);
        // The cancelled delivery order drops from the adapter at once.
        AppHost.waitFor(() -> sending.getAdapter().getItemCount() == 1);
        ((SmartRefreshLayout) tab(main, SendOrderFragment.class).getView().findViewById(R.id.refreshlayout)).autoRefresh();
        // After a refresh, 钱先生 is the only delivery order left on the server.
        AppHost.waitFor(() -> texts(row(sending, 0)).contains("钱先生"));
        assertEquals(1, sending.getAdapter().getItemCount());
    }

    // J13: the phone icon asks, then opens the dial screen with the consignee's number.
    @Test
    public void callConsignee() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        RecyclerView list = list(tab(main, NewOrderFragment.class));
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1).findViewById(R.id.iv_tel));
        // Row 1 is 赵女士; the dialog shows her number, and confirming starts a dial intent with it.
        assertEquals("13900000002", answer(true));
        Intent dial = AppHost.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    // J14: a row opens the order's goods and amounts (4 % commission taken by the platform).
    @Test
    public void orderGoodsAndAmounts() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        RecyclerView list = list(tab(main, NewOrderFragment.class));
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Clicking the whole row, not a button, opens the goods and amounts screen.
        click(row(list, 0));
        OrderListDetail detail = AppHost.follow();
        List<String> texts = AppHost.texts(detail);
        // The commission is 4 % of ¥10.50, so 10.50 × 0.04 = 0.42 is taken and the shop gets 10.50
        // − 0.42 = ¥10.08.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("共3件", "矿泉水", " x 2", "¥4.0", "薯片", " x 1",
                "¥ 10.50", "- ¥ 0.42", "¥10.08")));
        click(detail.findViewById(R.id.tv_yongjin));
        assertEquals("商品小计¥100x4%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        click(detail.findViewById(R.id.iv_close));
        // iv_close finishes the screen.
        assertTrue(detail.isFinishing());
    }

    // J15 and slip S2: the delivery tab lists orders 4 (送货中, with buttons) and 5 (待验收),
    // and shows its first page again each time it is shown.
    @Test
    public void ordersOutForDelivery() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        // Done before the delivery tab is first shown, so it loads a first page of 10 out of 12
        // orders.
        AppHost.server().repeatOrder(36, 10);
        click(main.findViewById(R.id.ly_tab2));
        RecyclerView sending = list(tab(main, SendOrderFragment.class));
        AppHost.waitFor(() -> sending.getAdapter().getItemCount() == 10);
        List<String> row = texts(row(sending, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("王先生", "送货中", "送货人：李四 (13800000002)", "确认送达")));
        SendOrderAdapter adapter = (SendOrderAdapter) sending.getAdapter();
        // The adapter's current list object is kept, so a new object later proves the tab
        // reloaded.
        List<OrderList> shown = adapter.getDatas();
        click(main.findViewById(R.id.ly_tab1));
        click(main.findViewById(R.id.ly_tab2));
        AppHost.waitFor(() -> adapter.getDatas() != shown);
        // After switching tabs away and back, the tab holds a first page of 10 again, not the rows
        // it had loaded.
        assertEquals(10, adapter.getItemCount());
        SmartRefreshLayout pull = tab(main, SendOrderFragment.class).getView().findViewById(R.id.refreshlayout);
        assertTrue(pull.autoLoadMore());
        // Loading more appends the last 2 to the 10.
        AppHost.waitFor(() -> sending.getAdapter().getItemCount() == 12);
        List<String> last = texts(row(sending, 11));
        // Row 11 is the 待验收 order of 钱先生, which has no 确认送达 button.
        assertTrue(last.toString(), last.contains("钱先生") && last.contains("待验收") && !last.contains("确认送达"));
    }

    // J16: confirming delivery moves the order from 送货中 to 待验收 on the server.
    @Test
    public void confirmDelivered() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        click(main.findViewById(R.id.ly_tab2));
        SendOrderFragment tab = tab(main, SendOrderFragment.class);
        RecyclerView sending = list(tab);
        AppHost.waitFor(() -> sending.getAdapter().getItemCount() == 2);
        click(row(sending, 0).findViewById(R.id.tv_ok_order));
        // The confirm dialog reminds the clerk to be at the address; answering true sends the
        // delivery.
        assertEquals("请在到达用户下单地址后点击确定", answer(true));
        AppHost.waitFor(() -> "确认送达成功".equals(ShadowToast.getTextOfLatestToast()));
        // The delivered order leaves the list at once, leaving one.
        assertEquals(1, sending.getAdapter().getItemCount());
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.refreshlayout)).autoRefresh();
        // After a refresh the server returns it again as 待验收, so the count is back to 2.
        AppHost.waitFor(() -> sending.getAdapter().getItemCount() == 2);
        List<String> row = texts(row(sending, 0));
        assertTrue(row.toString(), row.contains("王先生") && row.contains("待验收") && !row.contains("确认送达"));
    }

    // J17: 我的订单 has the clerk's own orders and all orders; a row opens its detail.
    @Test
    public void orderHistoryAndDetail() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        click(main.findViewById(R.id.ly_tab3));
        click(main.findViewById(R.id.tv_order));
        MyOrderActivity history = AppHost.follow();
        // Tab 0 is the clerk's own orders (2) and tab 1 all orders (8); both are MyOrderFragment,
        // told apart by their position.
        RecyclerView mine = list(tab(history, MyOrderFragment.class, 0));
        AppHost.waitFor(() -> mine.getAdapter().getItemCount() == 2);
        click(history.findViewById(R.id.fl_tab2));
        RecyclerView all = list(tab(history, MyOrderFragment.class, 1));
        AppHost.waitFor(() -> all.getAdapter().getItemCount() == 8);
        // Switches back to the first tab before reading its rows.
        click(history.findViewById(R.id.fl_tab1));
        List<String> row = texts(row(mine, 0));
        assertTrue(row.toString(), row.contains("钱先生") && row.contains("已送达") && row.contains("¥28.90"));

        click(row(mine, 0));
        OrderDetailActivity detail = AppHost.follow();
        List<String> texts = AppHost.texts(detail);
        // The detail shows status, consignee, address, goods, total, deliverer and delivery time
        // for 钱先生's order.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("订单详情", "已送达", "钱先生  13900000003",
                "示例市示例区幸福小区8号楼101", "坚果", " x 1", "酸奶", " x 2", "¥28.90", "张三 (13800000001)", "29分钟")));
    }

    private static <T extends Fragment> T tab(FragmentActivity screen, Class<T> cls) {
        return tab(screen, cls, 0);
    }

    /** The n-th fragment of that class on the screen (the pager's tabs, in their order). */
    private static <T extends Fragment> T tab(FragmentActivity screen, Class<T> cls, int n) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // n counts down on each match, and n-- == 0 holds on match n + 1, so n = 1 yields the
            // second fragment of that class.
            if (cls.isInstance(f) && n-- == 0) {
                return cls.cast(f);
            }
        }
        // No such fragment fails the test with the class name.
        throw new AssertionError(cls.getSimpleName());
    }

    private static List<String> texts(View view) {
        // Collects texts depth first; a hidden view hides all its children, and empty TextViews
        // are skipped.
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recyclerview);
    }

    private static TextView titleSwitch(NewOrderFragment tab) {
        // The title bar's job-status switch shows 上班中 or 休息中.
        return ((com.belridor.fsdlibrary.widget.NormalTitleBar) tab.getView().findViewById(R.id.ntb)).getCb_job_status();
    }

    private static View row(RecyclerView list, int pos) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for positions that
        // are not laid out, and .itemView would then throw.
        list.scrollToPosition(pos);
        AppHost.idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void click(View view) {
        // idle() runs the work the click posted before the test reads the result.
        view.performClick();
        AppHost.idle();
    }

    /** Presses the latest dialog's positive (true) or negative button; returns the dialog's message. */
    private static String answer(boolean positive) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read before the button is pressed, since the press can close the dialog.
        String message = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        click(dialog.findViewById(positive ? R.id.tv_submit : R.id.tv_cancel));
        return message;
    }
}
