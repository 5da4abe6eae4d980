/*
 * Search screen states: loading, close, an error carrying an SQDError, and success with a
 * replaceable list of adapter items.
 */
package co.seldarel.squadr.presentation.viewmodelstate.search

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.views.search.SearchAdapterState

sealed class SearchState {
    object Loading : SearchState()
    object Close : SearchState()
    class Error(val error: SQDError) : SearchState()
    class SearchSuccess(var items: List<SearchAdapterState>) : SearchState()
}
