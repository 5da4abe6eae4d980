/*
 * Groups the branding settings for one white-label environment as an immutable value: its name,
 * colour strings, splash screen, shape, font, icon pack and registration status.
 */
package co.seldarel.squadr.domain.entities.environment

import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.common.entities.SQDFont
import co.seldarel.squadr.common.entities.SQDIconPack
import co.seldarel.squadr.common.entities.SQDShape

/**
 * The colour and splash screen fields are nullable, but shape, font, icon pack and register status
 * must be supplied when constructing.
 */
data class WhiteLabelDomainEntity(
    val name: String,
    val primaryColor: String?,
    val onPrimaryColor: String?,
    val secondaryColor: String?,
    val onSecondaryColor: String?,
    val textLightColor: String?,
    val textDarkColor: String?,
    val splashScreen: String?,
    val shape: SQDShape,
    val font: SQDFont,
    val iconPack: SQDIconPack,
    val registerStatus: RegisterStatus
)
