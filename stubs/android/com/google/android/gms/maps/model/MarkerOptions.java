// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model): how to draw a new marker.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MarkerOptions {
    private LatLng position;
    private boolean flat;
    private BitmapDescriptor icon;

    public MarkerOptions() {
    }

    @NonNull
    public MarkerOptions position(@NonNull LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latLng;
        return this;
    }

    @NonNull
    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    @NonNull
    public MarkerOptions icon(@Nullable BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isFlat() {
        return flat;
    }

    @Nullable
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
