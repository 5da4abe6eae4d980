/*
 * Handles a failed post like or unlike by posting an Error state, using an SQDException's SQDError
 * when present or a default SQDError otherwise, and always logs the throwable.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDError

class ManageLikeErrorHandler(private val model: SocialPostDetailsStateViewModel) :
    (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        (exception as? SQDException)?.error?.let {
            model.mutableState.postValue(SocialPostDetailsState.Error(it))
        } ?: model.mutableState.postValue(SocialPostDetailsState.Error(SQDError()))
        SQRLogger.logThrowable(exception)
    }
}
