/*
 * Serves as a base for a binding that exposes no views: it only forwards the constructor to
 * ViewDataBinding and keeps a protected SplashStateViewModel slot.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.viewmodelstate.splash.SplashStateViewModel;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  protected SplashStateViewModel viewModel;

  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
