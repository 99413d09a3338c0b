// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model): a marker's image.
package com.google.android.gms.maps.model;

/** Names the drawable resource the marker image comes from. */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: the drawable resource id given to BitmapDescriptorFactory.fromResource. */
    public int getResourceId() {
        return resourceId;
    }
}
