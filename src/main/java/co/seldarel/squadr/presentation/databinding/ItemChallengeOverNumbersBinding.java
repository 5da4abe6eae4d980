/*
 * Declares the bound state of a single text item: a string and a ResourcesManager held in
 * protected fields that a concrete subclass fills, plus the text view that shows them. The bind
 * methods attach this binding to an already inflated item_challenge_over_numbers view instead of
 * inflating one.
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
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ItemChallengeOverNumbersBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  @Bindable
  protected ResourcesManager mResources;

  @NonNull
  public final TextView textView;

  protected ItemChallengeOverNumbersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setResources(@Nullable ResourcesManager resources);

  public static ItemChallengeOverNumbersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChallengeOverNumbersBinding)bind(component, view, R.layout.item_challenge_over_numbers);
  }

  /**
   * Falls back to the default component registered on DataBindingUtil.
   */
  @NonNull
  public static ItemChallengeOverNumbersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
