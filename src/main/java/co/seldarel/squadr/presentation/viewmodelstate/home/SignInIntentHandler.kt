/*
 * Posts each received Intent to the home state as a new HomeState that carries only
 * googleSignInIntent.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import android.content.Intent

internal class SignInIntentHandler(private val model: HomeStateViewModel) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        onSignInIntent(intent)
    }
    fun onSignInIntent(intent: Intent) {
        model.peekHomeState().postValue(HomeState(googleSignInIntent = intent))
    }
}
