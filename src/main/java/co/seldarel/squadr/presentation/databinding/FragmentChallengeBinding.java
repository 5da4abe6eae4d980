/*
 * Declares the view references and the two bound variables for the fragment_challenge layout, and
 * leaves both setters abstract for a concrete subclass. The protected constructor receives every
 * view already cast and stores each in a public final field. The static bind methods attach an
 * already inflated view through ViewDataBinding and cast the result to this type.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

public abstract class FragmentChallengeBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final android.widget.LinearLayout contentLayout;

  public final android.widget.FrameLayout overlayLayout;

  public final android.widget.ImageView spaceImage;

  public final android.widget.ImageView image;

  public final androidx.recyclerview.widget.RecyclerView missionsList;

  public final androidx.core.widget.NestedScrollView scrollView;

  public final android.widget.TextView actionButton;

  public final android.widget.TextView dateText;

  public final android.widget.TextView descriptionText;

  public final android.widget.TextView titleText;

  /**
   * Written only by the subclass setter; unlike mViewModelState, it has no getter here.
   */
  protected co.seldarel.squadr.presentation.entities.challenge.ChallengePresentationEntity mChallengePresentation;

  protected co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel mViewModelState;

  /**
   * The parameter order is fixed. The subclass passes views by array slot, and because four
   * TextViews share a type, swapping two of them would still compile but assign the wrong view to
   * a field.
   */
  protected FragmentChallengeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.LinearLayout contentLayout, android.widget.FrameLayout overlayLayout,
      android.widget.ImageView spaceImage, android.widget.ImageView image,
      androidx.recyclerview.widget.RecyclerView missionsList, androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView actionButton, android.widget.TextView dateText,
      android.widget.TextView descriptionText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.spaceImage = spaceImage;
    this.image = image;
    this.missionsList = missionsList;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setChallengePresentation(co.seldarel.squadr.presentation.entities.challenge.ChallengePresentationEntity challengePresentation);

  public abstract void setViewModelState(co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel viewModelState);

  /**
   * Returns null until a setter stores a state object.
   */
  public co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeStateViewModel getViewModelState() {
    return mViewModelState;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil.
   */
  public static FragmentChallengeBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChallengeBinding bind(View view,
      Object component) {
    // Passing this layout's id makes ViewDataBinding build the binding for fragment_challenge, and
    // the result is cast to this type.
    return (FragmentChallengeBinding)bind(component, view, co.seldarel.squadr.presentation.R.layout.fragment_challenge);
  }
}
