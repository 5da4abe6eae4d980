/*
 * Reads the required type argument for the search screen from a navigation Bundle and wraps it in
 * an immutable args object. fromBundle throws IllegalArgumentException when the "type" key is
 * missing or holds null. It throws UnsupportedOperationException when SearchType is neither
 * Parcelable nor Serializable; Kotlin enums are Serializable, so an enum type passes this check.
 */
package co.seldarel.squadr.presentation.views.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.seldarel.squadr.common.entities.SearchType
import java.io.Serializable

data class SearchOnBoardingViewArgs(
  public val type: SearchType
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchOnBoardingViewArgs {
      // The class loader is set before reading, so that a Parcelable value can be restored from
      // the bundle.
      bundle.classLoader = SearchOnBoardingViewArgs::class.java.classLoader
      val __type : SearchType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          __type = bundle.get("type") as SearchType?
        } else {
          throw UnsupportedOperationException(SearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return SearchOnBoardingViewArgs(__type)
    }
  }
}
