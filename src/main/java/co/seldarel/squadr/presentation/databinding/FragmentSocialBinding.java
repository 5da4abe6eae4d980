/*
 * Exposes the floating action button, loading indicator, feed list and swipe refresh container of
 * fragment_social, and holds the SocialStateViewModel that supplies their colors and receives the
 * button's clicks. The bind methods attach to an inflated view; FragmentSocialBindingImpl
 * implements the setter, styling and click handling.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.SocialStateViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentSocialBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected SocialStateViewModel stateViewModel;

  /**
   * The subclass passes 0 local fields because no observable objects are watched in this layout.
   */
  protected FragmentSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ProgressBar loadingIndicator, RecyclerView feedList,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.loadingIndicator = loadingIndicator;
    this.feedList = feedList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setStateViewModel(@Nullable SocialStateViewModel stateViewModel);

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View view) {
    // Uses the library's default data binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding to create, so the view must come from fragment_social.
    return (FragmentSocialBinding)bind(component, view, R.layout.fragment_social);
  }
}
