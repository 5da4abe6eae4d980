/*
 * Converts full user profiles between remote and data entities. Reading fills absent values with
 * defaults and merges the two image fields into one photo; writing copies photo back into both
 * image fields, so a round trip does not restore the remote entity exactly.
 */
package com.seldarel.squadr.remote.mappers.user.informations

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserDataEntity
import com.seldarel.squadr.remote.entities.user.UserRemoteEntity

class UserRemoteMapper : ViewModelType2<UserRemoteEntity, UserDataEntity> {
    /**
     * Null flags become false and null counts or points become 0; for example, a null boostCount
     * and a null isCaptain read as 0 and false, and toInput then sends those back as explicit
     * values.
     */
    override fun toOutput(input: UserRemoteEntity): UserDataEntity {
        val result = with(input) {
            UserDataEntity(
                id = id,
                email = email,
                photo = publicImage ?: image,
                firstName = firstName,
                lastName = lastName,
                isActivityPublic = isActivityPublic ?: false,
                boostCount = boostCount ?: 0,
                isBoostable = isBoostable ?: false,
                isCaptain = isCaptain ?: false,
                languageCode = languageCode,
                teamId = teamId,
                teamName = teamName ?: "",
                points = points ?: 0,
                entityId = entityId
            )
        }
        return result
    }
    fun toUserDataList(list : List<UserRemoteEntity>): List<UserDataEntity> = mapAllToOutput(list)

    /**
     * Both image and publicImage receive photo, so with publicImage null and image set, the output
     * carries that image in both fields.
     */
    override fun toInput(output: UserDataEntity): UserRemoteEntity =
            with(output) {
                UserRemoteEntity(
                        id = id,
                        email = email,
                        image = photo,
                        publicImage = photo,
                        firstName = firstName,
                        lastName = lastName,
                        isActivityPublic = isActivityPublic,
                        boostCount = boostCount,
                        isBoostable = isBoostable,
                        isCaptain = isCaptain,
                        languageCode = languageCode,
                        teamId = teamId,
                        teamName = teamName,
                        points = points,
                        entityId = entityId
                )
            }
}
