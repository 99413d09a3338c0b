// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model): the Maps SDK needs the Play services app.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
