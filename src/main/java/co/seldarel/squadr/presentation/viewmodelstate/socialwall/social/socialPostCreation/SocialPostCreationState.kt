/*
 * Screen states for social post creation: an error carrying an SQDError, an image to show by Uri,
 * and object signals for hiding the image, loading, closing, success and camera capture.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostCreation

import android.net.Uri

import co.seldarel.squadr.common.entities.SQDError

sealed class SocialPostCreationState {
    class Error(val error: SQDError) : SocialPostCreationState()
    class DisplayImage(val imageUri: Uri) : SocialPostCreationState()
    object HideImage : SocialPostCreationState()
    object Loading : SocialPostCreationState()
    object Close : SocialPostCreationState()
    object PostCreationSuccess : SocialPostCreationState()
    object TakeImageFromCamera : SocialPostCreationState()
}
