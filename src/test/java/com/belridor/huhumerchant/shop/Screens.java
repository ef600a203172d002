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
        Intent camera = choose(a, slot, R.id.tv_pic);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", uri.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            jpeg(out, Color.BLUE);
        }
        answer(a, camera, null);
    }

    /** Picks a new image from the album for the slot view and waits for its upload. */
    static void photo(Activity a, int slot) throws Exception {
        Intent album = choose(a, slot, R.id.tv_pic_photo);
        File file = File.createTempFile("pick", ".jpg", a.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            jpeg(out, Color.RED);
        }
        answer(a, album, new Intent().setData(Uri.fromFile(file)));
    }

    /** Clicks the slot view, then the option of the photo dialog; returns the intent that the option started. */
    private static Intent choose(Activity a, int slot, int option) {
        click(a, slot);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        AppHost.idle();
        return AppHost.nextStarted();
    }

    private static void jpeg(OutputStream out, int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** Hands the started intent its result and waits for the upload's toast. */
    private static void answer(Activity a, Intent started, Intent result) throws Exception {
        final int shown = ShadowToast.shownToastCount();
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, result);
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > shown);
    }
}
