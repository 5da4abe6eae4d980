// Stand-in for com.google.android.gms:play-services-maps (SupportMapFragment): the real map needs Google Play services.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

/**
 * A fragment holding one map, which draws nothing: it keeps what the app puts on it. The map is
 * handed to each callback on the main thread once asked for, as the real map does when loaded.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** As with the real fragment, a new view brings a new map. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new GoogleMap(this);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
