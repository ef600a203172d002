// Stand-in for the SImagePicker library's global picker settings.
package com.imnjh.imagepicker;

import android.content.Context;

public class PickerConfig {
    private final int toolbarColor;

    private PickerConfig(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    // The plain list picker shows file names, so the context and the thumbnail loader are accepted and unused.
    public static class Builder {
        private int toolbarColor;

        public Builder setAppContext(Context context) {
            return this;
        }

        public Builder setImageLoader(ImageLoader loader) {
            return this;
        }

        public Builder setToolbaseColor(int color) {
            toolbarColor = color;
            return this;
        }

        public PickerConfig build() {
            return new PickerConfig(toolbarColor);
        }
    }
}
