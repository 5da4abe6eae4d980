/*
 * A thin domain layer over the user and environment repositories, where most methods pass the call
 * straight through and return the repository's result unchanged. The exceptions combine the user
 * with the language list, build the option set for a user's bottom sheet, and compare an id with
 * the current user's. The boost path chains a boost with a stats fetch.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.domain.entities.BottomSheetModalOptions
import co.seldarel.squadr.domain.entities.user.UserDomainEntity
import co.seldarel.squadr.domain.entities.user.UserEditDomainEntity
import co.seldarel.squadr.domain.entities.user.UserLanguageDomainEntity
import co.seldarel.squadr.domain.entities.user.UserStatsDomainEntity
import co.seldarel.squadr.domain.interfaces.EnvironmentRepositorySource
import co.seldarel.squadr.domain.interfaces.UserRepositorySource

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge

class UserUseCase(
    private val userRepository: UserRepositorySource,
    private val environmentRepository: EnvironmentRepositorySource
) {

    fun deleteAccount() =
        userRepository.deleteAccount()

    fun getDistanceUnits(locale: Locale) =
        userRepository.getDistanceUnits(locale)

    fun getDistanceUnitsFlow() =
        environmentRepository.getDistanceUnits()

    fun getCurrentUserId(): String? = userRepository.getUserId()

    fun getUserTeamId() =
        userRepository.getUserTeamId()


    fun getUser(
        id: String? = null
    ): Flow<UserDomainEntity> =
        userRepository.getUser(id)

    /**
     * combine waits until both the user and the language list have emitted, then emits again
     * whenever either changes, pairing the latest languages with the user's language code.
     */
    fun getUserLanguage() =
        getUser().combine(
            environmentRepository.getLanguages()
        ) { user, userLanguages ->
            UserLanguageDomainEntity(
                languages = userLanguages,
                languageCode = user.languageCode
            )
        }


    /**
     * The main user gets four options: team leave, activity accessibility, account details and
     * close. Anyone else gets an array holding only CLOSE, whichever branch is taken. A null
     * userTeamId skips the team comparison.
     */
    fun getBottomSheetOptions(userTeamId: String?, isMainUser: Boolean): IntArray {
        return if (isMainUser) {
            intArrayOf(
                BottomSheetModalOptions.TEAM_LEAVE.value,
                BottomSheetModalOptions.USER_ACTIVITY_ACCESSIBILITY.value,
                BottomSheetModalOptions.USER_ACCOUNT_DETAILS.value,
                BottomSheetModalOptions.CLOSE.value
            )
        } else if (userTeamId != null && userRepository.getUserTeamId() == userTeamId) {
            when (userRepository.isCaptain()) {
                true -> intArrayOf(
                    BottomSheetModalOptions.CLOSE.value
                )
                else -> intArrayOf(
                    BottomSheetModalOptions.CLOSE.value
                )
            }
        } else {
            intArrayOf(
                BottomSheetModalOptions.CLOSE.value
            )
        }
    }


    fun getUserStats(id: String?): Flow<UserStatsDomainEntity> =
        userRepository.getUserStats(id)

    /**
     * A null id counts as the current user, so the result is true for it.
     */
    fun isCurrentUser(userId: String?) =
        userId == null || userRepository.getUserId() == userId

    fun updateUser(user: UserEditDomainEntity) =
        userRepository.updateUser(user)

    fun saveDistanceUnit(id: String) =
        userRepository.saveDistanceUnit(id)

    fun changePassword(oldPassword: String, password: String) =
        userRepository.changePassword(oldPassword, password)

    /**
     * Stats are requested only after boostUser emits, once per emission, and the resulting stats
     * flows are merged. If the boost flow emits nothing, no stats are requested.
     */
    fun postBoost(id: String): Flow<UserStatsDomainEntity> =
        userRepository.boostUser(id).flatMapMerge {
            getUserStats(id)
        }


    fun boostUser(id: String): Flow<Boolean> = userRepository.boostUser(id)

    fun uploadPhoto(photoPath: String) =
        userRepository.uploadUserPhoto(photoPath)

    fun searchUsers(searchText: String?, limit: Int?, offset: Int?) =
        userRepository.searchUsers(searchText, limit, offset)
}
