// Stand-in for the Tiny image compression library: decodes each source, scales it down and writes
// a new JPEG into the cache dir (java.io.tmpdir), then calls back on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BatchFileEngine source(String[] paths) {
        return new BatchFileEngine(paths);
    }

    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSize = 1280;
    }

    public static class BatchFileEngine {
        private final String[] paths;
        private FileCompressOptions options = new FileCompressOptions();

        BatchFileEngine(String[] paths) {
            this.paths = paths;
        }

        public BatchFileEngine batchAsFile() {
            return this;
        }

        public BatchFileEngine withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void batchCompress(final FileBatchCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String[] out = new String[paths.length];
                    boolean ok = true;
                    try {
                        for (int i = 0; i < paths.length; i++) {
                            out[i] = compress(paths[i]);
                        }
                    } catch (Exception e) {
                        ok = false;
                        out = null;
                    }
                    final boolean success = ok;
                    final String[] result = out;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(success, result);
                        }
                    });
                }
            }).start();
        }

        private static Bitmap decode(String path, BitmapFactory.Options options) throws Exception {
            try (InputStream in = new FileInputStream(path)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        private String compress(String path) throws Exception {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(path, bounds);
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (side / (decode.inSampleSize * 2) >= options.maxSize) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(path, decode);
            if (bitmap == null) {
                throw new IllegalArgumentException("cannot decode " + path);
            }
            float scale = (float) options.maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            File file = File.createTempFile("tiny_", ".jpg", new File(System.getProperty("java.io.tmpdir")));
            OutputStream os = new FileOutputStream(file);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, os)) {
                    throw new IllegalStateException("cannot encode " + path);
                }
            } finally {
                os.close();
            }
            return file.getAbsolutePath();
        }
    }
}
