package co.seldarel.squadr.presentation.views.team.ranking

import androidx.lifecycle.ViewModelStoreOwner
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RankingStateViewModelProvider constructor(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<RankingStateViewModel> {
    override fun invoke(): RankingStateViewModel {
        // Resolved through Koin from the owner's ViewModelStore, so repeated calls on the same
        // owner return the instance already stored there.
        return owner.getViewModel(qualifier, RankingStateViewModel::class, function)
    }
}
