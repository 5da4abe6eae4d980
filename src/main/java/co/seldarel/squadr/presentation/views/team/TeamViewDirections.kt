/*
 * Builds the NavDirections that the team screen navigates with. Each companion factory wraps its
 * arguments in a private NavDirections class, which returns a fixed action id and packs the
 * arguments into a new Bundle on every getArguments call. These classes compare and hash by their
 * argument values, so two directions built from equal arguments are equal. The keys written here
 * must match the keys the destination reads back; for example, TeamViewArgs.fromBundle reads "id"
 * and "hideNavBar".
 */
package co.seldarel.squadr.presentation.views.team

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.common.RankingType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import java.io.Serializable

class TeamViewDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, so getArguments on the returned object supplies an empty Bundle.
         */
        fun navToDefault(): NavDirections = ActionOnlyNavDirections(R.id.y1)

        /**
         * Only options is required. The member array and the three team strings default to null
         * and are still written to the Bundle as null entries under their keys.
         */
        fun navToBottomSheetModalView(
            options: IntArray,
            members: Array<co.seldarel.squadr.presentation.entities.user.UserPresentationEntity>?
                    = null,
            teamName: String? = null,
            teamMemberId: String? = null,
            teamMemberName: String? = null
        ): NavDirections =
            NavToBottomSheetModalView(options, members, teamName, teamMemberId, teamMemberName)

        /**
         * Both arguments are non-null. How type is stored depends on whether RankingType
         * implements Parcelable or Serializable, which NavToRankingView.getArguments decides.
         */
        fun navToRankingView(mainUserTeamId: String, type: RankingType): NavDirections =
            NavToRankingView(mainUserTeamId, type)

        fun navToUserProfileView(id: String?, hideNavBar: Boolean): NavDirections =
            NavToUserProfileView(id, hideNavBar)
    }

    private class NavToUserProfileView(private val id: String?, private val hideNavBar: Boolean) :
        NavDirections {
        override fun getActionId(): Int = R.id.B1

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null id is still written under its key, so a reader that checks
                // containsKey("id") finds it and gets null back from getString.
                result.putString("id", this.id)
                result.putBoolean("hideNavBar", this.hideNavBar)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as NavToUserProfileView

            if (id != other.id) return false
            if (hideNavBar != other.hideNavBar) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash uses a multiplier of 31. A null id counts as 0 and hideNavBar adds 1 or 0,
            // so (null, true) hashes to 1 and (null, false) hashes to 0.
            var result = id?.hashCode() ?: 0
            result = 31 * result + (if (hideNavBar) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "NavToUserProfileView(id=$id, hideNavBar=$hideNavBar)"
        }
    }

    private class NavToBottomSheetModalView(
        private val options: IntArray,
        private val members: Array<co.seldarel.squadr.presentation.entities.user.UserPresentationEntity>?,
        private val teamName: String?,
        private val teamMemberId: String?,
        private val teamMemberName: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.K0

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putIntArray("options", this.options)
                result.putParcelableArray("members", this.members as Array<Parcelable>?)
                result.putString("teamName", this.teamName)
                result.putString("teamMemberId", this.teamMemberId)
                result.putString("teamMemberName", this.teamMemberName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as NavToBottomSheetModalView

            if (options != other.options) return false
            if (members != other.members) return false
            if (teamName != other.teamName) return false
            if (teamMemberId != other.teamMemberId) return false
            if (teamMemberName != other.teamMemberName) return false

            return true
        }

        override fun hashCode(): Int {
            // Arrays are hashed by content here, so every value in options and every entry in
            // members feeds the hash; a null members array counts as 0.
            var result = options.contentHashCode()
            result = 31 * result + (members?.contentHashCode() ?: 0)
            result = 31 * result + (teamName?.hashCode() ?: 0)
            result = 31 * result + (teamMemberId?.hashCode() ?: 0)
            result = 31 * result + (teamMemberName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NavToBottomSheetModalView(options=${options.contentToString()}, members=${members.contentToString()}, teamName=$teamName, teamMemberId=$teamMemberId, teamMemberName=$teamMemberName)"
        }
    }

    private class NavToRankingView(private val mainUserTeamId: String, private val type: RankingType) :
        NavDirections {
        override fun getActionId(): Int = R.id.d1

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key here is "main_user_team_id", not the property name.
                result.putString("main_user_team_id", this.mainUserTeamId)
                // Chooses how to store type by checking the RankingType class at runtime:
                // Parcelable first, then Serializable. If it implements neither, building the
                // arguments throws UnsupportedOperationException rather than leaving the value
                // out.
                if (Parcelable::class.java.isAssignableFrom(RankingType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RankingType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(RankingType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as NavToRankingView

            if (mainUserTeamId != other.mainUserTeamId) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mainUserTeamId.hashCode()
            // type is non-null, so its hashCode is called directly, unlike the nullable fields in
            // the other directions.
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavToRankingView(mainUserTeamId=$mainUserTeamId, type=$type)"
        }
    }
}
