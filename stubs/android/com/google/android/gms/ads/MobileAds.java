// Stand-in for Google's ads SDK (com.google.android.gms.ads.MobileAds), an ad service that can't be had here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
