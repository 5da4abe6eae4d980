// Stand-in for com.google.android.gms:play-services-maps (Projection): the real map needs Google Play services.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * The region a camera shows on a map of a given size, in the Web Mercator projection of 256 dp
 * tiles: at zoom z the world is 256 * 2^z dp wide. Tilt and bearing are not taken into account.
 */
public final class Projection {
    private final CameraPosition camera;
    private final float[] sizeDp;

    Projection(CameraPosition camera, float[] sizeDp) {
        this.camera = camera;
        this.sizeDp = sizeDp;
    }

    static double x(double lng) { return (lng + 180) / 360; }

    static double y(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng latLng(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        double world = 256 * Math.pow(2, camera.zoom);
        double cx = x(camera.target.longitude), cy = y(camera.target.latitude);
        double dx = sizeDp[0] / 2 / world, dy = sizeDp[1] / 2 / world;
        LatLng nearLeft = latLng(cx - dx, cy + dy), nearRight = latLng(cx + dx, cy + dy);
        LatLng farLeft = latLng(cx - dx, cy - dy), farRight = latLng(cx + dx, cy - dy);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
