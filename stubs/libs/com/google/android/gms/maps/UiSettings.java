// Stand-in for com.google.android.gms:play-services-maps (UiSettings): the real map needs Google Play services.
package com.google.android.gms.maps;

/** The map's on-screen controls, kept as set. */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean mapToolbarEnabled = true;

    UiSettings() { }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
}
