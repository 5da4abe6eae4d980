/*
 * Builds the two navigation requests the search screen can issue: one opens a chat conversation
 * and one opens a team view. Each companion factory returns a private data class. Its getActionId
 * names the navigation action, and its getArguments packs the fields into a fresh Bundle when the
 * NavController asks. Because they are data classes, two requests with equal fields compare equal.
 */
package co.seldarel.squadr.presentation.views.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.presentation.R
import java.io.Serializable

public class SearchViewDirections {
  private data class NavToChatConversationView(
    public val id: String,
    public val type: ChatType,
    public val name: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.N0

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        // Parcelable is tested before Serializable, so a ChatType that implements both is stored
        // as Parcelable. One that implements neither makes getArguments throw instead of
        // navigating.
        if (Parcelable::class.java.isAssignableFrom(ChatType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ChatType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("name", this.name)
        return result
      }
  }

  private data class NavToTeamView(
    public val id: String?,
    public val hideNavBar: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.z1

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null id is still written, as a null entry, so the "id" key is present even when no
        // team is named.
        result.putString("id", this.id)
        result.putBoolean("hideNavBar", this.hideNavBar)
        return result
      }
  }

  public companion object {
    public fun navToChatConversationView(
      id: String,
      type: ChatType,
      name: String,
    ): NavDirections = NavToChatConversationView(id, type, name)

    public fun navToTeamView(id: String?, hideNavBar: Boolean): NavDirections = NavToTeamView(id,
        hideNavBar)
  }
}
