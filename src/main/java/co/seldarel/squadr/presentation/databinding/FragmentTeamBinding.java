/*
 * Declares what the R.layout.fragment_team binding exposes: fifteen public final view references,
 * from the two SQDButtons to the SQRTopBar, and protected loading, team and viewModel slots whose
 * setters are abstract. bind attaches to a view already inflated from that layout, through
 * DataBindingUtil's default component unless one is passed. Only viewModel has a getter.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.team.TeamStateViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentTeamBinding extends ViewDataBinding {
  public final SQDButton primaryButton;

  public final SQDButton secondaryButton;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final LinearLayout actionsLayout;

  public final View divider;

  public final ShapeableImageView teamImage;

  public final RecyclerView membersList;

  public final NestedScrollView scrollView;

  public final TextView nameText;

  public final TextView subtitleText;

  public final TextView infoText;

  public final TextView statusText;

  public final TextView countText;

  public final SQRTopBar topBar;

  /**
   * Boxed, so it may be null; the implementation unboxes null as false.
   */
  protected Boolean loading;

  /**
   * When this is null, the team texts and the image URL are bound as null.
   */
  protected TeamPresentationEntity team;

  protected TeamStateViewModel viewModel;

  /**
   * _localFieldCount is the number of observed fields; the concrete binding passes 0.
   */
  protected FragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton primaryButton, SQDButton secondaryButton, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, LinearLayout actionsLayout, View divider,
      ShapeableImageView teamImage, RecyclerView membersList, NestedScrollView scrollView,
      TextView nameText, TextView subtitleText, TextView infoText, TextView statusText,
      TextView countText, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.actionsLayout = actionsLayout;
    this.divider = divider;
    this.teamImage = teamImage;
    this.membersList = membersList;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.statusText = statusText;
    this.countText = countText;
    this.topBar = topBar;
  }

  /**
   * Each implementation stores its value, sets its own dirty bit and requests a rebind, so the
   * three setters can be called in any order.
   */
  public abstract void setLoading(Boolean loading);

  public abstract void setTeam(TeamPresentationEntity team);

  public abstract void setViewModel(TeamStateViewModel viewModel);

  /**
   * The click handler reads this field at click time; while it is null, taps do nothing.
   */
  public TeamStateViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentTeamBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamBinding bind(View view, Object component) {
    // Casts whatever binding the layout R.layout.fragment_team produces for this view. The view must come
    // from that layout.
    return (FragmentTeamBinding)bind(component, view, R.layout.fragment_team);
  }
}
