/*
 * Lists the states of the tag filter screen: loading, the map from each tag to its checked flag, a
 * signal to apply the chosen filter, and an error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.filter

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.socialwall.SocialTagDomainEntity

sealed class SocialTagFilterState {
    object Loading : SocialTagFilterState()
    class UpdateTags(val tags: HashMap<SocialTagDomainEntity, Boolean>) : SocialTagFilterState()
    object Apply : SocialTagFilterState()
    class Error(val error: SQDError): SocialTagFilterState()
}
