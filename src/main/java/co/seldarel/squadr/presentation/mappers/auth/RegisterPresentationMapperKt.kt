package co.seldarel.squadr.presentation.mappers.auth

import co.seldarel.squadr.domain.entities.auth.RegisterDomainEntity
import co.seldarel.squadr.presentation.entities.auth.RegisterPresentationEntity

/**
 * Maps presentation to domain. consentBasics has no domain field and is not carried over.
 */
fun RegisterPresentationEntity.toDomainEntity(): RegisterDomainEntity {
    return RegisterDomainEntity(
        email = email,
        password = password,
        passwordConfirmation = passwordConfirmation,
        firstName = firstName,
        lastName = lastName,
        spaceId = spaceId,
        groupId = groupId,
        languageCode = languageCode,
        consentDataShare = consentDataShare
    )
}
