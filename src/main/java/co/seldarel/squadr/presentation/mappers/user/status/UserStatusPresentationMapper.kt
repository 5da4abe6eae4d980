/*
 * Converts between the domain and presentation forms of a user status in both directions, keyed
 * only on the status value.
 */
package co.seldarel.squadr.presentation.mappers.user.status

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.domain.entities.user.UserStatusDomainEntity
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity

class UserStatusPresentationMapper : ViewModelType2<UserStatusDomainEntity, UserStatusPresentationEntity> {
    override fun toOutput(input: UserStatusDomainEntity): UserStatusPresentationEntity {
        // The presentation entity is chosen by statusValue, so the domain status value alone
        // decides the result.
        return UserStatusPresentationEntity.fromValue(input.statusValue)
    }

    override fun toInput(output: UserStatusPresentationEntity): UserStatusDomainEntity {
        // Only statusValue is carried back, so any other presentation state is lost on the way
        // back.
        return UserStatusDomainEntity(statusValue = output.statusValue)
    }
}
