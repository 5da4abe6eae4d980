/*
 * Styles a toast card from a resources manager. The manager sets the icon tint, the card shape and
 * background, and the colors and fonts of both texts. setResourcesManager marks bit 0x1.
 * invalidateAll marks bit 0x2. Either bit makes executeBindings restyle everything.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ToastBoostBindingImpl extends ToastBoostBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There are no includes and no views captured by id, so only views marked in the layout end up
   * in the bindings array.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootCard;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
          flag 0 (0x1L): resourcesManager
          flag 1 (0x2L): null
      flag mapping end*/

  public ToastBoostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root card at index 0, then the icon and the two texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToastBoostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Index 0 is the root card. It is not passed to the superclass and is kept in rootCard
    // instead.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2]
    );
    this.icon.setTag(null);
    this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.rootCard.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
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
    int resourcesManagerPrimaryColor = 0;
    co.seldarel.squadr.common.entities.SQDShape resourcesManagerShape = null;
    int resourcesManagerButtonFontId = 0;
    int resourcesManagerMediumFontId = 0;
    int resourcesManagerSecondaryColor = 0;
    int resourcesManagerOnSecondaryColor = 0;

    // 0x3 covers a new manager (0x1) and a full invalidation (0x2). For example, both 0x1 & 0x3
    // and 0x2 & 0x3 are nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      if (resourcesManager != null) {
        // read resourcesManager.primaryColor
        resourcesManagerPrimaryColor = resourcesManager.getPrimaryColor();
        // read resourcesManager.shape
        resourcesManagerShape = resourcesManager.getShape();
        // read resourcesManager.buttonFontId
        resourcesManagerButtonFontId = resourcesManager.getButtonFontId();
        // read resourcesManager.mediumFontId
        resourcesManagerMediumFontId = resourcesManager.getMediumFontId();
        // read resourcesManager.secondaryColor
        resourcesManagerSecondaryColor = resourcesManager.getSecondaryColor();
        // read resourcesManager.onSecondaryColor
        resourcesManagerOnSecondaryColor = resourcesManager.getOnSecondaryColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null manager, the tint and colors become 0, which is transparent, the fonts get id
      // 0, and setCardShapeAppearance gets a null shape.
      co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.setImageTint(this.icon, resourcesManagerPrimaryColor);
      co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setCardShapeAppearance(this.rootCard, resourcesManagerShape);
      // The card uses the secondary color. Both texts use the on-secondary color, so the text sits
      // on the card's background.
      this.rootCard.setCardBackgroundColor(resourcesManagerSecondaryColor);
      this.primaryText.setTextColor(resourcesManagerOnSecondaryColor);
      co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.primaryText, resourcesManagerMediumFontId);
      this.secondaryText.setTextColor(resourcesManagerOnSecondaryColor);
      co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.secondaryText, resourcesManagerButtonFontId);
    }
  }
}
