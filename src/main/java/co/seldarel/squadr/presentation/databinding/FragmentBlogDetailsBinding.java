/*
 * Declares the binding for the fragment_blog_details layout: an app bar, a cover image, a progress
 * bar, a nested scroll view, three text views and a WebView. Its two bindable variables are a
 * state view model and a blog entity. The static bind methods attach a binding to a view already
 * inflated from that layout, and a subclass must implement both setters.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails.BlogDetailsStateViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentBlogDetailsBinding extends ViewDataBinding {
  /**
   * Holds the state view model passed to setViewModelState; it may be null.
   */
  protected BlogDetailsStateViewModel viewModelState;

  /**
   * Holds the blog entity passed to setBlogPresentation; it may be null.
   */
  protected BlogPresentationEntity blogPresentation;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final WebView contentWebView;

  /**
   * Only stores views that the caller has already resolved; no view state is changed here.
   */
  protected FragmentBlogDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView coverImage, ProgressBar progressBar, NestedScrollView scrollView,
      TextView titleText, TextView dateText, TextView bodyText, WebView contentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.contentWebView = contentWebView;
  }

  public static FragmentBlogDetailsBinding bind(@NonNull View view) {
    // Delegates with the default DataBindingComponent from DataBindingUtil, which can be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBlogDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for R.layout.fragment_blog_details; this
    // overload lets callers pass their own component.
    return (FragmentBlogDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_blog_details);
  }

  /**
   * Subclasses decide how the entity reaches the views; null is allowed.
   */
  public abstract void setBlogPresentation(@Nullable BlogPresentationEntity blogPresentation);

  /**
   * Subclasses decide how the view model reaches the views; null is allowed.
   */
  public abstract void setViewModelState(@Nullable BlogDetailsStateViewModel viewModelState);
}
