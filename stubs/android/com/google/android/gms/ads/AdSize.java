// Stand-in for Google's ads SDK AdSize (com.google.android.gms.ads): the size of a banner from an ad service not had here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width and height in dp. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(@NonNull Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(@NonNull Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An anchored adaptive banner of the given width (dp): the height follows the width's standard banner
     * ratio, at least 50dp and at most 90dp or 15% of the screen's height.
     */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        int height;
        if (width > 655) height = Math.round(width / 728f * 90f);
        else if (width > 632) height = 81;
        else if (width > 526) height = Math.round(width / 468f * 60f);
        else if (width > 432) height = 68;
        else height = Math.round(width / 320f * 50f);
        int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
        height = Math.max(Math.min(height, maxHeight), 50);
        return new AdSize(width, height);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
