// Stand-in for the CanHub Android-Image-Cropper 3 API (com.canhub.cropper, not in this build): only what the app calls.
package com.canhub.cropper

/** Holds the crop options' types. */
class CropImageView {
    enum class CropShape {
        RECTANGLE,
        OVAL
    }
}
