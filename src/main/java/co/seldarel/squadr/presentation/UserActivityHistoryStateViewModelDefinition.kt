/*
 * Creates a UserActivityHistoryStateViewModel by resolving a resources manager, the activity use
 * case, SQRPreferences and the analytics use case from a Koin scope.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.ActivityUseCase
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory.UserActivityHistoryStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserActivityHistoryStateViewModelDefinition : Function2<Scope, ParametersHolder, UserActivityHistoryStateViewModel> {
    /**
     * SQRPreferences comes from the common package rather than the use case layer, but it is
     * injected the same way, by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserActivityHistoryStateViewModel = UserActivityHistoryStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<ActivityUseCase>(),
            scope.get<SQRPreferences>(),
            scope.get<AnalyticsUseCase>()
    )
}
