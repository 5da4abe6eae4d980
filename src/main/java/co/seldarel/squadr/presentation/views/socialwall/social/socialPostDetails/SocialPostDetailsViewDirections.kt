/*
 * Builds the navigation action from the post details screen to a bottom sheet modal. The action
 * packs an int array of options and optional members, team name, team member id and team member
 * name into a Bundle. Callers go through the companion factory, which returns the private data
 * class as a plain NavDirections, and the navigation component then reads the action id and
 * arguments from it.
 */
package co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails

import android.os.Bundle
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import java.util.Arrays

class SocialPostDetailsViewDirections private constructor() {
  private data class NavToBottomSheetModalView(
    val options: IntArray,
    val members: Array<UserPresentationEntity>? = null,
    val teamName: String? = null,
    val teamMemberId: String? = null,
    val teamMemberName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.K0

    @Suppress("CHECK_COMPARABLE_TYPES")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Every key is written even when its value is null, so the destination reads null for any
        // optional argument left unset.
        result.putIntArray("options", this.options)
        // putParcelableArray needs UserPresentationEntity to be Parcelable.
        result.putParcelableArray("members", this.members)
        result.putString("teamName", this.teamName)
        result.putString("teamMemberId", this.teamMemberId)
        result.putString("teamMemberName", this.teamMemberName)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NavToBottomSheetModalView) return false

      if (options != other.options) return false
      if (members != other.members) return false
      if (teamName != other.teamName) return false
      if (teamMemberId != other.teamMemberId) return false
      if (teamMemberName != other.teamMemberName) return false

      return true
    }

    override fun hashCode(): Int {
      // The arrays are hashed by content, then each field is folded in with the usual
      // multiply-by-31 step, and a null counts as 0. For options [1], Arrays.hashCode starts at 1
      // and gives 31*1+1 = 32.
      var result = Arrays.hashCode(options)
      result = 31 * result + (members?.let { Arrays.hashCode(it) } ?: 0)
      result = 31 * result + (teamName?.hashCode() ?: 0)
      result = 31 * result + (teamMemberId?.hashCode() ?: 0)
      result = 31 * result + (teamMemberName?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        ("NavToBottomSheetModalView(options=" + Arrays.toString(options) + ", members=" +
            Arrays.toString(members) + ", teamName=" + teamName + ", teamMemberId=" + teamMemberId +
            ", teamMemberName=" + teamMemberName + ")")

  }

  companion object {
    /**
     * The default nulls let a caller pass only options when the sheet needs no member or team
     * data.
     */
    fun navToBottomSheetModalView(
      options: IntArray,
      members: Array<UserPresentationEntity>? = null,
      teamName: String? = null,
      teamMemberId: String? = null,
      teamMemberName: String? = null
    ): NavDirections = NavToBottomSheetModalView(options, members, teamName, teamMemberId,
        teamMemberName)
  }
}
