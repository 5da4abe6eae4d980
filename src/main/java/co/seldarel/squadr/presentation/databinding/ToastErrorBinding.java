/*
 * Declares the views of the toast_error layout: a card, a background view and three text views as
 * final fields, plus a bindable resources manager. A subclass supplies the setter. The inflate
 * methods create an instance with the default component or with a given one.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

import com.google.android.material.card.MaterialCardView;

public abstract class ToastErrorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @Bindable
  protected ResourcesManager mResourcesManager;

  /**
   * The views are assigned once, here, from the views the subclass has mapped.
   */
  protected ToastErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, View backgroundView, TextView titleText, TextView messageText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.backgroundView = backgroundView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
  }

  public abstract void setResourcesManager(@Nullable ResourcesManager resourcesManager);

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and without attaching, so the caller has to place the
    // returned root itself.
    return (ToastErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toast_error, null, false, component);
  }
}
