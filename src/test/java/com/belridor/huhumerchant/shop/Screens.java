package com.belridor.huhumerchant.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Small steps that the shop tests share: clicks, typing, photos and results handed back. */
class Screens {
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the window out (lists bind their rows), then returns its visible texts. */
    static List<String> shown(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 2000);
        return AppHost.texts(a);
    }

    /** Clicks a view, then starts the activity that the click started. */
    static <T extends Activity> T open(Activity a, int id) throws Exception {
        click(a, id);
        return AppHost.follow();
    }

    /** Waits until the list holds rows, then clicks the row. */
    static void clickRow(Activity a, int listId, final int row) throws Exception {
        final RecyclerView list = (RecyclerView) a.findViewById(listId);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > row);
        shown(a);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppHost.idle();
    }

    /** Hands the result that the finished child set back to the parent that started it for a result. */
    static void back(Activity parent, Intent started, Activity child) {
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.idle();
    }

    /** Takes a photo for the slot view: the camera writes a JPEG to the Uri it was handed; waits for the upload. */
    static void snap(Activity a, int slot) throws Exception {
        click(a, slot);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic).performClick();
        AppHost.idle();
        Intent camera = AppHost.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", uri.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final int shown = ShadowToast.shownToastCount();
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > shown);
    }

    /** Picks a new image from the album for the slot view and waits for its upload. */
    static void photo(Activity a, int slot) throws Exception {
        click(a, slot);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_photo).performClick();
        AppHost.idle();
        Intent album = AppHost.nextStarted();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = File.createTempFile("pick", ".jpg", a.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final int shown = ShadowToast.shownToastCount();
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > shown);
    }
}
