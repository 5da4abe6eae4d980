/*
 * Styles the social feed screen from the view model's ResourcesManager and routes floating action
 * button clicks to the view model. Setting the view model or invalidating marks bits in
 * mDirtyFlags and requests a rebind; executeBindings consumes them under the lock. The click
 * listener is created once in the constructor and attached only on a full rebind, and it reads
 * whichever view model is current when the click happens.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.SocialStateViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentSocialBindingImpl extends FragmentSocialBinding implements OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    // Both views are found by id into slots 3 and 4 of the five-slot bindings array;
    // executeBindings does not style them.
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A single listener instance with callback id 1; its clicks come back through
   * _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener fabClickListener;

  // 0x1: stateViewModel changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public FragmentSocialBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
    mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

  }

  private FragmentSocialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[1]
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        );
    this.fab.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingIndicator.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first full rebind has a listener to attach.
    this.fabClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 matches both the listener mask and the 0x3 style mask, so a full rebind does both.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.stateViewModel == variableId) {
      setStateViewModel((SocialStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStateViewModel(
      @Nullable SocialStateViewModel StateViewModel) {
    this.stateViewModel = StateViewModel;
    synchronized(this) {
      // Example: from flags 0 this sets 0x1; the next pass restyles (0x1 & 0x3 is 1) but does not
      // reattach the listener (0x1 & 0x2 is 0), which the listener does not need because it reads
      // the view model at click time.
      mDirtyFlags |= 0x1L;
    }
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
      // Clearing under the lock lets a change made during binding schedule a further pass instead
      // of being dropped.
      mDirtyFlags = 0;
    }
    int stateViewModelAccentColor = 0;
    int stateViewModelPrimaryColor = 0;
    int stateViewModelBackground = 0;
    SocialStateViewModel stateViewModel = this.stateViewModel;

    // A null view model or ResourcesManager leaves all three colors at 0, and those zeros are
    // applied below.
    if ((dirtyFlags & 0x3L) != 0) {
        // read stateViewModel.getResourcesManager()
        ResourcesManager stateViewModelResourcesManager = null;

        if (stateViewModel != null) {
            stateViewModelResourcesManager = stateViewModel.getResourcesManager();
        }
        if (stateViewModelResourcesManager != null) {
            stateViewModelPrimaryColor = stateViewModelResourcesManager.getPrimaryColor();
            stateViewModelAccentColor = stateViewModelResourcesManager.getAccentColor();
            stateViewModelBackground = stateViewModelResourcesManager.getBackgroundColor();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The listener does not depend on the view model, so it is attached only on full rebinds.
        this.fab.setOnClickListener(this.fabClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Tint lists on ImageView and ProgressBar exist only from API 21; older builds skip both
        // tints but still get the background below.
        if(getBuildSdkInt() >= 21) {
            this.fab.setImageTintList(Converters.convertColorToColorStateList(stateViewModelPrimaryColor));
            this.loadingIndicator.setIndeterminateTintList(Converters.convertColorToColorStateList(stateViewModelAccentColor));
        }
        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(stateViewModelBackground));
    }
  }

  @Override
  public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
    // Reads the field at click time, so a view model set after binding still receives clicks; the
    // callback id and view arguments are not used.
    SocialStateViewModel viewModel = stateViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // The flag is true when a view model is present; with none set, the click does nothing.
    if (viewModelJavaLangObjectNull) {
        viewModel.navigateToNewPost();
    }
  }
}
