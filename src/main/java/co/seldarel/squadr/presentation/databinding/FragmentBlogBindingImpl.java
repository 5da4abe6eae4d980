/*
 * Applies the state view model's ResourcesManager colours to the blog list layout: the root gets
 * the background colour and the progress bar's indeterminate tint gets the accent colour. Setting
 * the view model marks bit 0x1 and asks for a rebind. executeBindings reads the colours only when
 * that bit or the full-rebind bit 0x2 is set. The swipe layout and the RecyclerView are exposed by
 * id only and are never styled here.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.BlogStateViewModel;

public class FragmentBlogBindingImpl extends FragmentBlogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        // These two views have ids but no binding expressions, so they get slots 2 and 3; the root
        // and the progress bar come from binding tags in slots 0 and 1.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentBlogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the progress bar, 2 the swipe layout and 3 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding markers mapBindings used to find the root and the progress bar.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit, so the first executeBindings
                // applies both colours.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only viewModelState; any other id returns false, and a value of the wrong type
        // throws ClassCastException from the cast.
        if (BR.viewModelState == variableId) {
            setViewModelState((BlogStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelState(@Nullable BlogStateViewModel viewModelState) {
        this.viewModelState = viewModelState;
        synchronized(this) {
            // After this, 0x1 & 0x3 is non-zero, so the next rebind re-reads both colours from the
            // new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the bind marks
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int accentColor = 0;
        ResourcesManager resourcesManager = null;
        BlogStateViewModel viewModelState = this.viewModelState;
        int backgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModelState != null) {
                    resourcesManager = viewModelState.getResourcesManager();
                }
                else {
                    resourcesManager = null;
                }

                // A null view model or a null manager leaves both colours at 0, which makes the
                // root background transparent and sets the tint to 0.
                if (resourcesManager != null) {
                    accentColor = resourcesManager.getAccentColor();
                    backgroundColor = resourcesManager.getBackgroundColor();
                }
        }
        // Uses the same mask as the read above, so the colours are applied exactly when they were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            // setIndeterminateTintList only exists from API 21, so older builds still get the
            // background colour but keep the layout's default tint.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
    }
    // 0x1: view model state, 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
