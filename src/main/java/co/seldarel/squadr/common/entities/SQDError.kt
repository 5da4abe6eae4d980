/*
 * Carries details of a failed operation; every field except message is optional.
 */
package co.seldarel.squadr.common.entities

data class SQDError(
    val requestId: String? = null,
    val module: String? = null,
    val error: String? = null,
    val message: String = "An error occurred please try again later",
    val technical: String? = null,
    val stackTrace: String? = null
) {
    // One line per non-null detail; the user-facing message is left out
    fun describe(): String {
        // With only requestId r1 and module auth set, this yields two newline-joined lines; with
        // no details it returns an empty string.
        return listOfNotNull(
            this.requestId?.let { "Id : $it" },
            this.module?.let { "Module : $it" },
            this.error?.let { "Error : $it" },
            this.technical?.let { "Technical error : $it" },
            this.stackTrace?.let { "StackTrace : $it" }
        ).joinToString("\n")
    }
}
