/*
 * Holds the white-label theme settings: six optional colour ints and an optional splash screen
 * string, plus required shape, font, icon pack and register status values.
 */
package co.seldarel.squadr.presentation.entities.environment

import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.common.entities.SQDFont
import co.seldarel.squadr.common.entities.SQDIconPack
import co.seldarel.squadr.common.entities.SQDShape

/**
 * As a data class without Parcelable, its equals and copy cover all eleven fields.
 */
data class WhiteLabelPresentationEntity(
    val primaryColor: Int?,
    val onPrimaryColor: Int?,
    val secondaryColor: Int?,
    val onSecondaryColor: Int?,
    val textLightColor: Int?,
    val textDarkColor: Int?,
    val splashScreen: String?,
    val shape: SQDShape,
    val font: SQDFont,
    val iconPack: SQDIconPack,
    val registerStatus: RegisterStatus,
)
