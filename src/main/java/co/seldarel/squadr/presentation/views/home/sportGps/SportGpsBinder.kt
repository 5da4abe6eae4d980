/*
 * Wraps a weak reference to the location service so bound clients can reach it.
 */
package co.seldarel.squadr.presentation.views.home.sportGps

import android.os.Binder
import java.lang.ref.WeakReference

class SportGpsBinder(val service: WeakReference<SportGpsLocationService>) : Binder()
