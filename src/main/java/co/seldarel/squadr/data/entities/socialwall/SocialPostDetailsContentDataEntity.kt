/*
 * Detailed social post body: optional message text plus a possibly empty image list.
 */
package co.seldarel.squadr.data.entities.socialwall

data class SocialPostDetailsContentDataEntity(
    val message: String?,
    val images: List<String>)
