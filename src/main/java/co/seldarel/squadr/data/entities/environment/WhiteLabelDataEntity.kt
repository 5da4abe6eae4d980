/*
 * Immutable record of one white-label configuration: branding colours and styles, support contact,
 * Strava, Garmin and Fitbit credentials, legal and help links, registration status and the
 * analytics flag.
 */
package co.seldarel.squadr.data.entities.environment

import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.common.entities.SQDFont
import co.seldarel.squadr.common.entities.SQDIconPack
import co.seldarel.squadr.common.entities.SQDShape

/**
 * No field has a default, so every construction passes each nullable field, even as null;
 * supportName is private and unreadable outside the class, yet it still counts in the generated
 * equals, hashCode, toString and copy.
 */
data class WhiteLabelDataEntity(
    val name: String,
    val primaryColor: String?,
    val onPrimaryColor: String?,
    val secondaryColor: String?,
    val onSecondaryColor: String?,
    val textLightColor: String?,
    val textDarkColor: String?,
    val splashScreen: String?,
    val supportEmail: String,
    private val supportName: String,
    val shape: SQDShape,
    val font: SQDFont,
    val iconPack: SQDIconPack,
    val stravaClientId: String?,
    val stravaClientSecret: String?,
    val stravaRedirectUri: String?,
    val garminKey: String?,
    val garminSecret: String?,
    val fitbitId: String?,
    val fitbitSecret: String?,
    val fitbitUri: String?,
    val logoUrl: String?,
    val faqUrl: String?,
    val cguUrl: String?,
    val privacyUrl: String?,
    val registerStatus: RegisterStatus,
    val isAnalyticsEnabled: Boolean
)
