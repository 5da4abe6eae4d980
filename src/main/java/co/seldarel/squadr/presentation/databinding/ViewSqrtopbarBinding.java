/*
 * Declares the top bar's views (two side containers, a center layout, four icons, a title and the
 * root) and six bindable variables: three active flags, a count, a title text and a resources
 * manager. The setters are abstract, and the getters return the last stored field. The values are
 * boxed, so each can be null, and the implementing subclass reads a null as false or 0.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ViewSqrtopbarBinding extends ViewDataBinding {
  public final FrameLayout leftContainer;

  public final FrameLayout rightContainer;

  public final LinearLayout centerLayout;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  /**
   * Boxed so that an unset value is null; the implementing subclass unboxes null to false through
   * safeUnbox.
   */
  protected Boolean mIsFirstActive;

  protected ResourcesManager mResourcesManager;

  protected Boolean mIsSecondActive;

  /**
   * In the subclass this drives the first three icons: each is shown once the count exceeds its
   * index (0, 1, 2).
   */
  protected Integer mCount;

  protected Boolean mIsThirdActive;

  /**
   * In the subclass a null value hides the title view, and any non-null string, even an empty one,
   * shows it.
   */
  protected String mText;

  protected ViewSqrtopbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftContainer, FrameLayout rightContainer, LinearLayout centerLayout,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      TextView titleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.centerLayout = centerLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  public abstract void setIsFirstActive(Boolean isFirstActive);

  public abstract void setResourcesManager(ResourcesManager resourcesManager);

  public abstract void setIsSecondActive(Boolean isSecondActive);

  public abstract void setCount(Integer count);

  public abstract void setIsThirdActive(Boolean isThirdActive);

  public abstract void setText(String text);

  /**
   * Getters return the stored fields only and never read anything back from the views.
   */
  public Boolean getIsFirstActive() {
    return mIsFirstActive;
  }

  public ResourcesManager getResourcesManager() {
    return mResourcesManager;
  }

  public Boolean getIsSecondActive() {
    return mIsSecondActive;
  }

  public Integer getCount() {
    return mCount;
  }

  public Boolean getIsThirdActive() {
    return mIsThirdActive;
  }

  public String getText() {
    return mText;
  }
}
