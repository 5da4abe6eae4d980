/*
 * Copies user search results field by field into their presentation form, singly or as a list.
 */
package co.seldarel.squadr.presentation.mappers.user

import co.seldarel.squadr.domain.entities.user.UserSearchDomainEntity
import co.seldarel.squadr.presentation.entities.user.UserSearchPresentationEntity

fun UserSearchDomainEntity.toPresentation() = UserSearchPresentationEntity(
        this.id,
        this.fullName,
        this.teamName,
        this.image
)

fun List<UserSearchDomainEntity>.toPresentation() = map {
    it.toPresentation()
}
