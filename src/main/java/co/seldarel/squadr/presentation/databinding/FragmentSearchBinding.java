/*
 * Declares the typed view fields for the fragment_search layout, including an included
 * ViewFormSearchBinding for the search form. It also declares three bound variables: a query
 * string, a placeholder string and an ISearchStateViewModel. The concrete subclass implements the
 * setters. The static bind methods attach a binding to an inflated view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included search-form layout. Its views are reached through it rather
   * than directly.
   */
  @NonNull
  public final ViewFormSearchBinding formBinding;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * The bound variables are changed only through the abstract setters below, which schedule the
   * rebind.
   */
  @Bindable
  protected String mQuery;

  @Bindable
  protected String mPlaceholder;

  @Bindable
  protected ISearchStateViewModel mViewModel;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, ViewFormSearchBinding formBinding,
      TextView emptyView, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.formBinding = formBinding;
    this.emptyView = emptyView;
    this.topBar = topBar;
  }

  /**
   * Null is allowed for each setter.
   */
  public abstract void setQuery(@Nullable String query);

  public abstract void setPlaceholder(@Nullable String placeholder);

  public abstract void setViewModel(@Nullable ISearchStateViewModel viewModel);

  public static FragmentSearchBinding bind(@NonNull View view) {
    // Uses the default binding component, which is null unless the application has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view does not come from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
