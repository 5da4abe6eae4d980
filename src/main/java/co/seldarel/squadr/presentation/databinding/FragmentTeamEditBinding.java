/*
 * Abstract binding for the team edit screen. It stores the buttons, radio buttons, text views,
 * image, top bar and dividers from the inflated layout, along with two included
 * ViewFormRegisterBinding instances for the form fields. Two variables, a team entity and a
 * view-model state, are kept for a subclass to apply through the abstract setters. Instances are
 * obtained through bind, which passes R.layout.fragment_team_edit and a component to
 * ViewDataBinding.bind.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.team.edit.TeamEditStateViewModelState;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class FragmentTeamEditBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton outlineButton;

  @NonNull
  public final SQDButton primaryButton;

  @NonNull
  public final MaterialRadioButton firstRadio;

  @NonNull
  public final MaterialRadioButton secondRadio;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * firstForm and secondForm are whole bindings of included layouts rather than views, so a
   * subclass must drive their own bindings as well as this one.
   */
  @NonNull
  public final ViewFormRegisterBinding firstForm;

  @NonNull
  public final ViewFormRegisterBinding secondForm;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final SQRTopBar topBar;

  @NonNull
  public final View bottomDivider;

  /**
   * Set only through setTeamEntity. Unlike viewModelState it has no getter in this class, so only
   * the subclass reads it.
   */
  protected TeamPresentationEntity teamEntity;

  /**
   * May be null until setViewModelState runs, and getViewModelState returns it as is.
   */
  protected TeamEditStateViewModelState viewModelState;

  /**
   * The subclass passes the views in exactly this parameter order, and each one is stored
   * unchanged in the matching final field.
   */
  protected FragmentTeamEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton outlineButton, SQDButton primaryButton, MaterialRadioButton firstRadio,
      MaterialRadioButton secondRadio, ConstraintLayout containerLayout,
      ViewFormRegisterBinding firstForm, ViewFormRegisterBinding secondForm,
      ShapeableImageView avatarImage, RadioGroup radioGroup, View separatorView,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView, SQRTopBar topBar,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineButton = outlineButton;
    this.primaryButton = primaryButton;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.containerLayout = containerLayout;
    this.firstForm = firstForm;
    this.secondForm = secondForm;
    this.avatarImage = avatarImage;
    this.radioGroup = radioGroup;
    this.separatorView = separatorView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.topBar = topBar;
    this.bottomDivider = bottomDivider;
  }

  /**
   * The subclass implements this to store the entity, mark it dirty and request a rebind.
   */
  public abstract void setTeamEntity(@Nullable TeamPresentationEntity teamEntity);

  public abstract void setViewModelState(@Nullable TeamEditStateViewModelState viewModelState);

  @Nullable
  public TeamEditStateViewModelState getViewModelState() {
    return viewModelState;
  }

  /**
   * Uses DataBindingUtil's default component, so bind(view) is the same as calling bind(view,
   * defaultComponent).
   */
  @NonNull
  public static FragmentTeamEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTeamEditBinding) ViewDataBinding.bind(component, view, R.layout.fragment_team_edit);
  }
}
