/*
 * Exposes the tabs, top bar and pager of R.layout.fragment_socialwall as public final fields, and
 * keeps the SocialWallStateViewModel in a protected field that the concrete binding fills through
 * setViewModel. bind attaches to a view that was already inflated from that layout, using
 * DataBindingUtil's default component unless one is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.SocialWallStateViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSocialwallBinding extends ViewDataBinding {
  public final TabLayout tabs;

  public final SQRTopBar topBar;

  public final ViewPager2 viewPager;

  /**
   * Written by the concrete setViewModel, which also marks it dirty so the background is
   * repainted.
   */
  protected SocialWallStateViewModel viewModel;

  protected FragmentSocialwallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, SQRTopBar topBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(SocialWallStateViewModel viewModel);

  public static FragmentSocialwallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSocialwallBinding bind(View view, Object component) {
    // Casts whatever binding the layout R.layout.fragment_socialwall produces for this view. The view must come from
    // that layout.
    return (FragmentSocialwallBinding)bind(component, view, R.layout.fragment_socialwall);
  }
}
