// Stand-in for Umeng share's image media: holds the image source (bitmap, resource, URL/path or file; any may be empty).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object source;

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String urlOrPath) {
        source = urlOrPath;
    }

    public UMImage(Context context, File file) {
        source = file;
    }

    @Override
    public String toString() {
        return "UMImage(" + source + ")";
    }
}
