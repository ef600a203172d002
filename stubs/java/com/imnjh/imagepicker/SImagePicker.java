// Stand-in for the SImagePicker library's entry point: starts PhotoPickerActivity for a result.
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.imnjh.imagepicker.activity.PhotoPickerActivity;

public class SImagePicker {
    private static PickerConfig config;
    private final Activity activity;
    private int maxCount = 1;

    private SImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static void init(PickerConfig pickerConfig) {
        config = pickerConfig;
    }

    public static PickerConfig getConfig() {
        return config;
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity);
    }

    public SImagePicker maxCount(int count) {
        maxCount = count;
        return this;
    }

    // The picker is a plain list with no camera and images only, so these settings are accepted and unused.
    public SImagePicker rowCount(int count) {
        return this;
    }

    public SImagePicker showCamera(boolean show) {
        return this;
    }

    public SImagePicker pickMode(int mode) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
