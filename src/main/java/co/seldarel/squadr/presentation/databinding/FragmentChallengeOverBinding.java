/*
 * Declares the view references and the two bound variables for the fragment_challenge_over layout,
 * and leaves both setters abstract for a concrete subclass. The protected constructor stores
 * fifteen views, each already cast, in public final fields. The static bind methods attach an
 * already inflated view through ViewDataBinding using this layout's id and cast the result to this
 * type. Only the state variable has a getter, which returns whatever a subclass setter last
 * stored.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

public abstract class FragmentChallengeOverBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final android.widget.LinearLayout contentLayout;

  public final android.widget.FrameLayout overlayLayout;

  public final android.widget.ImageView spaceImage;

  /**
   * This is typed as ShapeableImageView rather than a plain ImageView, so whatever fills this
   * constructor argument must cast that slot to ShapeableImageView.
   */
  public final com.google.android.material.imageview.ShapeableImageView image;

  public final android.widget.ImageView medal;

  public final androidx.recyclerview.widget.RecyclerView missionsList;

  public final androidx.recyclerview.widget.RecyclerView statisticsList;

  public final androidx.core.widget.NestedScrollView scrollView;

  public final android.widget.TextView deletionDate;

  public final android.widget.TextView deletionDateBold;

  public final android.widget.TextView title;

  public final android.widget.TextView description;

  public final android.widget.TextView missionsSucceededCount;

  public final android.widget.TextView missionSummaryText;

  /**
   * Written only through a subclass setter; no getter exists for it here.
   */
  protected co.seldarel.squadr.presentation.entities.challenge.ChallengeOverPresentationEntity mChallengeOverPresentation;

  protected co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel mViewModelState;

  /**
   * The parameters must stay in this order. Six TextViews and two RecyclerViews share types, so a
   * swapped argument would compile and store the wrong view in a field.
   */
  protected FragmentChallengeOverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.LinearLayout contentLayout, android.widget.FrameLayout overlayLayout,
      android.widget.ImageView spaceImage,
      com.google.android.material.imageview.ShapeableImageView image, android.widget.ImageView medal,
      androidx.recyclerview.widget.RecyclerView missionsList,
      androidx.recyclerview.widget.RecyclerView statisticsList,
      androidx.core.widget.NestedScrollView scrollView, android.widget.TextView deletionDate,
      android.widget.TextView deletionDateBold, android.widget.TextView title,
      android.widget.TextView description, android.widget.TextView missionsSucceededCount,
      android.widget.TextView missionSummaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.spaceImage = spaceImage;
    this.image = image;
    this.medal = medal;
    this.missionsList = missionsList;
    this.statisticsList = statisticsList;
    this.scrollView = scrollView;
    this.deletionDate = deletionDate;
    this.deletionDateBold = deletionDateBold;
    this.title = title;
    this.description = description;
    this.missionsSucceededCount = missionsSucceededCount;
    this.missionSummaryText = missionSummaryText;
  }

  public abstract void setChallengeOverPresentation(co.seldarel.squadr.presentation.entities.challenge.ChallengeOverPresentationEntity challengeOverPresentation);

  public abstract void setViewModelState(co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel viewModelState);

  /**
   * Returns null until a setter stores a state object.
   */
  public co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel getViewModelState() {
    return mViewModelState;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil.
   */
  public static FragmentChallengeOverBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChallengeOverBinding bind(View view,
      Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the result is cast to this
    // type.
    return (FragmentChallengeOverBinding)bind(component, view, co.seldarel.squadr.presentation.R.layout.fragment_challenge_over);
  }
}
