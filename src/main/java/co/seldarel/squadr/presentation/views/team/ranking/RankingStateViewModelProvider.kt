/*
 * Supplies the RankingStateViewModel for a store owner on demand. Each invoke wraps the owner in a
 * ViewModelProvider backed by a Koin factory tied to the global root scope. Repeated calls on the
 * same owner therefore return the instance already held in its ViewModelStore.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RankingStateViewModelProvider constructor(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<RankingStateViewModel> {
    /**
     * The opt-in is required because reaching the root scope through GlobalContext's scopeRegistry
     * is Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RankingStateViewModel {
        // The qualifier picks which Koin definition is used, and the parameter definition supplies
        // its constructor arguments.
        return ViewModelProvider(
            owner,
            getViewModelFactory(owner, RankingStateViewModel::class, qualifier, function, scope = GlobalContext.get().scopeRegistry.rootScope)
        ).get(RankingStateViewModel::class.java)
    }
}
