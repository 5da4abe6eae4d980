/*
 * Merges several single-comment flows into one flow of lists with kotlinx combine; each list holds
 * the latest value of every flow, in array order.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.domain.entities.socialwall.SocialPostCommentDomainEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CombinedCommentsFlow(
    private val flows: Array<Flow<SocialPostCommentDomainEntity>>
) : Flow<List<SocialPostCommentDomainEntity>> by combine(*flows, transform = Array<SocialPostCommentDomainEntity>::toList)
