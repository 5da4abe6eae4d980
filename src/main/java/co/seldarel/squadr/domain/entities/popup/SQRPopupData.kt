/*
 * Describes a popup of a given type; the title and the second button are optional.
 */
package co.seldarel.squadr.domain.entities.popup

data class SQRPopupData(
    val type: SQRPopupType,
    val title: String? = null,
    val content: String,
    val button1Name: String,
    val button2Name: String? = null
)
