// Stand-in for com.google.android.gms:play-services-maps (BitmapDescriptorFactory): the real map needs Google Play services.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Marker images. */
public final class BitmapDescriptorFactory {
    public static final float HUE_AZURE = 210f;

    private BitmapDescriptorFactory() { }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap, 0f); }

    public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(null, hue); }
}
