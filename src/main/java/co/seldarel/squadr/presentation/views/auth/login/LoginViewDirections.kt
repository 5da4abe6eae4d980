/*
 * Builds the NavDirections used to leave the login screen: four companion factories wrap a bare
 * action id, and two private classes each carry one argument in a Bundle under a fixed key.
 * Because those classes are private, callers can only obtain them through
 * toOnBoardingTeamSelection and toOnBoardingProfile and see them only as NavDirections. Their
 * equals and hashCode depend only on the argument value, so two directions with the same value
 * compare equal.
 */
package co.seldarel.squadr.presentation.views.auth.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class LoginViewDirections {
    private class NavToOnBoardingProfileView(private val spaceCode: String) : NavDirections {
        override fun getActionId(): Int {
                return R.id.U0
            }
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key string is the contract with whichever destination reads the argument, so
                // renaming it on one side only breaks the lookup.
                result.putString("space_code", spaceCode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavToOnBoardingProfileView) return false
            // Instances are equal whenever their spaceCode strings are equal, whatever their
            // identity.
            if (spaceCode != other.spaceCode) return false
            return true
        }

        override fun hashCode(): Int {
            return spaceCode.hashCode()
        }

        override fun toString(): String {
            return "NavToOnBoardingProfileView(spaceCode=${spaceCode})"
        }
    }

    private class NavToOnBoardingTeamSelectionView(private val isKick: Boolean) : NavDirections {
        override fun getActionId(): Int {
                return R.id.a1
            }
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("is_kick", isKick)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavToOnBoardingTeamSelectionView) return false
            if (isKick != other.isKick) return false
            return true
        }

        override fun hashCode(): Int {
            // Gives 1 for true and 0 for false, which agrees with equals comparing only isKick.
            val result = if (isKick) 1 else 0
            return result
        }

        override fun toString(): String {
            return "NavToOnBoardingTeamSelectionView(isKick=${isKick})"
        }
    }

    companion object {
        fun toActionQ0(): NavDirections = ActionOnlyNavDirections(R.id.Q0)

        fun toActionT0(): NavDirections = ActionOnlyNavDirections(R.id.T0)

        fun toActionV0(): NavDirections = ActionOnlyNavDirections(R.id.V0)

        fun toActionH1(): NavDirections = ActionOnlyNavDirections(R.id.h1)

        /**
         * Called with no argument, the Bundle still carries is_kick, set to false.
         */
        fun toOnBoardingTeamSelection(isKick: Boolean = false): NavDirections =
                NavToOnBoardingTeamSelectionView(isKick)

        /**
         * Called with no argument, space_code is still put into the Bundle, holding the default
         * value.
         */
        fun toOnBoardingProfile(spaceCode: String = ""): NavDirections =
                NavToOnBoardingProfileView(spaceCode)
    }
}
