// Stand-in for com.google.android.gms:play-services-maps (CameraUpdate): the real map needs Google Play services.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, worked out against the map it is applied to. */
public final class CameraUpdate {
    interface Move { CameraPosition on(GoogleMap map); }

    private final Move move;

    CameraUpdate(Move move) { this.move = move; }

    CameraPosition positionOn(GoogleMap map) { return move.on(map); }
}
