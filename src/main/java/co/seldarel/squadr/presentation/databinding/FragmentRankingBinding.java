/*
 * Declares the typed view fields and the single bound variable, a RankingStateViewModel, for the
 * fragment_ranking layout. The concrete subclass fills the fields and implements setViewModel. The
 * static bind methods attach a binding to an inflated view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRankingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SQRTopBar topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written only through setViewModel, which also schedules a rebind; read back through
   * getViewModel.
   */
  @Bindable
  protected RankingStateViewModel mViewModel;

  /**
   * The views are passed in already cast from the mapped array and are stored unchanged.
   */
  protected FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TabLayout tabLayout, SQRTopBar topBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable RankingStateViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null before any call.
   */
  @Nullable
  public RankingStateViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentRankingBinding bind(@NonNull View view) {
    // Uses the default binding component, which is null unless the application has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view does not come from fragment_ranking.
    return (FragmentRankingBinding)bind(component, view, R.layout.fragment_ranking);
  }
}
