/*
 * Wraps a latitude and longitude as a ClusterItem, so points can be grouped into map clusters.
 */
package co.seldarel.squadr.presentation.entities.course

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class CourseClusterItem(lat : Double, lng : Double): ClusterItem{
    /**
     * The LatLng is built once, so getPosition returns the same object on every call.
     */
    private val latLng = LatLng(lat, lng)

    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getPosition(): LatLng {
        return latLng
    }
}
