/*
 * Converts user status between data and domain form. The two types differ only in the field name,
 * status on the data side and statusValue on the domain side, and the value passes through
 * unchanged.
 */
package co.seldarel.squadr.data.mappers.user.status

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserStatusDataEntity
import co.seldarel.squadr.domain.entities.user.UserStatusDomainEntity

class UserStatusDataMapper : ViewModelType2<UserStatusDataEntity, UserStatusDomainEntity> {

    override fun toOutput(input: UserStatusDataEntity): UserStatusDomainEntity {
        return UserStatusDomainEntity(
            statusValue = input.status,
        )
    }

    override fun toInput(output: UserStatusDomainEntity): UserStatusDataEntity {
        return UserStatusDataEntity(
            status = output.statusValue,
        )
    }
}
