package co.seldarel.squadr.data.mappers.user

import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserDataEntity
import co.seldarel.squadr.domain.entities.user.UserDomainEntity

class UserDataMapper : ViewModelType2<UserDataEntity, UserDomainEntity> {

    override fun toInput(output: UserDomainEntity): UserDataEntity {
        return UserDataEntity(id = output.id,
                firstName = output.firstName,
                lastName = output.lastName,
                email = output.email,
                photo = output.photoURL,
                teamId = output.teamId,
                teamName = output.teamName,
                isActivityPublic = output.isActivityPublic,
                boostCount = output.boostCount,
                isBoostable = output.isBoostable,
                isCaptain = output.isCaptain,
                languageCode = output.languageCode,
                points = output.points,
                entityId = output.entityId)
    }

    fun toDomainList(input: List<UserDataEntity>): List<UserDomainEntity> {
        return mapAllToOutput(input)
    }

    override fun toOutput(input: UserDataEntity): UserDomainEntity {
        // fullName joins the two names with one space, so firstName Ana and lastName Lee give "Ana
        // Lee". When ifNonNull2 returns null, the elvis operator turns the result into an empty
        // string, so fullName is never null.
        val fullName = Utils.ifNonNull2(input.firstName, input.lastName) { fistNameSafe, lastNameSafe -> "$fistNameSafe $lastNameSafe" }
                ?: ""
        return UserDomainEntity(id = input.id,
                firstName = input.firstName,
                lastName = input.lastName,
                email = input.email,
                photoURL = input.photo,
                fullName = fullName,
                teamId = input.teamId,
                teamName = input.teamName,
                isActivityPublic = input.isActivityPublic,
                boostCount = input.boostCount,
                isBoostable = input.isBoostable,
                isCaptain = input.isCaptain,
                languageCode = input.languageCode,
                points = input.points,
                entityId = input.entityId)
    }
}
