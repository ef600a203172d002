/*
 * Gets pictures ready for upload. takePhoto and openAlbum start the camera or gallery for a
 * result; the photo's outputImagepath or the gallery's Intent, passed through handleImgeOnKitKat
 * or handleImageBeforeKitKat, becomes a local path, which optionImage can rotate and shrink. The
 * path helpers use MediaStore's data column when it names a readable file and otherwise copy the
 * content under picDir. They report failure as null, while optionImage falls back to its input
 * path.
 */
package com.belridor.huhumerchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 相册选图，并把结果变成可上传的本地文件路径。
 */
public class OpenPic {

    /**
     * Upper limit in pixels for the longer side after optionImage.
     */
    private static final int MAX_SIDE = 1280;

    /** 最近一次 takePhoto 的输出文件 */
    public static File outputImagepath;

    public static void takePhoto(Activity activity, int requestCode) {
        // Static field, so only the latest photo's path is kept; the millisecond timestamp gives
        // each photo its own file name.
        outputImagepath = new File(picDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 相机只收 content:// 的 Uri（清单里的 FileProvider，res/xml/file_paths.xml）
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputImagepath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the file behind the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** 按 EXIF 摆正并把长边缩到 MAX_SIDE 以内（另存为 JPEG）；无需处理或失败时返回原路径 */
    public static String optionImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode reads the size without pixels; an unreadable file leaves outWidth and
        // outHeight at -1, so side is not positive and the path comes back unchanged.
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int degree = readDegree(path);
        if (side <= 0 || (side <= MAX_SIDE && degree == 0)) {
            return path;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits: 4000x3000 gives 4000, then 2000, then
        // 1000 at size 4, decoded as 1000x750.
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // A failed decode leaves the original file in use.
            return path;
        }
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Rotates by the EXIF angle so the saved pixels are upright, since the JPEG written
            // below carries no orientation tag.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Written beside the original with an S_ prefix; the original stays, and a repeat call for
        // the same path overwrites the same output.
        File out = new File(new File(path).getParentFile(), "S_" + new File(path).getName());
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    /** 4.4 以上：相册返回的可能是 DocumentsProvider 的 Uri */
    public static String handleImgeOnKitKat(Context context, Intent data) {
        Uri uri = data.getData();
        // Only documents from the media documents provider are looked up by id; any other Uri goes
        // through the generic path handling.
        if (uri != null && DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id has the form type:id, e.g. image:42, and the part after the colon is
            // the MediaStore row id.
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            String path = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{id});
            return path != null ? path : copyToFile(context, uri);
        }
        return handleImageBeforeKitKat(context, data);
    }

    public static String handleImageBeforeKitKat(Context context, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = getImagePath(context, uri, null, null);
        return path != null ? path : copyToFile(context, uri);
    }

    /** MediaStore 的 _data 列，文件不可读时返回 null */
    private static String getImagePath(Context context, Uri uri, String selection, String[] args) {
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        // The column can be empty or name a file this app may not read, so the path is used only
        // if canRead() agrees.
        return path != null && new File(path).canRead() ? path : null;
    }

    /** 读不到文件路径时（分区存储等），把内容复制到应用目录 */
    private static String copyToFile(Context context, Uri uri) {
        // Named .jpg whatever the content's type; the timestamp keeps copies apart.
        File out = new File(picDir(context), "PICK_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static int readDegree(String path) {
        try {
            // Maps the EXIF orientation to clockwise degrees; mirrored orientations and a missing
            // tag give 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // Without readable EXIF the image is only resized, not rotated.
            return 0;
        }
    }

    private static File picDir(Context context) {
        // External app storage can be unavailable; the fallback is a folder in internal app
        // storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return dir;
    }
}
