package co.seldarel.squadr.data.mappers.user

import co.seldarel.squadr.data.entities.user.UserSearchDataEntity
import co.seldarel.squadr.domain.entities.user.UserSearchDomainEntity

fun UserSearchDataEntity.toDomain(): UserSearchDomainEntity {
    return UserSearchDomainEntity(
            id = id,
            fullName = fullName,
            image = image,
            teamName = teamName
    )
}

fun List<UserSearchDataEntity>.toDomain(): List<UserSearchDomainEntity> {
    return map { it.toDomain() }
}
