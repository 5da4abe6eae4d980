/*
 * Describes a social tag by id, name, type, availability and optional points; Java serialization
 * of it also requires the type and availability values to be serializable.
 */
package co.seldarel.squadr.presentation.entities.socialwall

import co.seldarel.squadr.common.entities.SQDSocialTagAvailability
import co.seldarel.squadr.common.entities.SQDSocialTagType
import java.io.Serializable

data class SocialTagPresentationEntity(
    val id: String,
    val name: String,
    val type: SQDSocialTagType,
    val availability: SQDSocialTagAvailability,
    val points: String?,
) : Serializable
