/*
 * Course display data; sourceImageResId is an Android resource id, and every field except it,
 * source and type is nullable.
 */
package co.seldarel.squadr.presentation.entities.course

import com.google.android.gms.maps.model.LatLng

data class CoursePresentationEntity(val coordinates : LatLng?, val sourceImageResId : Int,  val source : String, val type : String, val title: String?,val description: String?,val polyline: String?, val difficulty: String?, val duration: String?, val distance: String?)
