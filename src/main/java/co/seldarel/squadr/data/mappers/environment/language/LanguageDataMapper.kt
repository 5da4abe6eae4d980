/*
 * Maps language entities from the data layer to the domain layer by copying code and name, as the
 * convert function of ViewModelType.
 */
package co.seldarel.squadr.data.mappers.environment.language

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.environment.LanguageDataEntity
import co.seldarel.squadr.domain.entities.language.LanguageDomainEntity

class LanguageDataMapper :
    ViewModelType<LanguageDataEntity, LanguageDomainEntity> {

    override fun convert(input: LanguageDataEntity): LanguageDomainEntity {
        return LanguageDomainEntity(
            code = input.code,
            name = input.name
        )
    }

    /**
     * Passes the whole list to convertAll from ViewModelType, which uses the convert function
     * above.
     */
    fun toDomainEntities(input: List<LanguageDataEntity>): List<LanguageDomainEntity> {
        return convertAll(input)
    }
}
