// Stand-in for com.google.android.gms:play-services-maps (CameraUpdateFactory): the real map needs Google Play services.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** The camera moves the app asks for. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(target, zoom, 0f, 0f));
    }

    /** Centres the bounds with the greatest zoom that shows them inside padding px of the edges. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            float[] size = map.sizeDp();
            float paddingDp = padding / android.content.res.Resources.getSystem().getDisplayMetrics().density;
            double width = Projection.x(bounds.northeast.longitude) - Projection.x(bounds.southwest.longitude);
            if (width < 0) width += 1;
            double height = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
            double zoom = GoogleMap.MAX_ZOOM;
            if (width > 0) zoom = Math.min(zoom, log2(Math.max(1, size[0] - 2 * paddingDp) / (256 * width)));
            if (height > 0) zoom = Math.min(zoom, log2(Math.max(1, size[1] - 2 * paddingDp) / (256 * height)));
            return new CameraPosition(bounds.getCenter(), (float) zoom, 0f, 0f);
        });
    }

    private static double log2(double value) { return Math.log(value) / Math.log(2); }
}
