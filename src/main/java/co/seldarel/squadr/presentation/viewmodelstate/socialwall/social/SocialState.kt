/*
 * Lists the states a social-post screen can observe: loading on or off, an error with its
 * SQDError, a refresh of the whole post list, a change to a single post or like, and a clear
 * signal.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.socialwall.SocialPostDetailsPresentationEntity

sealed class SocialState {
    object Loading : SocialState()
    object HideLoading : SocialState()
    class Error(val error: SQDError): SocialState()
    class UpdateSocialPosts(val socialPosts: List<SocialPostDetailsPresentationEntity>) : SocialState()
    /**
     * Carries the full post list together with the index of the post that changed.
     */
    class UpdateSocialPost(val socialPosts: List<SocialPostDetailsPresentationEntity>, val position: Int) : SocialState()
    class UpdateLike(val position: Int, val socialPosts: List<SocialPostDetailsPresentationEntity>) : SocialState()
    object Clear : SocialState()
}
