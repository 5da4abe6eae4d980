/*
 * Copies a language's code and name from the domain entity into the presentation entity through
 * the ViewModelType convert contract, unchanged.
 */
package co.seldarel.squadr.presentation.mappers.environment.language

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.domain.entities.language.LanguageDomainEntity
import co.seldarel.squadr.presentation.entities.environment.LanguagePresentationEntity

class LanguagePresentationMapper : ViewModelType<LanguageDomainEntity, LanguagePresentationEntity> {
    override fun convert(input: LanguageDomainEntity): LanguagePresentationEntity {
        return LanguagePresentationEntity(
            code = input.code,
            name = input.name
        )
    }
}
