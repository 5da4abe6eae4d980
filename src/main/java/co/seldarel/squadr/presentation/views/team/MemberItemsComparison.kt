/*
 * Decides whether two list entries are the same member, comparing only their ids.
 */
package co.seldarel.squadr.presentation.views.team

import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity

internal val MemberItemsComparison = { old: UserPresentationEntity, new: UserPresentationEntity ->
    old.id == new.id
}
