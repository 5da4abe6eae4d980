/*
 * Static helpers: an API level check against the running device, and ifNonNull2, ifNonNull3 and
 * ifNonNull4, which call the block only when every argument is non-null and otherwise return null.
 */
package co.seldarel.squadr.common

import android.os.Build

/**
 * Utils class
 *
 */
object Utils {

    fun isSdkAtLeast(version: Int): Boolean {
        // For example, isSdkAtLeast(26) is true on API 26 and later.
        return Build.VERSION.SDK_INT >= version
    }

    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> ifNonNull4(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R): R? {
        return if (p1 != null && p2 != null && p3 != null && p4 != null) {
            block(p1, p2, p3, p4)
        } else {
            null
        }
    }

    fun <T1 : Any, T2 : Any, T3 : Any, R : Any> ifNonNull3(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? {
        return if (p1 != null && p2 != null && p3 != null) {
            block(p1, p2, p3)
        } else {
            null
        }
    }

    fun <T1 : Any, T2 : Any, R : Any> ifNonNull2(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
        return if (p1 != null && p2 != null) {
            block(p1, p2)
        } else {
            null
        }
    }
}
