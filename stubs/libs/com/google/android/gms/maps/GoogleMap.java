// Stand-in for com.google.android.gms:play-services-maps (GoogleMap): the real map needs Google Play services.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * A map that keeps its camera, markers and polylines, and calls its listeners as the real one
 * does: camera moves report to the move and idle listeners, a marker tap to the click listener.
 * Its size is its fragment's view, or the screen before the view is laid out.
 */
public final class GoogleMap {
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    static final float MAX_ZOOM = 21f;

    private final SupportMapFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private float minZoom = 2f;
    private boolean myLocationEnabled;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    /** Width and height of the map in dp. */
    float[] sizeDp() {
        View view = fragment.getView();
        float density = Resources.getSystem().getDisplayMetrics().density;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            return new float[] {view.getWidth() / density, view.getHeight() / density};
        }
        return new float[] {
            Resources.getSystem().getDisplayMetrics().widthPixels / density,
            Resources.getSystem().getDisplayMetrics().heightPixels / density
        };
    }

    public CameraPosition getCameraPosition() { return camera; }

    public float getMaxZoomLevel() { return MAX_ZOOM; }

    public void setMinZoomPreference(float minZoom) { this.minZoom = minZoom; }

    public Projection getProjection() { return new Projection(camera, sizeDp()); }

    public UiSettings getUiSettings() { return uiSettings; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * Stores the flag without checking location permission, unlike the real map, which throws
     * SecurityException when that permission is missing.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    /**
     * Padding is ignored here, so the projection and newLatLngBounds use the whole view; the real
     * map insets its camera target and controls by this padding.
     */
    public void setPadding(int left, int top, int right, int bottom) { }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.positionOn(this);
        float zoom = Math.max(minZoom, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        handler.post(() -> {
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    /**
     * Jumps at once and reports as moveCamera does; the real map animates over time.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) handler.post(callback::onMapLoaded);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) { cameraMoveListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    /**
     * This stub drops drag and info window click listeners and the info window adapter; the real
     * map keeps and calls them.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) { }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    /** The polylines on the map, in the order they were added. */
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    /** A tap on the marker: the click listener has it first; otherwise the camera centres on it. */
    public void clickMarker(Marker marker) {
        // The real GoogleMap has no such method; it takes marker taps from the screen.
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
        marker.showInfoWindow();
    }
}
