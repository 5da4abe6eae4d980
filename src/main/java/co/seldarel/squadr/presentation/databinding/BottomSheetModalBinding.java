/*
 * Declares the binding for a layout holding one RecyclerView, with a single state view model
 * variable; BottomSheetModalBindingImpl supplies the view and handles the variable.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.viewmodelstate.bottomsheet.BottomSheetModalStateViewModel;

public abstract class BottomSheetModalBinding extends ViewDataBinding {
  /**
   * The subclass setter stores this, but no rebind reads it.
   */
  protected BottomSheetModalStateViewModel viewModelState;

  @NonNull
  public final RecyclerView recyclerView;

  protected BottomSheetModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @Nullable
  public BottomSheetModalStateViewModel getViewModelState() {
    return viewModelState;
  }
}
