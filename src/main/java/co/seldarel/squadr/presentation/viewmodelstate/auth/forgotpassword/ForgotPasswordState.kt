/*
 * States of a password reset request: loading, success, or an error carrying the SQDError to show.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword

import co.seldarel.squadr.common.entities.SQDError

sealed class ForgotPasswordState {
    object Loading: ForgotPasswordState()
    class Error(val error: SQDError): ForgotPasswordState()
    object Success: ForgotPasswordState()
}
