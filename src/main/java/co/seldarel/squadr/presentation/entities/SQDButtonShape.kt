package co.seldarel.squadr.presentation.entities

/**
 * Stroke fields default to null; backgroundColor and strokeColor stay mutable.
 */
data class SQDButtonShape(
        var backgroundColor: Int,
        val radius: Float,
        val strokeSize: Int? = null,
        var strokeColor: Int? = null
)
