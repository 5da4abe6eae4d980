/*
 * Keeps typed references to the views of the quiz answer layout, including an included timer
 * binding, plus two bindable inputs: a quiz answer entity and a state view model. Instances come
 * from the static bind methods, which pass the root view and layout id to ViewDataBinding and cast
 * the result. The setters are abstract, so a subclass decides how a new input reaches the views.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizAnswerPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer.QuizAnswerStateViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentQuizAnswerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SQDButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView questionView;

  @NonNull
  public final TextView answerView;

  @NonNull
  public final TextView explanationView;

  @NonNull
  public final TextView footerView;

  /**
   * A nested binding for the included timer layout, not a view. It is stored like the view fields.
   */
  @NonNull
  public final ViewHomeActivityTimerBinding timerBinding;

  /**
   * Only the subclass can read it, because no getter is declared for it here.
   */
  @Bindable
  protected ActivityQuizAnswerPresentationEntity mActivityAnswer;

  /**
   * Backs getStateViewModel. It is assigned through the abstract setStateViewModel.
   */
  @Bindable
  protected QuizAnswerStateViewModel mStateViewModel;

  /**
   * Every argument is stored in a final field. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass will track.
   */
  protected FragmentQuizAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, SQDButton actionButton, View divider, ImageView image,
      NestedScrollView scrollView, TextView titleView, TextView questionView,
      TextView answerView, TextView explanationView, TextView footerView,
      ViewHomeActivityTimerBinding timerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.divider = divider;
    this.image = image;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.questionView = questionView;
    this.answerView = answerView;
    this.explanationView = explanationView;
    this.footerView = footerView;
    this.timerBinding = timerBinding;
  }

  public abstract void setActivityAnswer(
      @Nullable ActivityQuizAnswerPresentationEntity activityAnswer);

  /**
   * Declared here so callers holding this base type can set the view model without knowing the
   * concrete class.
   */
  public abstract void setStateViewModel(@Nullable QuizAnswerStateViewModel stateViewModel);

  /**
   * Returns whatever the last setStateViewModel call stored, or null before one has run.
   */
  @Nullable
  public QuizAnswerStateViewModel getStateViewModel() {
    return mStateViewModel;
  }

  @NonNull
  public static FragmentQuizAnswerBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuizAnswerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding picks the concrete binding class from fragment_quiz_answer, so the cast
    // depends on view being that layout's root.
    return (FragmentQuizAnswerBinding)bind(bindingComponent, view, R.layout.fragment_quiz_answer);
  }
}
