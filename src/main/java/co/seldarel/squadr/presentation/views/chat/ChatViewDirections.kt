/*
 * Builds the navigation directions for the two destinations reachable from the chat screen: a
 * conversation and a search. The companion factories wrap their arguments in private immutable
 * classes. Each class reports a fixed action id and packs its values into a Bundle under the keys
 * the destination reads. An argument type is stored as Parcelable if it implements that, otherwise
 * as Serializable, otherwise building the bundle throws. equals and hashCode cover every argument,
 * so directions with equal values compare equal.
 */
package co.seldarel.squadr.presentation.views.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.presentation.R
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers only use the companion
 * factories.
 */
class ChatViewDirections private constructor() {
  companion object {
    fun toChatConversationView(
      id: String,
      type: ChatType,
      name: String
    ): NavDirections = ChatViewDirections.NavToChatConversationView(id, type,
        name)

    fun toSearchView(type: SearchType): NavDirections = ChatViewDirections.NavToSearchView(type)
  }

  private class NavToChatConversationView(
    private val id: String,
    private val type: ChatType,
    private val name: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.N0

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("id", this.id)
      // The check runs on the declared class, not on the instance, and Parcelable wins when both
      // apply; a Kotlin enum implements Serializable, so it takes the second branch.
      if (Parcelable::class.java.isAssignableFrom(ChatType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(ChatType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      }
      else {
        // This is thrown only when getArguments is called, not when the directions object is
        // created.
        throw UnsupportedOperationException(ChatType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putString("name", this.name)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NavToChatConversationView) return false
      if (this.id != other.id) return false
      if (this.type != other.type) return false
      if (this.name != other.name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      // Fields are folded in the same order as in equals, with the usual 31 multiplier, so equal
      // objects always hash equally.
      result = 31 * result + type.hashCode()
      result = 31 * result + name.hashCode()
      return result
    }

    override fun toString(): String =
        "NavToChatConversationView(id=${this.id}, type=${this.type}, name=${this.name})"
  }

  private class NavToSearchView(
    private val type: SearchType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.f1

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      }
      else {
        throw UnsupportedOperationException(SearchType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NavToSearchView) return false
      if (this.type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = type.hashCode()
      return result
    }

    override fun toString(): String = "NavToSearchView(type=${this.type})"
  }
}
