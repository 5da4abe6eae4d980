/*
 * Declares the bound state of a bottom sheet option row: options and a view model, held in
 * protected fields that a concrete subclass fills through the abstract setters, and one text view
 * passed in by the subclass constructor. The inflate methods inflate the item_bottom_sheet_modal
 * layout and return its binding.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.domain.entities.BottomSheetModalOptions;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel;

public abstract class ItemBottomSheetModalBinding extends ViewDataBinding {
  @Bindable
  protected BottomSheetModalOptions mOptions;

  @Bindable
  protected BottomSheetModalStateViewModel mViewModel;

  @NonNull
  public final TextView textView;

  protected ItemBottomSheetModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setOptions(@Nullable BottomSheetModalOptions options);

  public abstract void setViewModel(@Nullable BottomSheetModalStateViewModel viewModel);

  /**
   * Delegates to inflateInternal with the given component; attachToRoot decides whether the new
   * view is added to root.
   */
  public static ItemBottomSheetModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSheetModalBinding>inflateInternal(inflater, R.layout.item_bottom_sheet_modal, root, attachToRoot, component);
  }

  /**
   * Uses the default component registered on DataBindingUtil.
   */
  @NonNull
  public static ItemBottomSheetModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
