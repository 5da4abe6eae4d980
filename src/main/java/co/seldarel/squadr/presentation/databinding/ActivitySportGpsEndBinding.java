/*
 * Declares the view holder for an activity summary layout. It is a ViewDataBinding with final
 * references to two SQDButtons, a card, two dividers, two images, a Lottie animation, a space and
 * seventeen text views, plus two bindable variables. ActivitySportGpsEndBindingImpl passes the
 * resolved views up through the constructor and implements both setters. Each setter stores its
 * variable and schedules a rebind that writes colours, fonts and stat texts into these views.
 * Callers should go through the setters rather than the protected fields, because writing a field
 * directly marks nothing dirty.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.entities.activity.ActivityGpsDetailsPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.end.SportGpsEndStateViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivitySportGpsEndBinding extends ViewDataBinding {
  /**
   * The subclass reads this on each styling rebind to get its ResourcesManager, and the button
   * callbacks read it at click time; null is allowed and makes every colour and font fall back to
   * 0.
   */
  protected SportGpsEndStateViewModel viewModelState;

  /**
   * Supplies the stat strings and the miles flag when the texts are rebound; null clears those
   * texts and selects the kilometre unit string.
   */
  protected ActivityGpsDetailsPresentationEntity details;

  @NonNull
  public final SQDButton startButton;

  @NonNull
  public final SQDButton shareButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView paceValue;

  @NonNull
  public final TextView elevationValue;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final TextView avgSpeedValue;

  @NonNull
  public final TextView titleValue;

  @NonNull
  public final TextView stepsValue;

  @NonNull
  public final TextView heartRateValue;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView maxSpeedValue;

  @NonNull
  public final TextView averagePaceValue;

  @NonNull
  public final TextView minElevationValue;

  @NonNull
  public final TextView maxElevationValue;

  /**
   * Only stores the views it receives. The first three arguments go straight to ViewDataBinding,
   * and the subclass passes a local field count of 0 because it tracks no observable fields.
   */
  protected ActivitySportGpsEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton startButton, SQDButton shareButton, CardView card, View topDivider, View bottomDivider,
      ImageView firstImage, ImageView secondImage, LottieAnimationView animationView, Space space,
      TextView heading, TextView subheading, TextView caption, TextView distanceValue, TextView paceValue,
      TextView elevationValue, TextView timeValue, TextView caloriesValue, TextView avgSpeedValue,
      TextView titleValue, TextView stepsValue, TextView heartRateValue, TextView durationValue,
      TextView maxSpeedValue, TextView averagePaceValue, TextView minElevationValue,
      TextView maxElevationValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.shareButton = shareButton;
    this.card = card;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.animationView = animationView;
    this.space = space;
    this.heading = heading;
    this.subheading = subheading;
    this.caption = caption;
    this.distanceValue = distanceValue;
    this.paceValue = paceValue;
    this.elevationValue = elevationValue;
    this.timeValue = timeValue;
    this.caloriesValue = caloriesValue;
    this.avgSpeedValue = avgSpeedValue;
    this.titleValue = titleValue;
    this.stepsValue = stepsValue;
    this.heartRateValue = heartRateValue;
    this.durationValue = durationValue;
    this.maxSpeedValue = maxSpeedValue;
    this.averagePaceValue = averagePaceValue;
    this.minElevationValue = minElevationValue;
    this.maxElevationValue = maxElevationValue;
  }

  /**
   * Returns null until setViewModelState has been called with a non-null value.
   */
  @Nullable
  public SportGpsEndStateViewModel getViewModelState() {
    return viewModelState;
  }

  /**
   * The subclass stores the entity, sets dirty bit 0x1 and requests a rebind that rewrites only
   * the stat texts.
   */
  public abstract void setDetails(@Nullable ActivityGpsDetailsPresentationEntity details);

  /**
   * The subclass stores the view model, sets dirty bit 0x2 and requests a rebind that reapplies
   * only colours and fonts.
   */
  public abstract void setViewModelState(@Nullable SportGpsEndStateViewModel viewModelState);
}
