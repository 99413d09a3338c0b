// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps): a renderer that needs the Play services app.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws nothing but keeps what it is given: the markers added (until removed) and the camera, which a
 * move or an animation sets at once. getMarkers() reads the markers back.
 */
public final class GoogleMap {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final List<Marker> markers = new ArrayList<>();
    private int nextMarkerId;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);

    GoogleMap() {
    }

    public Marker addMarker(@NonNull MarkerOptions options) {
        final Marker[] made = new Marker[1];
        made[0] = new Marker("m" + nextMarkerId++, options, () -> {
            synchronized (markers) {
                markers.remove(made[0]);
            }
        });
        synchronized (markers) {
            markers.add(made[0]);
        }
        return made[0];
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(@NonNull CameraUpdate update) {
        apply(update);
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public void clear() {
        synchronized (markers) {
            markers.clear();
        }
    }

    /** Stand-in only: the markers on the map, oldest first. */
    @NonNull
    public List<Marker> getMarkers() {
        synchronized (markers) {
            return Collections.unmodifiableList(new ArrayList<>(markers));
        }
    }

    private void apply(CameraUpdate update) {
        CameraPosition p = update.position;
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
        cameraPosition = new CameraPosition(p.target, zoom, p.tilt, p.bearing);
    }
}
