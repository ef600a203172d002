/*
 * Exercises the goods list reached from the 我的 tab. It covers filtering by shelf state and
 * category, sorting by price, putting goods on and off shelf, pinning, recommending, deleting from
 * a row or the edit screen, and editing the name, price, category and picture. Each test signs in
 * anew and works on the server's seeded goods. goods() waits for 坚果 so that every test starts on a
 * loaded list, and reload() picks the default sort to show the list again after a change. Results
 * are checked through toasts and row texts.
 */
package com.belridor.huhumerchant.goods;

import android.widget.EditText;
import android.widget.TextView;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.ProductManageActivity;
import com.belridor.huhumerchant.ui.activity.ProductSettingActivity;
import com.belridor.huhumerchant.ui.activity.ShopTypeMerchantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.belridor.huhumerchant.goods.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J20–J25: the goods list (ProductManageActivity), its row actions and the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    static ProductManageActivity goods(MainActivity main) throws Exception {
        ProductManageActivity a = open(main, R.id.tv_product);
        // 坚果 is seeded goods, so its appearance marks the first load as done.
        AppHost.waitFor(() -> text(a, "坚果") != null);
        return a;
    }

    private static void reload(ProductManageActivity a) {
        // Opens the sort popup; picking 默认排序 shows the list again in the default order.
        click(a.findViewById(R.id.ly_sort));
        clickPopup("默认排序");
    }

    @Test
    public void browseFilterAndSort() throws Exception {
        ProductManageActivity a = goods(mine());
        List<String> t = shown(a);
        // In the default order 坚果 comes before 垃圾袋, and prices show two decimals, as ¥16.90.
        assertTrue(t.indexOf("坚果") < t.indexOf("垃圾袋"));
        assertTrue(t.contains("¥16.90"));

        click(a.findViewById(R.id.ly_all_shop));
        clickPopup("下架商品");
        // The off-shelf filter shows 洗衣液 and hides 垃圾袋, which is on shelf.
        AppHost.waitFor(() -> text(a, "洗衣液") != null && text(a, "垃圾袋") == null);

        click(a.findViewById(R.id.ly_all_shop));
        clickPopup("全部商品");
        click(a.findViewById(R.id.ly_all_type));
        clickPopup("零食");
        // Within 零食, 饼干 shows and 垃圾袋 is gone.
        AppHost.waitFor(() -> text(a, "饼干") != null && text(a, "垃圾袋") == null);
        click(a.findViewById(R.id.ly_sort));
        clickPopup("价格从高到低");
        // Sorting price high to low in 零食 must order 坚果, then 薯片, then 饼干.
        AppHost.waitFor(() -> {
            List<String> s = shown(a);
            return s.indexOf("坚果") < s.indexOf("薯片") && s.indexOf("薯片") < s.indexOf("饼干");
        });
        // The category label keeps the chosen filter after sorting.
        assertEquals("零食", ((TextView) a.findViewById(R.id.tv_all_type)).getText().toString());
    }

    @Test
    public void putOnAndOffShelf() throws Exception {
        ProductManageActivity a = goods(mine());
        // Once 洗衣液 goes on shelf, the off-shelf filter shows the empty prompt, so no off-shelf
        // goods are left.
        clickInRow(a, "洗衣液", "上架");
        AppHost.waitFor(() -> "上架成功".equals(toast()));
        click(a.findViewById(R.id.ly_all_shop));
        clickPopup("下架商品");
        AppHost.waitFor(() -> text(a, "添加商品，可开店接单") != null);

        click(a.findViewById(R.id.ly_all_shop));
        clickPopup("全部商品");
        AppHost.waitFor(() -> text(a, "垃圾袋") != null);
        clickInRow(a, "垃圾袋", "下架");
        AppHost.waitFor(() -> "下架成功".equals(toast()));
        // The row's label changes to 已下架 without the list being reopened.
        assertNotNull(find(row(a, "垃圾袋"), "已下架"));
    }

    @Test
    public void pinAndUnpin() throws Exception {
        ProductManageActivity a = goods(mine());
        // 垃圾袋 starts unpinned and 坚果 pinned; each row's button reads 置顶 or 已置顶 to match.
        clickInRow(a, "垃圾袋", "置顶");
        AppHost.waitFor(() -> "已在身边端置顶".equals(toast()));
        clickInRow(a, "坚果", "已置顶");
        AppHost.waitFor(() -> "取消置顶成功".equals(toast()));
        reload(a);
        // Index 4 counts every visible text in the window above 垃圾袋, so a change to the texts
        // above the list shifts it.
        AppHost.waitFor(() -> shown(a).indexOf("垃圾袋") == 4);
        assertNotNull(find(row(a, "垃圾袋"), "已置顶"));
        assertNotNull(find(row(a, "坚果"), "置顶"));
    }

    @Test
    public void recommend() throws Exception {
        ProductManageActivity a = goods(mine());
        clickInRow(a, "垃圾袋", "推荐");
        AppHost.waitFor(() -> "推荐成功".equals(toast()));
        // 牙刷 starts recommended, so clicking its 已推荐 button cancels the recommendation.
        clickInRow(a, "牙刷", "已推荐");
        AppHost.waitFor(() -> "取消推荐成功".equals(toast()));
        reload(a);
        AppHost.waitFor(() -> find(row(a, "垃圾袋"), "已推荐") != null && find(row(a, "牙刷"), "推荐") != null);
    }

    @Test
    public void deleteFromSwipeMenuAndFromEditScreen() throws Exception {
        MainActivity main = mine();
        ProductManageActivity a = goods(main);
        // Deletes through the row's swipe-menu button; the row must vanish as well as the toast
        // show.
        clickInRow(a, "垃圾袋", "删除");
        AppHost.waitFor(() -> "删除成功".equals(toast()) && text(a, "垃圾袋") == null);

        click(row(a, "牙刷"));
        ProductSettingActivity s = AppHost.follow();
        click(s.findViewById(R.id.tv_delete));
        // Deleting from the edit screen asks first; tv_submit confirms, and the screen finishes.
        clickDialog(R.id.tv_submit);
        AppHost.waitFor(() -> "商品删除成功".equals(toast()) && s.isFinishing());

        // The list is opened again so both deletions are checked against the server, not the old
        // screen.
        ProductManageActivity again = goods(main);
        assertNull(text(again, "牙刷"));
        assertNull(text(again, "垃圾袋"));
    }

    @Test
    public void editWithPictureAndCategory() throws Exception {
        MainActivity main = mine();
        ProductManageActivity a = goods(main);
        click(row(a, "垃圾袋"));
        ProductSettingActivity s = AppHost.follow();
        // The edit form opens filled with the saved price, 4.9.
        assertEquals("4.9", ((EditText) s.findViewById(R.id.et_price)).getText().toString());
        ((EditText) s.findViewById(R.id.et_name)).setText("垃圾袋大号");
        ((EditText) s.findViewById(R.id.et_price)).setText("5.5");
        click(s.findViewById(R.id.tv_type));
        ShopTypeMerchantActivity t = AppHost.follow();
        AppHost.waitFor(() -> text(t, "零食") != null);
        clickText(t, "零食");
        // Without handing back the result, the form would keep its old category.
        back(t, s);
        // true drops the existing pictures, so exactly one new picture is uploaded.
        pickPicture(s, true);
        click(s.findViewById(R.id.tv_ok));
        AppHost.waitFor(() -> "商品设置成功".equals(toast()) && s.isFinishing());

        ProductManageActivity again = goods(main);
        click(again.findViewById(R.id.ly_all_type));
        clickPopup("零食");
        AppHost.waitFor(() -> text(again, "垃圾袋大号") != null && text(again, "饼干") != null);
        assertNotNull(find(row(again, "垃圾袋大号"), "¥5.5"));
        click(row(again, "垃圾袋大号"));
        // The goods passed to the edit screen carry the saved logo, which must point at an
        // uploaded file on the stub server.
        GoodsInfo saved = (GoodsInfo) AppHost.<ProductSettingActivity>follow().getIntent().getSerializableExtra("item");
        assertTrue(saved.getLogoUrl().contains("/files/upload-"));
    }
}
