/*
 * Declares the bound state of a chat section item: a chat view model, held in a protected field
 * for a concrete subclass, and the text view it styles. The bind methods attach the binding to an
 * existing item_chat_section view and use the default component when none is given.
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
import co.seldarel.squadr.presentation.viewmodelstate.chat.ChatStateViewModel;

public abstract class ItemChatSectionBinding extends ViewDataBinding {
  @Bindable
  protected ChatStateViewModel mViewModel;

  @NonNull
  public final TextView textView;

  protected ItemChatSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ChatStateViewModel viewModel);

  @NonNull
  public static ItemChatSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatSectionBinding)bind(component, view, R.layout.item_chat_section);
  }
}
