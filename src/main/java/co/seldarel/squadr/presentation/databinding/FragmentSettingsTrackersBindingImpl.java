/*
 * Styles the tracker settings screen with colors and fonts from the view model's ResourcesManager,
 * sets the top bar title and drives the included tracker item binding. Bits in mDirtyFlags record
 * what changed; the setter and invalidateAll set them and request a rebind, and executeBindings
 * consumes them under the lock and writes only the matching views. The included binding is
 * registered as local field 0, so its changes, invalidation, pending state and lifecycle owner
 * pass through this binding, and its bindings run at the end of every pass.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.SQRTopBarKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.settings.trackers.SettingsTrackersStateViewModel;

public class FragmentSettingsTrackersBindingImpl extends FragmentSettingsTrackersBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(7);
    // The include sits under the root in slot 0, and its binding lands in slot 5 of the seven-slot
    // bindings array.
    sIncludes.setIncludes(0, 
        new String[] {"item_settings_tracker"},
        new int[] {5},
        new int[] {R.layout.item_settings_tracker});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id and stored in slot 6; executeBindings writes no values to
    // it.
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0x1: included tracker item changed, 0x2: stateViewModel changed, 0x4: full rebind requested
  private long mDirtyFlags = -1L;

  public FragmentSettingsTrackersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
    mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

  }

  private FragmentSettingsTrackersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the included item binding, watched through onFieldChange with id 0.
    super(bindingComponent, root, 1
        , (ItemSettingsTrackerBinding) bindings[5]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (SQRTopBar) bindings[1]
        );
    // Registers the included binding as contained by this one, so a rebind request from the
    // included layout is forwarded here.
    setContainedBinding(this.itemTrackerBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.summaryText.setTag(null);
    this.topBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x4 only; that bit matches both the 0x6 style mask and the 0x4 title mask in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    // Also invalidates the included layout so a full rebind reaches its views too.
    itemTrackerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, because this binding is the one
    // that runs it.
    if (itemTrackerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.stateViewModel == variableId) {
      setStateViewModel((SettingsTrackersStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStateViewModel(
      @Nullable SettingsTrackersStateViewModel StateViewModel) {
    this.stateViewModel = StateViewModel;
    synchronized(this) {
      // Example: from flags 0 this gives 0x2; 0x2 & 0x6 is 2, so styles are rewritten, while 0x2 &
      // 0x4 is 0, so the title is left alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.stateViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner down so the included layout observes with the owner this
    // screen uses.
    itemTrackerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included item binding; any other id is ignored and reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItemTracker((ItemSettingsTrackerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemTracker(ItemSettingsTrackerBinding ItemTracker, int fieldId) {
    // Only a change of all properties marks bit 0x1 and returns true so a rebind is scheduled;
    // that bit matches neither mask in executeBindings and only keeps the pass pending until
    // executeBindingsOn runs the child.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a change made during binding for the following pass.
      mDirtyFlags = 0;
    }
    int stateViewModelBackground = 0;
    int stateViewModelTextPrimary = 0;
    int stateViewModelFontCaption = 0;
    int stateViewModelFontHeading = 0;
    SettingsTrackersStateViewModel stateViewModel = this.stateViewModel;
    int stateViewModelTextSecondary = 0;

    // Bits 0x2 and 0x4 both lead here; a null view model or ResourcesManager leaves every color
    // and font at 0, and those zeros are then written to the views.
    if ((dirtyFlags & 0x6L) != 0) {
        // read stateViewModel.getResourcesManager()
        ResourcesManager stateViewModelResourcesManager = null;

        if (stateViewModel != null) {
            stateViewModelResourcesManager = stateViewModel.getResourcesManager();
        }
        if (stateViewModelResourcesManager != null) {
            stateViewModelFontHeading = stateViewModelResourcesManager.getFontHeading();
            stateViewModelTextPrimary = stateViewModelResourcesManager.getTextPrimaryColor();
            stateViewModelFontCaption = stateViewModelResourcesManager.getFontCaption();
            stateViewModelBackground = stateViewModelResourcesManager.getBackgroundColor();
            stateViewModelTextSecondary = stateViewModelResourcesManager.getTextSecondaryColor();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.titleText.setTextColor(stateViewModelTextPrimary);
        TextBindingAdaptersKt.setFont(this.titleText, stateViewModelFontHeading);
        ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(stateViewModelBackground));
        this.subtitleText.setTextColor(stateViewModelTextPrimary);
        TextBindingAdaptersKt.setFont(this.subtitleText, stateViewModelFontCaption);
        ViewBindingAdapter.setBackground(this.subtitleText, Converters.convertColorToDrawable(stateViewModelBackground));
        this.summaryText.setTextColor(stateViewModelTextSecondary);
        TextBindingAdaptersKt.setFont(this.summaryText, stateViewModelFontCaption);
        // The top bar reuses the background color read above for the title and subtitle.
        ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(stateViewModelBackground));
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The title string is read from the top bar's own resources, and only on a full rebind.
        SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(R.string.settings_trackers));
    }
    // Runs the included layout's pending bindings after this layout's views, on every pass
    // whichever bits were set.
    executeBindingsOn(itemTrackerBinding);
  }
}
