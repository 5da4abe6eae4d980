package co.seldarel.squadr.presentation.views.socialwall.social.tag

import co.seldarel.squadr.presentation.entities.socialwall.SocialTagPresentationEntity

/**
 * Row kinds of the tag picker: an availability header, then one entry per tag.
 */
sealed class SocialTagsAdapterState {
    data class Section(val label: String) : SocialTagsAdapterState()
    data class Item(val entity: SocialTagPresentationEntity) : SocialTagsAdapterState()
}
