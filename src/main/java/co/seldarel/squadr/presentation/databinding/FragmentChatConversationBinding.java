/*
 * Abstract binding for the chat conversation layout. It exposes the content view, the message
 * list, the message input and the top bar as final fields, and holds the conversation view model
 * that a concrete subclass stores through setViewModel. The static bind methods attach a binding
 * to an already inflated view, falling back to the default component.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.chat.conversation.ChatConversationStateViewModel;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public abstract class FragmentChatConversationBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;
    @NonNull
    public final MessagesList messagesList;
    @NonNull
    public final MessageInput messageInput;
    @NonNull
    public final SQRTopBar topBar;
    /**
     * Written only by the subclass setter; this class has no getter for it.
     */
    protected ChatConversationStateViewModel mViewModel;

    protected FragmentChatConversationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View contentView, MessagesList messagesList, MessageInput messageInput,
        SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.messagesList = messagesList;
        this.messageInput = messageInput;
        this.topBar = topBar;
    }

    public abstract void setViewModel(@Nullable ChatConversationStateViewModel viewModel);

    public static FragmentChatConversationBinding bind(@NonNull View view) {
        // Uses the process-wide default binding component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatConversationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.fragment_chat_conversation.
        return (FragmentChatConversationBinding)bind(component, view, R.layout.fragment_chat_conversation);
    }
}
