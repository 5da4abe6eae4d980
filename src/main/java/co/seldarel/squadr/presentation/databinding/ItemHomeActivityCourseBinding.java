/*
 * Exposes the views of the course item layout (an SQDButton, an image and a title text) as public
 * final fields, plus a bindable HomeStateViewModel that subclasses store through
 * setStateViewModel. The static bind methods attach a binding to a view already inflated from
 * R.layout.item_home_activity_course.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel;

public abstract class ItemHomeActivityCourseBinding extends ViewDataBinding {
  @NonNull
  public final SQDButton actionButton;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseTitle;

  @Bindable
  protected HomeStateViewModel mStateViewModel;

  protected ItemHomeActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SQDButton actionButton, ImageView courseImage, TextView courseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
  }

  public abstract void setStateViewModel(@Nullable HomeStateViewModel stateViewModel);

  public static ItemHomeActivityCourseBinding bind(@NonNull View view) {
    // Passes the default binding component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeActivityCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to create, and the result is cast to
    // this type.
    return (ItemHomeActivityCourseBinding)bind(component, view, R.layout.item_home_activity_course);
  }
}
