/*
 * Styles the toast_error views from one resources manager. The card gets its color and corner
 * radius. The background view and the three texts get the on-secondary color, and each text gets a
 * font. A new manager sets bit 0x1 and invalidateAll sets bit 0x2. Either bit restyles every view
 * in executeBindings.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ToastErrorBindingImpl extends ToastErrorBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
          flag 0 (0x1L): resourcesManager
          flag 1 (0x2L): null
      flag mapping end*/

  public ToastErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots. The root itself is at index 0 and is passed on as card, so no separate root
    // field is kept.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ToastErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.google.android.material.card.MaterialCardView) bindings[0],
        (android.view.View) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1]
    );
    this.card.setTag(null);
    this.backgroundView.setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is in mask 0x3, so the first pass applies every style.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.G is the only id accepted. Any other id returns false.
    if (BR.G == variableId) {
      setResourcesManager((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResourcesManager(
      @Nullable ResourcesManager ResourcesManager) {
    this.mResourcesManager = ResourcesManager;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.G);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = mResourcesManager;
    co.seldarel.squadr.common.entities.SQDShape resourcesManagerShape = null;
    int resourcesManagerSubtitleFontId = 0;
    int resourcesManagerSecondaryColor = 0;
    int resourcesManagerMediumFontId = 0;
    int resourcesManagerOnSecondaryColor = 0;
    int resourcesManagerButtonFontId = 0;

    // The same 0x3 mask as below: either a new manager or a full invalidation. A null manager
    // leaves colors and font ids at 0 and the shape null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (resourcesManager != null) {
        // read resourcesManager.shape
        resourcesManagerShape = resourcesManager.getShape();
        // read resourcesManager.subtitleFontId
        resourcesManagerSubtitleFontId = resourcesManager.getSubtitleFontId();
        // read resourcesManager.secondaryColor
        resourcesManagerSecondaryColor = resourcesManager.getSecondaryColor();
        // read resourcesManager.mediumFontId
        resourcesManagerMediumFontId = resourcesManager.getMediumFontId();
        // read resourcesManager.onSecondaryColor
        resourcesManagerOnSecondaryColor = resourcesManager.getOnSecondaryColor();
        // read resourcesManager.buttonFontId
        resourcesManagerButtonFontId = resourcesManager.getButtonFontId();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.card.setCardBackgroundColor(resourcesManagerSecondaryColor);
      // The shape from the manager is combined with a fixed 8.0f, which is passed to
      // setCardShapeRadius.
      co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setCardShapeRadius(this.card, resourcesManagerShape, 8.0f);
      // The background view is filled with the on-secondary color, converted to a drawable.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(resourcesManagerOnSecondaryColor));
      this.titleText.setTextColor(resourcesManagerOnSecondaryColor);
      co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, resourcesManagerMediumFontId);
      this.messageText.setTextColor(resourcesManagerOnSecondaryColor);
      co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.messageText, resourcesManagerButtonFontId);
      this.detailText.setTextColor(resourcesManagerOnSecondaryColor);
      co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.detailText, resourcesManagerSubtitleFontId);
    }
  }
}
