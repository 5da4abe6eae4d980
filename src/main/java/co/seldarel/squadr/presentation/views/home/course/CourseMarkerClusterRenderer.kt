/*
 * Draws course markers on a Google Map through the maps clustering library. Cluster bubbles take
 * the app's secondary color, five or more overlapping items merge into one cluster, and each
 * single item gets a small drawable icon scaled from dp to pixels.
 */
package co.seldarel.squadr.presentation.views.home.course

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.course.CourseClusterItem
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.utils.Utils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class CourseMarkerClusterRenderer(
    private val context: Context?,
    private val resourcesManager: ResourcesManager,
    map: GoogleMap?,
    clusterManager: ClusterManager<CourseClusterItem>?
): DefaultClusterRenderer<CourseClusterItem>(context, map, clusterManager) {
    /**
     * Returns the same color for every cluster size, so the bubble color does not change with the
     * count.
     */
    override fun getColor(clusterSize: Int): Int {
        return resourcesManager.secondaryColor
    }

    // Markers are grouped only when more than four of them overlap
    override fun shouldRenderAsCluster(cluster: Cluster<CourseClusterItem>): Boolean {
        return cluster.size > 4
    }

    override fun onBeforeClusterItemRendered(item: CourseClusterItem, markerOptions: MarkerOptions) {
        // Without a context the marker options are left untouched and no custom icon is set.
        context?.let {
            // 14 by 20 dp is converted to pixels for the current screen and truncated by toInt, so
            // the icon keeps the same physical size across densities.
            val width = Utils.dpToPx(it, 14F).toInt()
            val height = Utils.dpToPx(it, 20F).toInt()
            // If the drawable cannot be loaded, the chain yields null and that null is what is
            // passed to icon.
            markerOptions.icon(
                ContextCompat.getDrawable(it, R.drawable.ic_course_marker)?.toBitmap(width, height)?.let { bitmap ->
                    BitmapDescriptorFactory.fromBitmap(bitmap)
                }
            )
        }
    }
}
