/*
 * Declares the abstract binding for the GPS sport screen: twenty-six views as final fields plus
 * two bindable inputs, a SportGpsStateViewModel and a Boolean state flag. The implementation
 * colours and fonts the views from the view model's ResourcesManager and sets the state label text
 * from the flag. It also routes four click listeners to view model methods.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.SportGpsStateViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivitySportGpsBinding extends ViewDataBinding {
  /**
   * Visible only while the view model reports the itinerary feature enabled, otherwise GONE; a
   * click calls initStateValue.
   */
  @NonNull
  public final TextView itineraryText;

  /**
   * A click calls centerToMyLocation; its tint is the default light colour on SDK 21 and up.
   */
  @NonNull
  public final FloatingActionButton locationButton;

  /**
   * Gets the LARGE button theme but no click listener from this binding.
   */
  @NonNull
  public final SQDButton pauseButton;

  /**
   * A click calls resume on the view model.
   */
  @NonNull
  public final SQDButton resumeButton;

  /**
   * A click calls startActivity(false, false) on the view model.
   */
  @NonNull
  public final SQDButton startButton;

  @NonNull
  public final SQDButton stopButton;

  @NonNull
  public final ConstraintLayout statsContainer;

  /**
   * Located by id only; no binding expression touches it.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Flow statsFlow;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView firstLabelText;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final TextView cardLabelText;

  @NonNull
  public final TextView cardValueText;

  @NonNull
  public final TextView footerLabelText;

  @NonNull
  public final TextView footerValueText;

  @NonNull
  public final TextView secondLabelText;

  @NonNull
  public final TextView secondValueText;

  /**
   * Text comes from the state flag: true picks R.string.J2, while false or null picks R.string.I2.
   */
  @NonNull
  public final TextView stateLabelText;

  @NonNull
  public final TextView stateValueText;

  @NonNull
  public final TextView headerLabelText;

  @NonNull
  public final TextView headerValueText;

  @NonNull
  public final SQRTopBar topBar;

  @NonNull
  public final CardView infoCard;

  /**
   * Read at click time as well as at bind time, so handlers act on whichever view model is
   * current.
   */
  @Bindable
  protected SportGpsStateViewModel mViewModel;

  /**
   * A boxed flag; null counts as false when the text is chosen.
   */
  @Bindable
  protected Boolean mStateFlag;

  protected ActivitySportGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itineraryText, FloatingActionButton locationButton, SQDButton pauseButton,
      SQDButton resumeButton, SQDButton startButton, SQDButton stopButton, ConstraintLayout statsContainer,
      FrameLayout mapContainer, LinearLayout buttonsContainer, Flow statsFlow, ImageView iconImage,
      ProgressBar progressBar, TextView firstLabelText, TextView firstValueText, TextView cardLabelText,
      TextView cardValueText, TextView footerLabelText, TextView footerValueText, TextView secondLabelText,
      TextView secondValueText, TextView stateLabelText, TextView stateValueText, TextView headerLabelText,
      TextView headerValueText, SQRTopBar topBar, CardView infoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itineraryText = itineraryText;
    this.locationButton = locationButton;
    this.pauseButton = pauseButton;
    this.resumeButton = resumeButton;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.statsContainer = statsContainer;
    this.mapContainer = mapContainer;
    this.buttonsContainer = buttonsContainer;
    this.statsFlow = statsFlow;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.firstLabelText = firstLabelText;
    this.firstValueText = firstValueText;
    this.cardLabelText = cardLabelText;
    this.cardValueText = cardValueText;
    this.footerLabelText = footerLabelText;
    this.footerValueText = footerValueText;
    this.secondLabelText = secondLabelText;
    this.secondValueText = secondValueText;
    this.stateLabelText = stateLabelText;
    this.stateValueText = stateValueText;
    this.headerLabelText = headerLabelText;
    this.headerValueText = headerValueText;
    this.topBar = topBar;
    this.infoCard = infoCard;
  }

  /**
   * No abstract setter for the view model is declared here; the implementation adds setViewModel.
   */
  @Nullable
  public SportGpsStateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the flag and rebind; only the state label's text depends on it.
   */
  public abstract void setStateFlag(@Nullable Boolean stateFlag);
}
