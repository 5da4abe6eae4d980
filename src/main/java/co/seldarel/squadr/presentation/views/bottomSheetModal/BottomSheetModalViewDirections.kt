/*
 * Builds the NavDirections that the bottom sheet uses to navigate onward. Four actions carry no
 * arguments and use ActionOnlyNavDirections. The other two wrap a member array in private data
 * classes whose getArguments stores it under "members", the same key
 * BottomSheetModalViewArgs.fromBundle reads.
 */
package co.seldarel.squadr.presentation.views.bottomSheetModal

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity

class BottomSheetModalViewDirections {
    private data class NavToTeamChangeCaptainView(val members: Array<UserPresentationEntity>) :
            NavDirections {
        override fun getActionId(): Int = R.id.u1

        /**
         * Builds a new Bundle on each call, so callers never share one instance.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelableArray("members", members)
            return result
        }
    }

    private data class NavToTeamKickoutView(val members: Array<UserPresentationEntity>) :
            NavDirections {
        override fun getActionId(): Int = R.id.x1

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelableArray("members", members)
            return result
        }
    }

    /**
     * The two data classes are private, so callers can only obtain them through these factory
     * functions.
     */
    companion object {
        fun toTeamOptions(): NavDirections = ActionOnlyNavDirections(R.id.k1)

        fun toTeamMemberOptions(): NavDirections = ActionOnlyNavDirections(R.id.n1)

        fun toChangeCaptainView(members: Array<UserPresentationEntity>): NavDirections =
                NavToTeamChangeCaptainView(members)

        fun toTeamConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.v1)

        fun toTeamDismissal(): NavDirections = ActionOnlyNavDirections(R.id.w1)

        fun toKickoutView(members: Array<UserPresentationEntity>): NavDirections =
                NavToTeamKickoutView(members)
    }
}
