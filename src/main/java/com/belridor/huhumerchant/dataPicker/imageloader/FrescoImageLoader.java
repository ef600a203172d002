/*
 * Supplies the image picker with views and image loading. Loading goes through Glide using the
 * ImageView's own context. There is a sized, centre-cropped bind, a plain bind and two view
 * factories.
 */
package com.belridor.huhumerchant.dataPicker.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.imnjh.imagepicker.ImageLoader;

/**
 * Image loader handed to the picker in MyApp. It loads with Glide, which the app already uses.
 */
public class FrescoImageLoader implements ImageLoader {

    @Override
    public void bindImage(ImageView imageView, Uri uri, int width, int height) {
        // The image is decoded at the requested width and height and centre-cropped to fill the
        // view.
        Glide.with(imageView.getContext()).load(uri).override(width, height).centerCrop().into(imageView);
    }

    @Override
    public void bindImage(ImageView imageView, Uri uri) {
        // Loads with no size override; Glide sizes the image from the view itself.
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public ImageView createFakeImageView(Context context) {
        // Unlike createImageView, this sets no scale type, so the view keeps the ImageView
        // default.
        return new ImageView(context);
    }
}
