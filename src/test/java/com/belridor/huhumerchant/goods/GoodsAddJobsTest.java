/*
 * Drives the goods-adding screens end to end from the signed-in main screen. It covers adding
 * goods by hand, by a scanned barcode and from the goods library, managing goods categories, and
 * putting discounts on goods or cancelling them. The static helpers chain screens: each click that
 * opens a screen is followed by AppHost.follow(), and back() hands a picker's result to the form
 * that asked for it. Checks read toasts and visible row texts, and one test also reads the
 * server's goods list through Arrange.api.
 */
package com.belridor.huhumerchant.goods;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.*;
import com.belridor.huhumerchant.wallet.Arrange;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.belridor.huhumerchant.goods.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J26–J31: add goods (by hand, scan, library), goods categories, discounts. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAddJobsTest {

    /** The title bar's second right icon (the stand-in bar: back, title, [box, text, icon, icon]). */
    static void titleIcon(Activity a) {
        // The positions are fixed indices: the bar's third child, then that group's fourth child,
        // so any reordering of the bar's views makes this click a different view.
        click(((ViewGroup) ((ViewGroup) a.findViewById(R.id.ntb)).getChildAt(2)).getChildAt(3));
    }

    /** Goods screen → title "+" → the add dialog's option. */
    static void addBy(ProductManageActivity a, int option) {
        titleIcon(a);
        // The option ids belong to the dialog that the icon opens, so that dialog must be the
        // latest one shown when this runs.
        clickDialog(option);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void typeInDialog(int id, String s) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(id)).setText(s);
    }

    static void pickCategory(ProductAddActivity f, String name) throws Exception {
        click(f.findViewById(R.id.tv_type));
        ShopTypeMerchantActivity t = AppHost.follow();
        // The category list fills in after a load, so the name is awaited before it is clicked.
        AppHost.waitFor(() -> text(t, name) != null);
        clickText(t, name);
        // The category screen's result must be handed back by hand; without it the form never
        // receives the chosen category.
        back(t, f);
    }

    static void submitted(Activity f, String toast) throws Exception {
        click(f.findViewById(R.id.tv_ok));
        // Waiting for both the toast and the form finishing makes later steps read the goods list
        // only after the save went through.
        AppHost.waitFor(() -> toast.equals(toast()) && f.isFinishing());
    }

    /** Mine → 店铺管理 → the entry. */
    static <T extends Activity> T store(MainActivity main, int id) throws Exception {
        StoreManageActivity s = open(main, R.id.tv_store);
        click(s.findViewById(id));
        // The entry's screen type is taken from the caller's assignment, so a wrong type shows up
        // as a ClassCastException here.
        return AppHost.follow();
    }

    static ProductPreferentialActivity discounts(MainActivity main) throws Exception {
        ProductPreferentialActivity p = store(main, R.id.ly_product_prefe);
        // 坚果 is a seeded discounted goods, so its appearance marks the list as loaded, which every
        // caller relies on.
        AppHost.waitFor(() -> text(p, "坚果") != null);
        return p;
    }

    /** 优惠商品 → 添加优惠商品 → the row → its form in discount mode. */
    static ProductSettingActivity discountForm(MainActivity main, String name) throws Exception {
        // tv_ok on the discount list opens the list of goods that can be discounted.
        click(discounts(main).findViewById(R.id.tv_ok));
        ProductAddPreferentialActivity l = AppHost.follow();
        AppHost.waitFor(() -> text(l, name) != null);
        click(row(l, name));
        return AppHost.follow();
    }

    static ProductManageActivity goodsIn(MainActivity main, String name) throws Exception {
        ProductManageActivity a = GoodsJobsTest.goods(main);
        // The goods list is re-opened fresh each time, so the name awaited here proves the server
        // now holds it.
        AppHost.waitFor(() -> text(a, name) != null);
        return a;
    }

    @Test
    public void addByHand() throws Exception {
        MainActivity main = mine();
        addBy(GoodsJobsTest.goods(main), R.id.tv_this_add);
        ProductAddActivity f = AppHost.follow();
        type(f, R.id.et_name, "海苔");
        pickCategory(f, "零食");
        type(f, R.id.et_guige, "30g");
        type(f, R.id.et_ku_number, "15");
        type(f, R.id.et_jin_price, "4");
        // A lone "." is refused with the same toast as an empty price, so the form stays open and
        // is sent again with 7.5.
        type(f, R.id.et_price, ".");
        click(f.findViewById(R.id.tv_ok));
        assertEquals("请输入商品售价", toast());
        type(f, R.id.et_price, "7.5");
        submitted(f, "添加成功");
        ProductManageActivity a = goodsIn(main, "海苔");
        // The typed price 7.5 is shown as ¥7.5 and the stock 15 as 库存15 in the new row.
        assertNotNull(find(row(a, "海苔"), "¥7.5"));
        assertNotNull(find(row(a, "海苔"), "库存15"));
    }

    @Test
    public void addByBarcodeScan() throws Exception {
        MainActivity main = mine();
        // This barcode matches 橙汁 in the seed, so the form opens filled in and only the category
        // and the stock are entered.
        scan(main, "6900000000035");
        ProductAddActivity f = AppHost.follow();
        // The logo is read from the intent the form started with, before submitting, to compare
        // with what the server stores afterwards.
        String logo = ((GoodsInfo) f.getIntent().getSerializableExtra("item")).getLogoUrl();
        pickCategory(f, "饮料");
        type(f, R.id.et_ku_number, "24");
        submitted(f, "添加成功");
        ProductManageActivity again = goodsIn(main, "橙汁");
        assertNotNull(find(row(again, "橙汁"), "¥9.9"));
        // the scanned goods' picture, shown on the form, is their logo
        assertEquals(logo, logoOnServer("橙汁"));
    }

    /** The logo that the server holds for the shop's goods of that name. */
    static String logoOnServer(String name) throws Exception {
        // Reads one page of up to 100 goods; goods beyond that page are not searched, and the
        // method then returns null.
        JsonObject data = Arrange.api("/api/goods/common/getMerchantGoodsList", "{\"pageIndex\":0,\"pageNumber\":100}").getAsJsonObject("data");
        for (JsonElement g : data.getAsJsonArray("goodsList")) {
            if (name.equals(g.getAsJsonObject().get("goodsName").getAsString())) {
                JsonElement logo = g.getAsJsonObject().get("logoUrl");
                // Returns null both when logoUrl is absent and when it holds JSON null.
                return logo == null || logo.isJsonNull() ? null : logo.getAsString();
            }
        }
        return null;
    }

    /** "+" → 扫码添加: the scanner stand-in takes the typed code, 确定 returns it. */
    static void scan(MainActivity main, String code) throws Exception {
        // Granted before the scan option is chosen, since the scanner uses the camera.
        allowCameraAndStorage();
        ProductManageActivity a = GoodsJobsTest.goods(main);
        addBy(a, R.id.tv_scan_add);
        CaptureActivity c = AppHost.follow();
        // The scanner screen's first content child is a box whose first child is the code field.
        ViewGroup box = (ViewGroup) ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText(code);
        clickText(c, "确定");
        // Returns the scanner's result to the goods screen, which then starts the form or the
        // no-data screen that the caller follows.
        back(c, a);
    }

    @Test
    public void addFromLibrarySingleAndBatch() throws Exception {
        addBy(GoodsJobsTest.goods(mine()), R.id.tv_product_add);
        ProductLibraryActivity l = AppHost.follow();
        // Waits until 橙汁 is listed and 可乐 already shows its added label, spaces included, so the
        // rows carry their shelf state.
        AppHost.waitFor(() -> text(l, "橙汁") != null && find(row(l, "可乐"), "  已加入  ") != null);
        clickInRow(l, "橙汁", "加入货架");
        typeInDialog(R.id.et_stock, "12");
        // A lone "." as price is refused with 售价不能为空 before 9.9 is entered.
        typeInDialog(R.id.et_price, ".");
        clickDialog(R.id.tv_submit);
        assertEquals("售价不能为空", toast());
        typeInDialog(R.id.et_price, "9.9");
        clickDialog(R.id.tv_submit);
        // Success is the toast together with 橙汁's button turning into the added label.
        AppHost.waitFor(() -> "添加成功".equals(toast()) && find(row(l, "橙汁"), "  已加入  ") != null);

        clickText(l, "零食");
        AppHost.waitFor(() -> text(l, "巧克力") != null);
        // The batch add is finished once its toast has shown and 完成 is no longer visible.
        titleIcon(l);
        click(row(l, "巧克力"));
        click(l.findViewById(R.id.tv_add_product));
        AppHost.waitFor(() -> "添加成功".equals(toast()) && text(l, "完成") == null);
        // 零食 is clicked again before checking that 巧克力 now shows the added label.
        clickText(l, "零食");
        AppHost.waitFor(() -> find(row(l, "巧克力"), "  已加入  ") != null);
    }

    @Test
    public void manageCategories() throws Exception {
        ProductTypeActivity t = store(mine(), R.id.tv_type);
        AppHost.waitFor(() -> text(t, "日用品") != null);
        // tv_ok opens an input dialog for a new category name, confirmed with tv_submit.
        click(t.findViewById(R.id.tv_ok));
        typeInDialog(R.id.et_input, "调料");
        clickDialog(R.id.tv_submit);
        AppHost.waitFor(() -> text(t, "调料") != null);
        clickInRow(t, "调料", "更改名称");
        typeInDialog(R.id.et_input, "调味品");
        clickDialog(R.id.tv_submit);
        // The rename is done only when the new name shows and the old one is gone.
        AppHost.waitFor(() -> text(t, "调味品") != null && text(t, "调料") == null);
        clickText(t, "编辑");
        // In edit mode the row's iv_logo is clicked and the dialog confirmed; 零食 staying visible
        // shows the list reloaded rather than emptied.
        click(row(t, "调味品").findViewById(R.id.iv_logo));
        clickDialog(R.id.tv_submit);
        AppHost.waitFor(() -> text(t, "调味品") == null && text(t, "零食") != null);
    }

    @Test
    public void discountedGoodsListAndCancel() throws Exception {
        MainActivity main = mine();
        ProductPreferentialActivity p = discounts(main);
        assertNotNull(find(row(p, "坚果"), "原价:\uffe519.9"));
        assertNotNull(find(row(p, "坚果"), "\uffe516.90"));
        assertNotNull(find(row(p, "牙刷"), "\uffe56.90"));
        clickText(p, "编辑");
        // Ticks the 牙刷 row's checkbox; tv_ok then cancels the discount on the ticked goods.
        click(row(p, "牙刷").findViewById(R.id.cb));
        click(p.findViewById(R.id.tv_ok));
        AppHost.waitFor(() -> "取消成功".equals(toast()) && text(p, "牙刷") == null);
        // A freshly opened discount screen no longer lists 牙刷, so the cancel reached the server.
        assertNull(text(discounts(main), "牙刷"));
    }

    @Test
    public void putDiscountOnGoods() throws Exception {
        MainActivity main = mine();
        ProductSettingActivity s = discountForm(main, "垃圾袋");
        // With rb_3 chosen the price 3.9 is entered; it reappears as ¥3.9 in the discount list.
        click(s.findViewById(R.id.rb_3));
        type(s, R.id.et_youhui_price, "3.9");
        submitted(s, "商品设置成功");
        ProductPreferentialActivity p = discounts(main);
        AppHost.waitFor(() -> text(p, "垃圾袋") != null);
        assertNotNull(find(row(p, "垃圾袋"), "\uffe53.9"));
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        MainActivity main = mine();
        addBy(GoodsJobsTest.goods(main), R.id.tv_this_add);
        ProductAddActivity f = AppHost.follow();
        click(f.findViewById(R.id.tv_ok));
        // The form checks the name first, then the category, so each toast appears only once the
        // earlier field is filled.
        assertEquals("请输入商品名称", toast());
        type(f, R.id.et_name, "海苔");
        click(f.findViewById(R.id.tv_ok));
        assertEquals("请选择商品分类", toast());

        ProductTypeActivity t = store(main, R.id.tv_type);
        click(t.findViewById(R.id.tv_ok));
        clickDialog(R.id.tv_submit);
        // Submitting the category dialog with an empty name is refused.
        assertEquals("请输入商品类别", toast());

        ProductSettingActivity s = discountForm(main, "垃圾袋");
        click(s.findViewById(R.id.rb_2));
        click(s.findViewById(R.id.tv_ok));
        // With rb_2 chosen and no price typed, sending is refused.
        assertEquals("请输入优惠价格", toast());
    }

    @Test
    public void unknownBarcodeAndNothingChosen() throws Exception {
        MainActivity main = mine();
        // This code is not in the seed, so the scan leads to NoDataActivity instead of a form.
        scan(main, "1234567890123");
        NoDataActivity n = AppHost.follow();
        assertNotNull(text(n, "未找商品信息\n请使用其他方式添加该商品"));

        ProductPreferentialActivity p = discounts(main);
        clickText(p, "编辑");
        // Sending in edit mode with nothing ticked is refused with 请选择商品.
        click(p.findViewById(R.id.tv_ok));
        assertEquals("请选择商品", toast());
    }
}
