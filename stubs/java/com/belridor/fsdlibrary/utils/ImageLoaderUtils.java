// Stand-in for com.belridor.fsdlibrary ImageLoaderUtils: loads a URL or a local file path into an ImageView through Glide 3.
package com.belridor.fsdlibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderUtils {

    /** ctx may be null (falls back to the view's context); a new call replaces the view's pending load. */
    public static void display(Context ctx, ImageView imageView, String url) {
        Context context = ctx != null ? ctx : imageView.getContext();
        try {
            Glide.with(context).load(url)
                    .placeholder(new ColorDrawable(0xFFEEEEEE))
                    .error(new ColorDrawable(Color.LTGRAY))
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            // Glide refuses loads for a destroyed Activity: nothing is left to show.
        }
    }
}
