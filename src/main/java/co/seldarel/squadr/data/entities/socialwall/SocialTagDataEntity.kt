/*
 * Social tag definition: id, name, a type and availability from the common entities package, and a
 * points value.
 */
package co.seldarel.squadr.data.entities.socialwall

import co.seldarel.squadr.common.entities.SQDSocialTagAvailability
import co.seldarel.squadr.common.entities.SQDSocialTagType

data class SocialTagDataEntity(
    val id: String,
    val name: String,
    val type: SQDSocialTagType,
    val availability: SQDSocialTagAvailability,
    val points: Int)
