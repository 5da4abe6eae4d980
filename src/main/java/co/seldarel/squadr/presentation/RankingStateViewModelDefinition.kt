/*
 * Builds a RankingStateViewModel from five scope lookups: resources, the ranking use case, the
 * team use case, SQRPreferences and the analytics use case. The object has Koin's definition
 * shape, a function of scope and parameters that returns the instance.
 */
package co.seldarel.squadr.presentation

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.RankingUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RankingStateViewModelDefinition : Function2<Scope, ParametersHolder, RankingStateViewModel> {
    /**
     * Every call resolves all five dependencies from the scope again, and any missing definition
     * makes the whole construction fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RankingStateViewModel = RankingStateViewModel(
            scope.get<ResourcesManager>(),
            scope.get<RankingUseCase>(),
            scope.get<TeamUseCase>(),
            scope.get<SQRPreferences>(),
            scope.get<AnalyticsUseCase>()
    )
}
