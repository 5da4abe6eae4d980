/*
 * Converts a failure into an Error state and then logs it. An SQDException supplies its own error;
 * any other throwable falls back to a default SQDError.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDError

class GetSocialPostCommentsErrorHandler(private val viewModel: SocialPostDetailsStateViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val error = (e as? SQDException)?.error ?: SQDError()
        viewModel.mutableState.postValue(SocialPostDetailsState.Error(error))
        SQRLogger.logThrowable(e)
    }
}
