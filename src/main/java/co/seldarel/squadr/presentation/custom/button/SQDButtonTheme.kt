/*
 * Ten named button themes; @Keep stops code shrinking from stripping or renaming them.
 */
package co.seldarel.squadr.presentation.custom.button

import androidx.annotation.Keep

@Keep
enum class SQDButtonTheme {
    SMALL,
    SMALL_OUTLINE,
    MEDIUM,
    MEDIUM_OUTLINE,
    LARGE,
    LARGE_OUTLINE,
    RUN,
    RUN_OUTLINE,
    HOME_ARROW,
    USER_GROUP,
}
