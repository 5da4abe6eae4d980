/*
 * Mutable chat search screen state: a loading flag and optional error text.
 */
package co.seldarel.squadr.presentation.viewmodelstate.chat.search

data class ChatSearchState(
    var loading: Boolean = false,
    var error: String? = null
)
