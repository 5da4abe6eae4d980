/*
 * Applies theme colors and fonts from the state view model's ResourcesManager to the privacy
 * settings screen and sets its top bar title. The setter or invalidateAll marks bits in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits under the
 * object lock and writes only the views the bits cover. The title is written only on a full
 * rebind, while colors and fonts follow every view model change.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.SQRTopBarKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.settings.privacy.SettingsPrivacyStateViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class FragmentSettingsPrivacyBindingImpl extends FragmentSettingsPrivacyBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The separator is looked up by id and placed in slot 5 of the bindings array; slots 0 to 4
    // hold the root and the four bound views read in the private constructor.
    sViewsWithIds.put(R.id.separator, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0x1: stateViewModel changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public FragmentSettingsPrivacyBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six is the number of slots mapBindings fills, matching indices 0 to 5 read in the private
    // constructor.
    this(bindingComponent, root,
    mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

  }

  private FragmentSettingsPrivacyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: no observable objects are watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (SwitchMaterial) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (SQRTopBar) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Resets the tags of the root and bound views once mapBindings has located them.
    this.rootLayout.setTag(null);
    this.privacySwitch.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    this.topBar.setTag(null);
    // Stores this binding on the root so a later lookup of the binding for the same view returns
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 0x2 alone makes both masks in executeBindings match, since
        // 0x2 & 0x3 and 0x2 & 0x2 are both nonzero.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit, including the initial -1, means executeBindings has not yet consumed
        // a change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the stateViewModel id is accepted; other ids return false so the caller knows this
    // layout has no such variable, and a value of another type fails the cast.
    if (BR.stateViewModel == variableId) {
      setStateViewModel((SettingsPrivacyStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStateViewModel(@Nullable SettingsPrivacyStateViewModel StateViewModel) {
    this.stateViewModel = StateViewModel;
    synchronized(this) {
      // Example: from flags 0 this sets 0x1, so the next pass re-reads colors and fonts (0x1 & 0x3
      // is 1) but skips the title (0x1 & 0x2 is 0).
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the property changed before the rebind is scheduled.
    notifyPropertyChanged(BR.stateViewModel);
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
      // Taking and clearing the flags under the lock means a change arriving during binding sets
      // new bits and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    int stateViewModelTextPrimary = 0;
    int stateViewModelBackground = 0;
    int stateViewModelFontMedium = 0;
    int stateViewModelFontBody = 0;
    SettingsPrivacyStateViewModel stateViewModel = this.stateViewModel;
    int stateViewModelAccentColor = 0;

    // When the view model or its ResourcesManager is null, every color and font value stays 0, and
    // those zeros are still written to the views below rather than leaving their previous look.
    if ((dirtyFlags & 0x3L) != 0) {
        // read stateViewModel.getResourcesManager()
        ResourcesManager stateViewModelResourcesManager = null;

        if (stateViewModel != null) {
            stateViewModelResourcesManager = stateViewModel.getResourcesManager();
        }
        if (stateViewModelResourcesManager != null) {
            stateViewModelFontMedium = stateViewModelResourcesManager.getFontMedium();
            stateViewModelTextPrimary = stateViewModelResourcesManager.getTextPrimaryColor();
            stateViewModelBackground = stateViewModelResourcesManager.getBackgroundColor();
            stateViewModelFontBody = stateViewModelResourcesManager.getFontBody();
            stateViewModelAccentColor = stateViewModelResourcesManager.getAccentColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(stateViewModelBackground));
        this.privacySwitch.setTextColor(stateViewModelTextPrimary);
        this.titleText.setTextColor(stateViewModelTextPrimary);
        TextBindingAdaptersKt.setFont(this.titleText, stateViewModelFontMedium);
        this.descriptionText.setTextColor(stateViewModelTextPrimary);
        TextBindingAdaptersKt.setFont(this.descriptionText, stateViewModelFontBody);
        ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(stateViewModelBackground));
        // The switch's tint setter exists only from API 21; on older builds the switch keeps its
        // default tint while the other values are still applied.
        if(getBuildSdkInt() >= 21) {
            this.privacySwitch.setButtonTintList(Converters.convertColorToColorStateList(stateViewModelAccentColor));
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
        SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(R.string.settings_privacy));
    }
  }
}
