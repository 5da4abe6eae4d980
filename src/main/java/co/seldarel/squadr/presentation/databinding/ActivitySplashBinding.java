/*
 * Declares the abstract binding for the splash screen, holding its background view and Lottie
 * animation view as final fields set once by the constructor, with no bindable variables.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LottieAnimationView animationView;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.animationView = animationView;
  }
}
