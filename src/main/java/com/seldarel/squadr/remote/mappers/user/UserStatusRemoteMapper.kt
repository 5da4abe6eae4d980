/*
 * Converts a user status between its remote and data entity in both directions; status is the only
 * field and it is copied unchanged, so each direction undoes the other.
 */
package com.seldarel.squadr.remote.mappers.user

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserStatusDataEntity
import com.seldarel.squadr.remote.entities.user.UserStatusRemoteEntity

class UserStatusRemoteMapper: ViewModelType2<UserStatusRemoteEntity, UserStatusDataEntity> {
    override fun toOutput(input: UserStatusRemoteEntity): UserStatusDataEntity = with(input) {
        UserStatusDataEntity(
                status = status
        )
    }

    override fun toInput(output: UserStatusDataEntity): UserStatusRemoteEntity = with(output) {
        UserStatusRemoteEntity(
                status = status
        )
    }
}
