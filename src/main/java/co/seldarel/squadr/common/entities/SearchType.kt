/*
 * Plain enum of TEAM and CHAT, with no string value or lookup.
 */
package co.seldarel.squadr.common.entities

enum class SearchType {
    TEAM,
    CHAT
}
