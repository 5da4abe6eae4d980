// Stand-in for com.google.android.gms:play-services-maps (BitmapDescriptor): the real map needs Google Play services.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker image: a bitmap, or the default marker in a hue (bitmap null). */
public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
