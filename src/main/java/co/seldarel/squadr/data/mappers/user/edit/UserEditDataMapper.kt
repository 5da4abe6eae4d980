/*
 * Converts a user's editable profile fields between data and domain entities. toInput and toOutput
 * copy the same four fields under the same names and without checks: first and last name,
 * languageId and isActivityPublic. A value passed one way and back therefore returns with those
 * fields unchanged.
 */
package co.seldarel.squadr.data.mappers.user.edit

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserEditDataEntity
import co.seldarel.squadr.domain.entities.user.UserEditDomainEntity

class UserEditDataMapper : ViewModelType2<UserEditDataEntity, UserEditDomainEntity> {

    override fun toInput(output: UserEditDomainEntity): UserEditDataEntity {
        return UserEditDataEntity(firstName = output.firstName,
                lastName = output.lastName,
                languageId = output.languageId,
                isActivityPublic = output.isActivityPublic)
    }

    override fun toOutput(input: UserEditDataEntity): UserEditDomainEntity {
        return UserEditDomainEntity(firstName = input.firstName,
                lastName = input.lastName,
                languageId = input.languageId,
                isActivityPublic = input.isActivityPublic)
    }
}
