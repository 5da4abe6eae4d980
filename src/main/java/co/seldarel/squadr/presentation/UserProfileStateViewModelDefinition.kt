/*
 * Builds a UserProfileStateViewModel from a Koin scope, supplying resources, the user use case,
 * SQRPreferences and the analytics use case.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileStateViewModelDefinition : Function2<Scope, ParametersHolder, UserProfileStateViewModel> {
    /**
     * The object holds no state, so one instance can serve every request, and the scope passed in
     * decides which dependencies are used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserProfileStateViewModel = UserProfileStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<UserUseCase>(),
            scope.get<SQRPreferences>(),
            scope.get<AnalyticsUseCase>()
    )
}
