/*
 * Provides a flow that fetches every listed user, throws on a failed Result, and maps the list to
 * domain entities.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.data.interfaces.UserDataSource
import co.seldarel.squadr.data.mappers.user.UserDataMapper
import co.seldarel.squadr.domain.entities.user.UserDomainEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getAllUsers(userDataSource: UserDataSource): Flow<List<UserDomainEntity>> = flow {
    emit(UserDataMapper().toDomainList(userDataSource.listUsers().getOrThrow()))
}
