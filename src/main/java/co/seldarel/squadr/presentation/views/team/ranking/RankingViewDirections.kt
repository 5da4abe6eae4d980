package co.seldarel.squadr.presentation.views.team.ranking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.presentation.R
import java.io.Serializable

/**
 * Holds the navigation actions that leave the ranking screen. It cannot be instantiated, so only
 * the companion functions are used.
 */
class RankingViewDirections private constructor() {
    companion object {
        fun toTeamView(id: String?=null, hideNavBar: Boolean=false): NavDirections = NavToTeamView(id, hideNavBar)
        fun toSearchView(type: SearchType): NavDirections = NavToSearchView(type)
    }

    private class NavToTeamView(
        private val id: String?,
        private val hideNavBar: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.z1

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null id is still written, so the "id" key is always present in the bundle.
                result.putString("id", this.id)
                result.putBoolean("hideNavBar", this.hideNavBar)
                return result
            }

        /**
         * Equality covers both arguments, so two directions with the same id and flag compare
         * equal.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is NavToTeamView -> false
            id != other.id -> false
            hideNavBar != other.hideNavBar -> false
            else -> true
        }

        /**
         * Example: a null id with hideNavBar true gives 0 * 31 + 1 = 1.
         */
        override fun hashCode(): Int = (id?.hashCode() ?: 0) * 31 + (if (hideNavBar) 1 else 0)

        override fun toString() = "NavToTeamView(id=$id, hideNavBar=$hideNavBar)"
    }
    private class NavToSearchView(private val type: SearchType) : NavDirections {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is NavToSearchView -> false
            type != other.type -> false
            else -> true
        }

        override fun hashCode(): Int = type.hashCode()

        override val actionId = R.id.f1
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // Parcelable is checked first, so a type that implements both interfaces is
                    // stored as Parcelable.
                    Parcelable::class.java.isAssignableFrom(SearchType::class.java) ->
                        putParcelable("type", type as Parcelable)
                    Serializable::class.java.isAssignableFrom(SearchType::class.java) ->
                        putSerializable("type", type as Serializable)
                    else -> throw UnsupportedOperationException(SearchType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString() = "NavToSearchView(type=$type)"
    }
}
