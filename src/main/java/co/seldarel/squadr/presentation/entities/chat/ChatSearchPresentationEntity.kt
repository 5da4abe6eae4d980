/*
 * Mutable search row data that carries its query string; only photo may be null.
 */
package co.seldarel.squadr.presentation.entities.chat

data class ChatSearchPresentationEntity(
    var id : String,
    var photo : String?,
    var name : String,
    var teamName : String,
    var searchQuery : String
)
