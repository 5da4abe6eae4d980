/*
 * Holds the typed argument of the search screen and rebuilds it from a navigation Bundle.
 * fromBundle checks three things and throws if any fails: the "type" key must exist, SearchType
 * must be storable in a Bundle as Parcelable or Serializable, and the stored value must be
 * non-null. equals, hashCode and toString look only at that type.
 */
package co.seldarel.squadr.presentation.views.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.seldarel.squadr.common.entities.SearchType
import java.io.Serializable

public class SearchViewArgs(
  public val type: SearchType,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is SearchViewArgs) return false
    if (type != other.type) return false
    return true
  }

  public override fun hashCode(): Int {
    return type.hashCode()
  }

  public override fun toString(): String {
    return "SearchViewArgs(type=$type)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchViewArgs {
      // The class loader is set first so the Bundle can unmarshal a Parcelable SearchType from the
      // app's own classes.
      bundle.setClassLoader(SearchViewArgs::class.java.classLoader)
      val __type : SearchType?
      if (bundle.containsKey("type")) {
        // Any enum is Serializable, so enums pass this check; only a type that is neither
        // Parcelable nor Serializable reaches the UnsupportedOperationException branch.
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          // A key that is present but holds null passes this nullable cast and is rejected just
          // below. A value of some other type fails the cast with ClassCastException.
          __type = bundle.get("type") as SearchType?
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return SearchViewArgs(__type)
    }
  }
}
