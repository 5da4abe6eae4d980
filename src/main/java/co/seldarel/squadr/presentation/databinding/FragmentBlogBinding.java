/*
 * Declares the binding for the fragment_blog layout: a progress bar, a RecyclerView and a
 * SwipeRefreshLayout, with a state view model as the only variable. The static bind methods attach
 * a binding to a view already inflated from that layout, and FragmentBlogBindingImpl implements
 * the setter and the styling.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.BlogStateViewModel;

public abstract class FragmentBlogBinding extends ViewDataBinding {
  protected BlogStateViewModel viewModelState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public static FragmentBlogBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBlogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for R.layout.fragment_blog, so the view must
    // come from that layout.
    return (FragmentBlogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_blog);
  }

  /**
   * The subclass stores the view model, sets dirty bit 0x1 and requests a rebind that reapplies
   * its colours.
   */
  public abstract void setViewModelState(@Nullable BlogStateViewModel viewModelState);
}
