/*
 * Two-way mapper between remote and data language entities that copies code and name each way:
 * toOutput goes from remote to data, and toInput goes back.
 */
package com.seldarel.squadr.remote.mappers.environment.language

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.environment.LanguageDataEntity
import com.seldarel.squadr.remote.entities.language.LanguageRemoteEntity

class LanguageRemoteMapper: ViewModelType2<LanguageRemoteEntity, LanguageDataEntity> {
    override fun toOutput(input: LanguageRemoteEntity) =
        LanguageDataEntity(input.code, input.name)

    /**
     * List conversion is left to the interface's mapAllToOutput.
     */
    fun toLanguageDataEntities(list: List<LanguageRemoteEntity>) = mapAllToOutput(list)

    override fun toInput(output: LanguageDataEntity) =
        LanguageRemoteEntity(output.code, output.name)
}
