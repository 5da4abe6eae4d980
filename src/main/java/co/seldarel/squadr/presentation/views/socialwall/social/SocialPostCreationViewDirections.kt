/*
 * Supplies the navigation directions for the post creation screen, a single argument-free action
 * to action_social_post_creation.
 */
package co.seldarel.squadr.presentation.views.socialwall.social

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class SocialPostCreationViewDirections private constructor() {
  companion object {
    fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.action_social_post_creation)
  }
}
