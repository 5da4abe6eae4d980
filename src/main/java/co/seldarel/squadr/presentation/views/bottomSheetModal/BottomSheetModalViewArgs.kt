/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle: fromBundle reads five keys in
 * order and passes the values to the data class constructor. Only "options" is required, and a
 * missing or null value for it throws IllegalArgumentException. The other four keys become null
 * when absent.
 */
package co.seldarel.squadr.presentation.views.bottomSheetModal

import android.os.Bundle
import androidx.navigation.NavArgs
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity

data class BottomSheetModalViewArgs(
    val options: IntArray,
    val members: Array<UserPresentationEntity>?,
    val teamName: String?,
    val teamMemberId: String?,
    val teamMemberName: String?
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetModalViewArgs {
            // Sets the app's class loader so that the UserPresentationEntity parcelables inside
            // "members" can be unmarshalled.
            bundle.classLoader = BottomSheetModalViewArgs::class.java.classLoader
            val __options : IntArray?
            if (bundle.containsKey("options")) {
                __options = bundle.getIntArray("options")
                // A present key can still yield null, either because null was stored or because
                // getIntArray returns null for a value of another type, so both cases are
                // rejected.
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            val __members : Array<UserPresentationEntity>?
            if (bundle.containsKey("members")) {
                val __array = bundle.getParcelableArray("members")
                __members = if (__array != null) {
                    // getParcelableArray returns an untyped Parcelable array, so each element is
                    // cast into a new typed array; for example, a stored array of 3 users yields a
                    // 3-element Array<UserPresentationEntity>, and any element of another type
                    // throws ClassCastException.
                    Array(__array.size) { __array[it] as UserPresentationEntity }
                } else {
                    null
                }
            } else {
                __members = null
            }
            val __teamName : String?
            if (bundle.containsKey("teamName")) {
                // A key stored with a null value also ends up null here, the same as a missing
                // key.
                __teamName = bundle.getString("teamName")
            } else {
                __teamName = null
            }
            val __teamMemberId : String?
            if (bundle.containsKey("teamMemberId")) {
                __teamMemberId = bundle.getString("teamMemberId")
            } else {
                __teamMemberId = null
            }
            val __teamMemberName : String?
            if (bundle.containsKey("teamMemberName")) {
                __teamMemberName = bundle.getString("teamMemberName")
            } else {
                __teamMemberName = null
            }
            // The constructor argument order must match the data class parameter order.
            return BottomSheetModalViewArgs(__options, __members, __teamName, __teamMemberId,
                    __teamMemberName)
        }
    }
}
