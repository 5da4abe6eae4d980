/*
 * Maps registration input from the domain layer down to the data layer, the reverse direction of
 * the other mappers here.
 */
package co.seldarel.squadr.data.mappers.auth

import co.seldarel.squadr.data.entities.auth.RegisterDataEntity
import co.seldarel.squadr.domain.entities.auth.RegisterDomainEntity

fun RegisterDomainEntity.toDataEntity(): RegisterDataEntity {
    // Named arguments copy each field one to one, including the consent flag, so nothing is
    // derived or checked.
    return RegisterDataEntity(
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
