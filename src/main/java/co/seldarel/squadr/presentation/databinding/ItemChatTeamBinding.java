/*
 * Declares the views and bound state of a chat team item: an avatar image, three text views, a
 * chat view model and a conversation entity. Each variable is held in a protected field that a
 * concrete subclass sets through its abstract setter. The views are passed in once through the
 * constructor and stay fixed. The bind methods attach the binding to an existing item_chat_team
 * view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.chat.ChatConversationPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemChatTeamBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @Bindable
  protected ChatStateViewModel mViewModel;

  @Bindable
  protected ChatConversationPresentationEntity mConversation;

  protected ItemChatTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  public abstract void setViewModel(@Nullable ChatStateViewModel viewModel);

  public abstract void setConversation(@Nullable ChatConversationPresentationEntity conversation);

  @NonNull
  public static ItemChatTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the layout maps to this binding class; the one-argument bind passes the
   * default component.
   */
  public static ItemChatTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatTeamBinding)bind(component, view, R.layout.item_chat_team);
  }
}
