/*
 * Decides whether a member row's contents changed, using full equality of the two entities.
 */
package co.seldarel.squadr.presentation.views.team

import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity

internal val MemberContentsComparison = { old: UserPresentationEntity, new: UserPresentationEntity ->
    old == new
}
