/*
 * Holds typed references to the home screen's views and its HomeStateViewModel, and finds this
 * binding for a view that is already inflated. A subclass maps the views, hands them to the
 * constructor and implements setViewModel. The static bind overloads look up the binding
 * registered for R.layout.fragment_home, using the default component when none is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView upcomingList;

  @NonNull
  public final RecyclerView pastList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final SQRTopBar topBar;

  /**
   * The last view model given to setViewModel. It is null until one is set, and it is read by
   * getViewModel and by FragmentHomeBindingImpl when binding and on clicks.
   */
  protected HomeStateViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, MaterialCardView cardView, ConstraintLayout contentLayout,
      ImageView iconImage, ImageView avatarImage,
      LottieAnimationView loadingAnimation, LottieAnimationView emptyAnimation, View divider,
      RecyclerView upcomingList, RecyclerView pastList, NestedScrollView scrollView,
      TextView nameText, TextView titleText, TextView subtitleText, TextView dateText,
      SQRTopBar topBar) {
    // The subclass passes how many fields it observes. The views are stored exactly as given, so
    // the @NonNull promise depends on the subclass mapping every slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.loadingAnimation = loadingAnimation;
    this.emptyAnimation = emptyAnimation;
    this.divider = divider;
    this.upcomingList = upcomingList;
    this.pastList = pastList;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.topBar = topBar;
  }

  /**
   * FragmentHomeBindingImpl stores the value in mViewModel, marks its dirty bit and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HomeStateViewModel viewModel);

  @Nullable
  public HomeStateViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Falls back to the process-wide default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_home, so that the returned binding is of
    // this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
