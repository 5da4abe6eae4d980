/*
 * Copies a white-label branding configuration (name, colours, splash screen, shape, font, icon
 * pack and register status) from the data layer to the domain layer one field at a time.
 */
package co.seldarel.squadr.data.mappers.environment.whiteLabel

import co.seldarel.squadr.data.entities.environment.WhiteLabelDataEntity
import co.seldarel.squadr.domain.entities.environment.WhiteLabelDomainEntity

/**
 * No field is renamed or transformed, so a field added to either entity has to be added here too.
 */
fun WhiteLabelDataEntity.toWhiteLabelDomainEntity(): WhiteLabelDomainEntity {
    return WhiteLabelDomainEntity(
        name = this.name,
        primaryColor = this.primaryColor,
        onPrimaryColor = this.onPrimaryColor,
        secondaryColor = this.secondaryColor,
        onSecondaryColor = this.onSecondaryColor,
        textLightColor = this.textLightColor,
        textDarkColor = this.textDarkColor,
        splashScreen = this.splashScreen,
        shape = this.shape,
        font = this.font,
        iconPack = this.iconPack,
        registerStatus = this.registerStatus
    )
}
