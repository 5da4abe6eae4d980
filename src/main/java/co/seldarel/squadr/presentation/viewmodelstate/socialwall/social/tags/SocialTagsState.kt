/*
 * Models what the social tags screen can show: a ready list of headers and tags, a loading state,
 * or a failure carrying an SQDError.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.views.socialwall.social.tag.SocialTagsAdapterState

sealed class SocialTagsState {
    class UpdateTags(val tags: List<SocialTagsAdapterState>): SocialTagsState()
    object Loading : SocialTagsState()
    class Error(val error: SQDError): SocialTagsState()
}
