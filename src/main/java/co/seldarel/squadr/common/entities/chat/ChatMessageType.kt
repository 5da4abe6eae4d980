/*
 * Maps message-kind strings to enum constants, matching each constant's value field.
 */
package co.seldarel.squadr.common.entities.chat

enum class ChatMessageType(val value: String) {
    TEXT("TEXT"),

    IMAGE("IMAGE"),

    VIDEO("VIDEO"),

    AUDIO("AUDIO");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "image" or any unknown string returns TEXT
         * instead of failing.
         */
        fun fromValue(newChatMessageType: String): ChatMessageType =
            values().find {
                it.value == newChatMessageType
            } ?: TEXT
    }
}
