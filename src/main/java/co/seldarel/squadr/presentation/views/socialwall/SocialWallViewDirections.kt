/*
 * Builds the NavDirections this screen can navigate with. The social wall, blog list and new post
 * directions carry only an action id. The two detail directions also pass a post id as a Bundle
 * argument.
 */
package co.seldarel.squadr.presentation.views.socialwall

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class SocialWallViewDirections private constructor() {
  /**
   * Both detail directions put the id under the same "post_id" key and differ only in their action
   * id. Being data classes, two directions with equal ids compare equal.
   */
  private data class NavToSocialPostDetailsView(
    val postId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToSocialPostDetailsView

    override fun getArguments(): Bundle {
      // A new Bundle is built on each call, so callers never share or alter one another's
      // arguments.
      val result = Bundle()
      result.putString("post_id", this.postId)
      return result
    }
  }

  private data class NavToBlogDetailsView(
    val postId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navToBlogDetailsView

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("post_id", this.postId)
      return result
    }
  }

  companion object {
    public fun actionOnlyToSocialWall(): NavDirections = ActionOnlyNavDirections(R.id.navToSocialWall)

    public fun actionOnlyToBlogList(): NavDirections = ActionOnlyNavDirections(R.id.navToBlogList)

    public fun actionToSocialPostDetailsView(postId: String): NavDirections =
        NavToSocialPostDetailsView(postId)

    public fun actionToBlogDetailsView(postId: String): NavDirections =
        NavToBlogDetailsView(postId)

    public fun actionToNewPost(): NavDirections =
        ActionOnlyNavDirections(R.id.navToSocialPostCreationView)
  }
}
