// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model): a marker on a map that can't be drawn here.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Keeps what it is set to; remove() takes it off the map that made it. */
public final class Marker {
    private final String id;
    private final Runnable onRemove;
    private LatLng position;
    private float rotation;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private final boolean flat;
    private final BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker; onRemove takes the marker off that map. */
    public Marker(@NonNull String id, @NonNull MarkerOptions options, @Nullable Runnable onRemove) {
        if (options.getPosition() == null) throw new IllegalArgumentException("a marker needs a position");
        this.id = id;
        this.onRemove = onRemove;
        this.position = options.getPosition();
        this.flat = options.isFlat();
        this.icon = options.getIcon();
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(@NonNull LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latLng;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public boolean isFlat() {
        return flat;
    }

    public void remove() {
        if (onRemove != null) onRemove.run();
    }

    /** Stand-in only: the horizontal anchor (0 left .. 1 right). */
    public float getAnchorU() {
        return anchorU;
    }

    /** Stand-in only: the vertical anchor (0 top .. 1 bottom). */
    public float getAnchorV() {
        return anchorV;
    }

    /** Stand-in only: the icon it was made with, or null for the default marker. */
    @Nullable
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
