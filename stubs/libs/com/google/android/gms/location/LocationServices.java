// Stand-in for com.google.android.gms:play-services-location (LocationServices): the fused provider needs Google Play services.
package com.google.android.gms.location;

import android.content.Context;

/** Entry point to the fused location client. */
public final class LocationServices {
    private LocationServices() { }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
