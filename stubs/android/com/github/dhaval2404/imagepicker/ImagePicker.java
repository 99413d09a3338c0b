// Stand-in for the image picker (com.github.dhaval2404.imagepicker.ImagePicker), a library not served here.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Starts the system's image picker (ACTION_GET_CONTENT for image/*) for a result in the activity; the
 * picked image's Uri comes back as the result Intent's data. The crop and size settings ride along as the
 * library's extras; nothing here crops or compresses.
 */
public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size";

    private ImagePicker() {
    }

    @NonNull
    public static Builder with(@NonNull Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private boolean crop;
        private long maxSize;
        private int maxWidth;
        private int maxHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Asks for cropping, free aspect ratio. */
        @NonNull
        public Builder crop() {
            crop = true;
            return this;
        }

        /** Final image at most maxSize KB. */
        @NonNull
        public Builder compress(int maxSize) {
            this.maxSize = maxSize * 1024L;
            return this;
        }

        /** Final image at most width x height pixels. */
        @NonNull
        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** Starts the picker with REQUEST_CODE. */
        public void start() {
            start(REQUEST_CODE);
        }

        public void start(int reqCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_IMAGE_MAX_SIZE, maxSize);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            activity.startActivityForResult(intent, reqCode);
        }
    }
}
