/*
 * Reads the conversation screen's navigation arguments from a Bundle. Each of id, type and name
 * must be present and non-null; otherwise fromBundle throws IllegalArgumentException naming the
 * argument. The strings are read with getString, and the type with Bundle.get followed by a cast.
 */
package co.seldarel.squadr.presentation.views.chat.conversation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.seldarel.squadr.common.entities.chat.ChatType
import java.io.Serializable

/**
 * Arguments of the conversation screen: the conversation id, its type and the name shown as title.
 */
data class ChatConversationViewArgs(
    val id: String,
    val type: ChatType,
    val name: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatConversationViewArgs {
            // The class loader is set before any read, so that Bundle.get can unmarshal a ChatType
            // value stored in the bundle.
            bundle.classLoader = ChatConversationViewArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __type : ChatType?
            if (bundle.containsKey("type")) {
                // This check passes whenever ChatType is an enum, because every Java enum
                // implements Serializable. Any other type that is neither Parcelable nor
                // Serializable gets UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ChatType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChatType::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException
                    // rather than IllegalArgumentException.
                    __type = bundle.get("type") as ChatType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ChatType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            // All three values were checked for null above, so they are passed to the constructor
            // as non-null.
            return ChatConversationViewArgs(__id, __type, __name)
        }
    }
}
