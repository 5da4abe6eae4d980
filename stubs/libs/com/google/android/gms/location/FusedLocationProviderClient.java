// Stand-in for com.google.android.gms:play-services-location (FusedLocationProviderClient): the fused provider needs Google Play services.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Map;
import java.util.HashMap;

/**
 * Locations from Android's LocationManager: the GPS provider, which the app's high-accuracy
 * requests call for (the last known location falls back on the network provider). The caller
 * holds the location permission.
 */
@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    /** Callbacks are registered by identity, whichever client registered them. */
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    private final Context context;
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return Tasks.forResult(location);
    }

    /** A fresh fix (a recent last one counts), or null when none comes in time. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        LocationManagerCompat.getCurrentLocation(manager, LocationManager.GPS_PROVIDER, null,
            ContextCompat.getMainExecutor(context), source::trySetResult);
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(),
            request.getMinUpdateDistanceMeters(), listener, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
