/*
 * Turns a failure while publishing a comment into an Error state on the given view model and logs
 * the throwable.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDError

class PublishCommentErrorHandler(
    private val viewModel: SocialPostDetailsStateViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable){
        // Throwables other than SQDException get a default SQDError, so the posted state always
        // carries an error.
        val error = (throwable as? SQDException)?.error ?: SQDError()
        viewModel.mutableState.postValue(SocialPostDetailsState.Error(error))
        SQRLogger.logThrowable(throwable)
    }
}
