/*
 * Declares the view binding for the user profile screen. It holds public final references to the
 * layout's named views and four bound variables that a subclass stores and renders. The views
 * arrive through the constructor and never change afterwards. The variables change through the
 * abstract setters, and the static bind methods attach an instance to an already inflated view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.entities.user.UserStatsPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract so that the subclass supplies the setters and the rebinding logic, while callers depend
 * only on the view fields and variable setters declared here.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final SQDButton followButton;

  public final SQDButton messageButton;

  public final SQDButton inviteButton;

  public final LinearLayout headerLayout;

  public final LinearLayout statsLayout;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final View dividerBottom;

  public final Flow topFlow;

  public final Flow statsFlow;

  public final Flow actionsFlow;

  public final ImageView badgeImage;

  public final ShapeableImageView avatarImage;

  public final ImageView coverImage;

  public final ImageView settingsImage;

  public final TextView levelText;

  public final RecyclerView postsList;

  public final TextView bioText;

  public final TextView nameText;

  public final TextView locationText;

  public final TextView titleText;

  public final SQRTopBar topBar;

  /**
   * The four protected variables start null and hold whatever the setters last received; the
   * subclass reads them when it refreshes the views.
   */
  protected String username;

  protected Boolean isOwnProfile;

  protected UserStatsPresentationEntity userStats;

  protected UserProfileStateViewModel viewModel;

  /**
   * Each view argument must already be the matching view of the inflated layout; the constructor
   * forwards the component, root and local field count to ViewDataBinding and copies the
   * references unchanged.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, SQDButton followButton, SQDButton messageButton, SQDButton inviteButton,
      LinearLayout headerLayout, LinearLayout statsLayout, ConstraintLayout contentLayout, View divider,
      View dividerBottom, Flow topFlow, Flow statsFlow, Flow actionsFlow, ImageView badgeImage,
      ShapeableImageView avatarImage, ImageView coverImage, ImageView settingsImage, TextView levelText,
      RecyclerView postsList, TextView bioText, TextView nameText, TextView locationText, TextView titleText,
      SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.followButton = followButton;
    this.messageButton = messageButton;
    this.inviteButton = inviteButton;
    this.headerLayout = headerLayout;
    this.statsLayout = statsLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.topFlow = topFlow;
    this.statsFlow = statsFlow;
    this.actionsFlow = actionsFlow;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.settingsImage = settingsImage;
    this.levelText = levelText;
    this.postsList = postsList;
    this.bioText = bioText;
    this.nameText = nameText;
    this.locationText = locationText;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  /**
   * Setting a variable is the way to change what the profile shows; the subclass records the
   * change and schedules a refresh instead of updating views here.
   */
  public abstract void setUsername(String username);

  public abstract void setIsOwnProfile(Boolean isOwnProfile);

  public abstract void setUserStats(UserStatsPresentationEntity userStats);

  public abstract void setViewModel(UserProfileStateViewModel viewModel);

  /**
   * Only the view model has a getter; the other variables can be set but not read back through
   * this type.
   */
  public UserProfileStateViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the library's default binding component, which is null unless one was set through
   * DataBindingUtil.
   */
  public static FragmentUserProfileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserProfileBinding bind(View view, Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result, so the view
    // must come from fragment_user_profile.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
