/*
 * Implements ViewBinding for a RelativeLayout root, which getRoot returns from the rootView field.
 */
package co.seldarel.squadr.presentation.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChatConversationOutcomingMessageBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
