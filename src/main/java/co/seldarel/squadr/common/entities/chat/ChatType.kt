/*
 * Maps chat-kind strings to enum constants, matching each constant's value field.
 */
package co.seldarel.squadr.common.entities.chat

enum class ChatType(val value: String) {
    DIRECT("DIRECT"),

    TEAM("TEAM"),

    BROADCAST("BROADCAST");

    companion object {
        /**
         * Unmatched input, such as lowercase "team", returns DIRECT instead of failing.
         */
        fun fromValue(newChatType: String): ChatType =
            values().find {
                it.value == newChatType
            } ?: DIRECT
    }
}
