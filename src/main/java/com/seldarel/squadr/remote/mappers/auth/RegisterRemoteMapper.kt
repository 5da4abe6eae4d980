package com.seldarel.squadr.remote.mappers.auth

import co.seldarel.squadr.data.entities.auth.RegisterDataEntity
import com.seldarel.squadr.remote.entities.auth.RegisterRemoteEntity

/**
 * Builds the registration request body. Every field keeps its name.
 */
fun RegisterDataEntity.toRemoteEntity(): RegisterRemoteEntity =
    RegisterRemoteEntity(
        email = email,
        password = password,
        passwordConfirmation = passwordConfirmation,
        firstName = firstName,
        lastName = lastName,
        spaceId = spaceId,
        groupId = groupId,
        languageCode = languageCode,
        consentDataShare = consentDataShare,
    )
