package co.seldarel.squadr.presentation.entities

/**
 * Stroke fields default to null; color and strokeColor stay mutable.
 */
data class SQDButtonShape(
        var color: Int,
        val radius: Float,
        val strokeSize: Int? = null,
        var strokeColor: Int? = null
)
