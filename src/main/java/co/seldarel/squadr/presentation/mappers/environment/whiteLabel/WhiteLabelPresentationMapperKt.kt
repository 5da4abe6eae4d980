/*
 * Converts white label settings for the presentation layer. Each colour string that is present is
 * parsed into a packed colour int, and a null colour stays null. All other settings pass through
 * unchanged.
 */
package co.seldarel.squadr.presentation.mappers.environment.whiteLabel

import android.graphics.Color

import co.seldarel.squadr.domain.entities.environment.WhiteLabelDomainEntity
import co.seldarel.squadr.presentation.entities.environment.WhiteLabelPresentationEntity

/**
 * A colour string that is present but unparseable makes Color.parseColor throw
 * IllegalArgumentException, which fails the whole conversion.
 */
fun WhiteLabelDomainEntity.toPresentation(): WhiteLabelPresentationEntity =
    WhiteLabelPresentationEntity(
        primaryColor = primaryColor?.let { Color.parseColor(it) },
        onPrimaryColor = onPrimaryColor?.let { Color.parseColor(it) },
        secondaryColor = secondaryColor?.let { Color.parseColor(it) },
        onSecondaryColor = onSecondaryColor?.let { Color.parseColor(it) },
        textLightColor = textLightColor?.let { Color.parseColor(it) },
        textDarkColor = textDarkColor?.let { Color.parseColor(it) },
        splashScreen = splashScreen,
        shape = shape,
        font = font,
        iconPack = iconPack,
        registerStatus = registerStatus
    )
