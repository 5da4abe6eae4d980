/*
 * Bundles the selectable languages with the user's current language code, which may be null.
 */
package co.seldarel.squadr.domain.entities.user

import co.seldarel.squadr.domain.entities.language.LanguageDomainEntity

data class UserLanguageDomainEntity(
    val languages: List<LanguageDomainEntity>,
    val languageCode: String?
)
