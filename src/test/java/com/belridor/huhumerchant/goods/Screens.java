package com.belridor.huhumerchant.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.selectPic.SelectPicActivity;
import com.belridor.huhumerchant.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the goods tests: reach a screen from the app's start, find and click views by their text. */
final class Screens {
    private Screens() {
    }

    /** Signs the seed owner in and opens the "我的" tab; returns the main screen. */
    static MainActivity mine() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        click(main.findViewById(R.id.ly_tab3));
        return main;
    }

    /** From the "我的" tab, clicks the menu entry and follows the screen it opens. */
    static <T extends Activity> T open(MainActivity main, int id) throws Exception {
        click(main.findViewById(id));
        return AppHost.follow();
    }

    static void click(View v) {
        v.performClick();
        AppHost.idle();
    }

    /** Lays out the view tree (lists make their rows then), and finds the visible TextView with that exact text. */
    static View text(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return find(root, text);
    }

    static View text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The window's visible texts, top to bottom, after a layout pass. */
    static List<String> shown(Activity a) {
        text(a, "");
        return AppHost.texts(a);
    }

    /** Clicks the view showing `label` inside the list row that shows `name`. */
    static void clickInRow(Activity a, String name, String label) {
        clickable(find(row(a, name), label));
    }

    /** The list row (direct child of a RecyclerView) that shows the text. */
    static View row(Activity a, String text) {
        View v = text(a, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void clickText(Activity a, String text) {
        clickable(text(a, text));
    }

    /** Clicks the row of the popup window shown last that shows the text. */
    static void clickPopup(String text) {
        clickable(text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text));
    }

    /** Clicks the view, or the nearest enclosing view that listens for clicks. */
    private static void clickable(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Hands the result of the finished screen back to the screen that started it. */
    static void back(Activity from, Activity to) {
        ShadowActivity s = shadowOf(from);
        shadowOf(to).receiveResult(from.getIntent(), s.getResultCode(), s.getResultIntent());
        AppHost.idle();
    }

    /** The user allows the camera and the storage when the app asks. */
    static void allowCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Clicks a view of the dialog shown last. */
    static void clickDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * On a goods form: taps the picture, drops the pictures it has if asked, adds one new picture
     * through the image picker and returns the list with "完成".
     */
    static void pickPicture(Activity form, boolean dropOld) throws Exception {
        allowCameraAndStorage();
        click(form.findViewById(R.id.iv_logo));
        SelectPicActivity p = AppHost.follow();
        RecyclerView grid = (RecyclerView) p.findViewById(R.id.recyclerview);
        for (text(p, ""); dropOld && grid.getChildCount() > 1; text(p, "")) {
            click(grid.getChildAt(0).findViewById(R.id.iv_delete));
        }
        click(grid.getChildAt(grid.getChildCount() - 1));
        File png = File.createTempFile("goods", ".png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent pick = AppHost.nextStarted();
        pick.putStringArrayListExtra("pick_paths", new ArrayList<>(Collections.singletonList(png.getPath())));
        back(AppHost.start(pick), p);
        int count = dropOld ? 1 : grid.getAdapter().getItemCount();
        AppHost.waitFor(() -> text(p, count + "/" + count) != null);
        clickText(p, "完成");
        back(p, form);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
