/*
 * Lists image transformations; @Keep stops code shrinking from removing them.
 */
package co.seldarel.squadr.common.entities

import androidx.annotation.Keep

@Keep
enum class ImageTransformation {
    CIRCLE, SQUARE, BLUR
}
