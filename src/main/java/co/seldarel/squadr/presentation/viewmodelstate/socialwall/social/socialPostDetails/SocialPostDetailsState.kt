/*
 * Models each state the social post details screen can be in as one subclass of a sealed type, so
 * a when over it can cover loading, failure, list refreshes, delete results and opening an image
 * full screen.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import android.os.Bundle
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsAdapterState

sealed class SocialPostDetailsState{

    object Loading: SocialPostDetailsState()
    class Error(val error: SQDError): SocialPostDetailsState()

    class AddSocialPostDetails (val postDetails: List<SocialPostDetailsAdapterState>): SocialPostDetailsState()
    class UpdateLike (val postDetails: List<SocialPostDetailsAdapterState>): SocialPostDetailsState()
    /**
     * Only this state carries a position alongside the full list, naming the one changed row.
     */
    class UpdateCommentLike (val postDetails: List<SocialPostDetailsAdapterState>, val itemPosition: Int): SocialPostDetailsState()
    class DeletePostSuccess (val bundle: Bundle) : SocialPostDetailsState()
    class DeletePostCommentSuccess (val commentCount: String) : SocialPostDetailsState()

    class GoToImageFullScreenActivity (val imageUrl: String): SocialPostDetailsState()

}
