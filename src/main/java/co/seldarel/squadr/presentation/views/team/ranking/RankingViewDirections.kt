/*
 * Builds the NavDirections for the three destinations reached from the ranking screen: the team
 * view, the search view and another ranking view. Each companion factory wraps its arguments in a
 * private class. That class's getActionId names the navigation action, and its getArguments packs
 * the fields into a Bundle under fixed keys. equals and hashCode compare those arguments, so two
 * directions built from the same values count as equal.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.seldarel.squadr.common.RankingType
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.presentation.R
import java.io.Serializable

class RankingViewDirections private constructor() {
    companion object {
        /**
         * With the defaults the id is null and the nav bar stays visible. Both values are still
         * written to the bundle.
         */
        fun toTeamView(id: String?=null, hideNavBar: Boolean=false): NavDirections = NavToTeamView(id, hideNavBar)
        fun toSearchView(type: SearchType): NavDirections = NavToSearchView(type)
        fun toRankingView(mainUserTeamId: String, type: RankingType): NavDirections = NavToRankingView(mainUserTeamId, type)
    }

    private class NavToTeamView(
        private val id: String?,
        private val hideNavBar: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.z1

        override fun getArguments(): Bundle {
                val result = Bundle()
                // putString accepts null, so a null id is stored as a present key with a null
                // value rather than being left out.
                result.putString("id", this.id)
                result.putBoolean("hideNavBar", this.hideNavBar)
                return result
            }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is NavToTeamView -> false
            id != other.id -> false
            hideNavBar != other.hideNavBar -> false
            else -> true
        }

        /**
         * Example: id "a" with hideNavBar true hashes to "a".hashCode() * 31 + 1. A null id
         * contributes 0, so it hashes to 0 or 1.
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

        override fun getActionId() = R.id.f1
        override fun getArguments(): Bundle = Bundle().apply {
                when {
                    // Parcelable is tested before Serializable, so a type that implements both is
                    // always written with putParcelable.
                    Parcelable::class.java.isAssignableFrom(SearchType::class.java) ->
                        putParcelable("type", type as Parcelable)
                    Serializable::class.java.isAssignableFrom(SearchType::class.java) ->
                        putSerializable("type", type as Serializable)
                    else -> throw UnsupportedOperationException(SearchType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString() = "NavToSearchView(type=$type)"
    }

    /**
     * Carries the target team id and ranking type, so the ranking screen can be reopened with
     * different values.
     */
    private class NavToRankingView(
        private val mainUserTeamId: String,
        private val type: RankingType
    ) : NavDirections {
        override fun getActionId(): Int = R.id.d1

        override fun getArguments(): Bundle = Bundle().apply {
                // These keys are the ones RankingViewArgs.fromBundle reads, so a rename on either
                // side must be made on both.
                putString("main_user_team_id", mainUserTeamId)
                when {
                    Parcelable::class.java.isAssignableFrom(RankingType::class.java) ->
                        putParcelable("type", type as Parcelable)
                    Serializable::class.java.isAssignableFrom(RankingType::class.java) ->
                        putSerializable("type", type as Serializable)
                    else -> throw UnsupportedOperationException(RankingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is NavToRankingView -> false
            mainUserTeamId != other.mainUserTeamId -> false
            type != other.type -> false
            else -> true
        }

        /**
         * Combines both fields in the same order as equals. Example: equal ids with different
         * types give different hashes whenever the type hashes differ.
         */
        override fun hashCode(): Int = mainUserTeamId.hashCode() * 31 + type.hashCode()

        override fun toString() = "NavToRankingView(mainUserTeamId=$mainUserTeamId, type=$type)"
    }
}
