/*
 * Two chip themes; SQDChip starts with DEFAULT, and @Keep preserves the names.
 */
package co.seldarel.squadr.presentation.custom.chip

import androidx.annotation.Keep

@Keep
enum class SQDChipTheme {
    FILTER,
    DEFAULT
}
