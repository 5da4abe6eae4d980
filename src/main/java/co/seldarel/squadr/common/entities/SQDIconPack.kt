/*
 * Maps an icon pack name to a constant; null or unknown names give DEFAULT.
 */
package co.seldarel.squadr.common.entities

import java.util.Locale

enum class SQDIconPack (val value: String) {
    VV("vivonsvelo"),
    DEFAULT("default");

    companion object {
        fun fromValue(newIconPack: String?): SQDIconPack {
            // Only the input is lowercased, so values must stay lowercase.
            return values().firstOrNull { newIconPack?.lowercase(Locale.getDefault()) == it.value } ?: DEFAULT
        }
    }
}
