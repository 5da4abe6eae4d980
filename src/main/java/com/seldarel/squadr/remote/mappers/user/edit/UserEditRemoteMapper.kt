/*
 * Converts the user edit payload between remote and data entities in both directions; the name and
 * activity-visibility fields copy straight across, while the language field changes its name
 * between layers.
 */
package com.seldarel.squadr.remote.mappers.user.edit

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserEditDataEntity
import com.seldarel.squadr.remote.entities.user.UserEditRemoteEntity

class UserEditRemoteMapper : ViewModelType2<UserEditRemoteEntity, UserEditDataEntity> {
    /**
     * languageCode on the remote side becomes languageId on the data side, and toInput renames it
     * back, so both directions must change together if this field changes.
     */
    override fun toOutput(input: UserEditRemoteEntity): UserEditDataEntity = with(input) {
        UserEditDataEntity(
                firstName = firstName,
                lastName = lastName,
                isActivityPublic = isActivityPublic,
                languageId = languageCode
        )
    }

    override fun toInput(output: UserEditDataEntity): UserEditRemoteEntity =
            with(output) {
                UserEditRemoteEntity(
                        firstName = firstName,
                        lastName = lastName,
                        isActivityPublic = isActivityPublic,
                        languageCode = languageId
                )
            }
}
