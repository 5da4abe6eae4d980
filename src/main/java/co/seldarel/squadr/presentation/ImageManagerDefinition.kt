package co.seldarel.squadr.presentation

import co.seldarel.squadr.presentation.utils.ImageManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [ImageManager] object DI injection provider
 */
val ImageManagerDefinition: Scope.(ParametersHolder) -> ImageManager = { _ ->
    ImageManager(androidContext())
}
