// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps): told when a map can be used.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
