/*
 * Declares the typed view fields and the two bound variables, an ActivityQuizPresentationEntity
 * and a QuizStateViewModel, for the fragment_quiz layout. The concrete subclass fills the fields
 * from the mapped view array and implements the setters. The static bind methods attach a binding
 * to an already inflated view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentQuizBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SQDButton actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  /**
   * Bound variables read during binding. They are written only through the abstract setters, which
   * also mark the subclass's dirty flags.
   */
  @Bindable
  protected ActivityQuizPresentationEntity mEntity;

  @Bindable
  protected QuizStateViewModel mViewModel;

  /**
   * The local field count is passed through to the base class, which sizes its observer list from
   * it.
   */
  protected FragmentQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, SQDButton actionButton, ImageView imageView, ProgressBar progressBar,
      RecyclerView recyclerView, NestedScrollView scrollView, TextView titleView,
      TextView subtitleView, TextView detailView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  /**
   * Implementations store the value and schedule a rebind. Null is allowed and leaves the
   * entity-driven views empty.
   */
  public abstract void setEntity(@Nullable ActivityQuizPresentationEntity entity);

  public abstract void setViewModel(@Nullable QuizStateViewModel viewModel);

  /**
   * Uses the default binding component, which is null unless the application has set one.
   */
  public static FragmentQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against fragment_quiz; the cast fails if the view was inflated from another layout.
    return (FragmentQuizBinding)bind(component, view, R.layout.fragment_quiz);
  }
}
