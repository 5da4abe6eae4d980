/*
 * Main screen states: a single Loading object and Error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.main

sealed class MainState {
    object Loading : MainState()
    class Error protected constructor() : MainState()
}
