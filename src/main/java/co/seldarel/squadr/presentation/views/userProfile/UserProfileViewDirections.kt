/*
 * Builds the NavDirections for each navigation action leaving the profile screen. Each companion
 * factory wraps its arguments in a private data class. Its getActionId gives the action resource,
 * and its getArguments copies the fields into a fresh Bundle under fixed string keys on every
 * call. RankingType and ChatType values are stored as Parcelable or Serializable, depending on
 * which interface their class implements.
 */
package co.seldarel.squadr.presentation.views.userProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.common.RankingType
import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import java.io.Serializable

/**
 * The private constructor leaves the companion's factory functions as the only way to get
 * directions.
 */
class UserProfileViewDirections private constructor() {
  /**
   * Data class equality compares the two array fields by reference, so two instances holding
   * arrays with equal contents are not equal.
   */
  private data class NavToBottomSheetModalView(
    val options: IntArray,
    val members: Array<UserPresentationEntity>? = null,
    val teamName: String? = null,
    val teamMemberId: String? = null,
    val teamMemberName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToBottomSheetModalView

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putIntArray("options", this.options)
        // A null members array, like any null optional string below, is stored as a null entry
        // under its key rather than left out.
        result.putParcelableArray("members", this.members)
        result.putString("teamName", this.teamName)
        result.putString("teamMemberId", this.teamMemberId)
        result.putString("teamMemberName", this.teamMemberName)
        return result
      }
  }

  private data class NavToRankingView(
    val mainUserTeamId: String,
    val type: RankingType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToRankingView

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("main_user_team_id", this.mainUserTeamId)
        // The interface check runs on each getArguments call and Parcelable is tried first; an
        // enum, being Serializable, takes the second branch, and a type with neither throws here
        // rather than when the directions are created.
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
  }

  private data class NavToUserActivityHistoryView(
    val activityId: String,
    val activityType: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToUserActivityHistoryView

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("activity_id", this.activityId)
        result.putString("activity_type", this.activityType)
        return result
      }
  }

  private data class NavToChatConversationView(
    val id: String,
    val type: ChatType,
    val name: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToChatConversationView

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        // ChatType goes through the same Parcelable-then-Serializable check as RankingType above.
        if (Parcelable::class.java.isAssignableFrom(ChatType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ChatType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("name", this.name)
        return result
      }
  }

  companion object {
    fun toBottomSheetModalView(
      options: IntArray,
      members: Array<UserPresentationEntity>? = null,
      teamName: String? = null,
      teamMemberId: String? = null,
      teamMemberName: String? = null
    ): NavDirections = NavToBottomSheetModalView(options, members, teamName, teamMemberId,
        teamMemberName)

    fun toRankingView(mainUserTeamId: String, type: RankingType): NavDirections =
        NavToRankingView(mainUserTeamId, type)

    fun toUserActivityHistoryView(activityId: String, activityType: String): NavDirections =
        NavToUserActivityHistoryView(activityId, activityType)

    fun toChatConversationView(
      id: String,
      type: ChatType,
      name: String
    ): NavDirections = NavToChatConversationView(id, type, name)

    /**
     * Navigates by action id alone, with an empty argument Bundle.
     */
    fun toActionOnly(): NavDirections =
        ActionOnlyNavDirections(R.id.navToActionOnly)
  }
}
