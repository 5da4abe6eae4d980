/*
 * Builds the data-layer white-label configuration from the remote one, deriving a shape and a
 * registration status from boolean flags and resolving the font and icon pack through their
 * fromValue lookups.
 */
package com.seldarel.squadr.remote.mappers.environment.whiteLabel

import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.common.entities.SQDFont
import co.seldarel.squadr.common.entities.SQDIconPack
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.data.entities.environment.WhiteLabelDataEntity
import com.seldarel.squadr.remote.entities.environment.WhiteLabelRemoteEntity

fun WhiteLabelRemoteEntity.toWhiteLabelDataEntity(): WhiteLabelDataEntity {
    // The square-design flag selects SQUARE, otherwise ROUNDED.
    val sqdShape = if(isSquareDesign) SQDShape.SQUARE else SQDShape.ROUNDED
    // If account creation is off or neither space is enabled, the status is FORBIDDEN; otherwise
    // public only gives WITHOUT_CODE, private only gives MANDATORY_CODE, and both give
    // OPTIONAL_CODE.
    val registerStatus =
        if(isAllowUserAccountCreation && (isPublicSpace || isPrivateSpace))
            if(isPublicSpace && !isPrivateSpace) RegisterStatus.WITHOUT_CODE
            else if(!isPublicSpace && isPrivateSpace) RegisterStatus.MANDATORY_CODE
            else if(isPublicSpace && isPrivateSpace) RegisterStatus.OPTIONAL_CODE
            else RegisterStatus.UNDEFINED
        else RegisterStatus.FORBIDDEN
    // Arguments are positional, so their order must match the data constructor's parameters.
    return WhiteLabelDataEntity(
        name, primaryColor, onPrimaryColor, secondaryColor,
        onSecondaryColor, textLightColor, textDarkColor,
        splashScreen, supportEmail,
        supportName, sqdShape, SQDFont.fromValue(font), SQDIconPack.fromValue(iconPackName), stravaClientId, stravaClientSecret, stravaRedirectUri,
        garminKey, garminSecret, fitbitId, fitbitSecret, fitbitUri,
        logoUrl, faqUrl, cguUrl, privacyUrl, registerStatus, isAnalyticsEnabled
    )
}
