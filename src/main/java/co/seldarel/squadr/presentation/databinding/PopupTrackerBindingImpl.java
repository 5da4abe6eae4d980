/*
 * Binds the popup_tracker views to a tracker entity and a resources manager. The entity sets the
 * icon image, the title and the subtitle. The resources manager sets text colors and fonts. The
 * two button themes are applied once on the first pass. Setters mark bits in mDirtyFlags, and
 * executeBindings updates only the blocks whose mask matches those bits.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class PopupTrackerBindingImpl extends PopupTrackerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The view with id R.id.p is captured at index 6 and passed to the superclass as the
    // container.
    sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.p, 6);
  }
  // views
  @NonNull
  private final android.widget.ScrollView rootScrollView;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
          flag 0 (0x1L): resourcesManager
          flag 1 (0x2L): trackerEntity
          flag 2 (0x4L): null
      flag mapping end*/

  public PopupTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, holding indices 0 to 6 of the views found under root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PopupTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observed local fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0,
        (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[4],
        (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2]
    );
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.icon.setTag(null);
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is part of the masks 0x5, 0x6 and 0x4, so a full invalidation runs all three kinds
      // of block.
      mDirtyFlags = 0x4L;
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
    // Only the ids BR.G and BR.S are accepted. Any other id returns false and nothing is stored.
    if (BR.G == variableId) {
      setResourcesManager((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
    }
    else if (BR.S == variableId) {
      setTrackerEntity((co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTrackerEntity(
      @Nullable TrackerPresentationEntity TrackerEntity) {
    // Bit 0x2 drives the 0x6 blocks. For example, flags 0x2 give 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0,
    // so only the icon and the two texts are updated.
    this.mTrackerEntity = TrackerEntity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.S);
    super.requestRebind();
  }
  @Override
  public void setResourcesManager(
      @Nullable ResourcesManager ResourcesManager) {
    // Bit 0x1 drives the 0x5 blocks: the text colors and fonts.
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
    int resourcesManagerButtonFontId = 0;
    int resourcesManagerTextDarkColor = 0;
    co.seldarel.squadr.presentation.entities.tracker.TrackerPresentationEntity trackerEntity = mTrackerEntity;
    int resourcesManagerLabelFontId = 0;
    int trackerEntityImageResId = 0;
    java.lang.String trackerEntityNotes = null;
    java.lang.String trackerEntityName = null;

    // With a null manager the color stays 0, which is transparent, and each font id stays 0.
    if ((dirtyFlags & 0x5L) != 0) {
      if (resourcesManager != null) {
        // read resourcesManager.buttonFontId
        resourcesManagerButtonFontId = resourcesManager.getButtonFontId();
        // read resourcesManager.textDarkColor
        resourcesManagerTextDarkColor = resourcesManager.getTextDarkColor();
        // read resourcesManager.labelFontId
        resourcesManagerLabelFontId = resourcesManager.getLabelFontId();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null entity, both texts receive null and the image id 0 goes to setImageResource.
      if (trackerEntity != null) {
        // read trackerEntity.notes
        trackerEntityNotes = trackerEntity.getNotes();
        // read trackerEntity.imageResId
        trackerEntityImageResId = trackerEntity.getImageResId();
        // read trackerEntity.name
        trackerEntityName = trackerEntity.getName();
      }
    }
    // Runs only on a full invalidation. The buttons get the fixed themes MEDIUM_OUTLINE and
    // MEDIUM, not any bound value.
    if ((dirtyFlags & 0x4L) != 0) {

      co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.primaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM_OUTLINE);
      co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.secondaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.MEDIUM);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.setImageResource(this.icon, trackerEntityImageResId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, trackerEntityName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, trackerEntityNotes);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The title uses the button font and the subtitle uses the label font. Both use the same
      // dark text color.
      this.titleText.setTextColor(resourcesManagerTextDarkColor);
      co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, resourcesManagerButtonFontId);
      this.subtitleText.setTextColor(resourcesManagerTextDarkColor);
      co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleText, resourcesManagerLabelFontId);
    }
  }
}
