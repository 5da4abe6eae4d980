/*
 * Gives Material cards and shapeable images their corner shape from an SQDShape value. Each
 * function builds a ShapeAppearanceModel, either from a style resource or from a dp radius
 * converted through Utils.dpToPx, and assigns it to the view's shapeAppearanceModel. A shape that
 * a function does not handle leaves the current model untouched. setShape at the end forwards to
 * setCardShapeAppearance.
 */
@file:JvmName("ShapeBindingAdaptersKt")

package co.seldarel.squadr.presentation.custom.bindingAdapters

import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.common.entities.SQDShape.ROUNDED
import co.seldarel.squadr.common.entities.SQDShape.SQUARE
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.utils.Utils

import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Only ROUNDED changes the card: all four corners get shapeRadius, given in dp and converted to
 * pixels. SQUARE and any other value keep the model the card already has.
 */
fun MaterialCardView.setCardShapeRadius(shape: SQDShape, shapeRadius: Float) {
    when (shape) {
        ROUNDED -> {
            val radius = Utils.dpToPx(context, shapeRadius)
            // A fresh builder starts from default corners, so this replaces the whole model
            // instead of editing the existing one.
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, radius)
                .build()
        }
        else -> Unit
    }
}

fun MaterialCardView.setCardShapeAppearance(shape: SQDShape) {
    val appearance = when (shape) {
        // The third argument 0 means no overlay style is layered over the shape style.
        ROUNDED -> ShapeAppearanceModel.builder(
            context,
            R.style.ShapeAppearance_Card_Rounded,
            0
        ).build()
        SQUARE -> ShapeAppearanceModel.builder(
            context,
            R.style.ShapeAppearance_Square,
            0
        ).build()
        else -> null
    }

    // Unhandled shapes produce null, run is skipped, and the card keeps its current appearance.
    appearance?.run {
        shapeAppearanceModel = this
    }
}

/**
 * Picks a style the same way as setCardShapeAppearance, except that ROUNDED takes the
 * image-specific rounded style; SQUARE shares the card's square style.
 */
fun ShapeableImageView.setImageShape(shape: SQDShape) {
    val appearance = when (shape) {
        ROUNDED -> ShapeAppearanceModel.builder(
            context,
            R.style.ShapeAppearance_Image_Rounded,
            0
        ).build()
        SQUARE -> ShapeAppearanceModel.builder(
            context,
            R.style.ShapeAppearance_Square,
            0
        ).build()
        else -> null
    }

    appearance?.run {
        shapeAppearanceModel = this
    }
}

/**
 * Rounds only the top two corners, with a fixed 25dp radius that ignores any radius passed
 * elsewhere.
 */
fun MaterialCardView.setCardTopCorners(shape: SQDShape) {
    when (shape) {
        ROUNDED -> {
            val radius = Utils.dpToPx(context, 25f)
            // Because this starts from an empty builder, the bottom corners stay at the builder's
            // default size of zero, so a radius set earlier by setCardShapeRadius is lost.
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .build()
        }
        else -> Unit
    }
}

/** Same as setCardShapeAppearance. */
fun MaterialCardView.setShape(shape: SQDShape) = setCardShapeAppearance(shape)
