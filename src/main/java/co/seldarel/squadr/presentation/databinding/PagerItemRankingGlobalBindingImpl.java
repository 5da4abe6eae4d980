/*
 * Binds the global ranking page: a scroll view holding a container, a label, a rank value, a name
 * and two ranking lists. Setting the view model or invalidating marks bits in a dirty-flag word
 * and requests a rebind. executeBindings then takes and clears those bits under a lock, pulls
 * colors and font ids from the view model's resources manager, and applies them to the container
 * and the three texts. The two lists receive nothing from executeBindings.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class PagerItemRankingGlobalBindingImpl extends PagerItemRankingGlobalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are located by their ids and stored at slots 5 and 6 of the mapped array; the
        // rest occupy slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.R1, 5);
        sViewsWithIds.put(R.id.N1, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView labelText;

    public PagerItemRankingGlobalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the scroll view, container, name, rank value, label and the two lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PagerItemRankingGlobalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 feeds firstRankingList and slot 5 feeds secondRankingList, so the id mapping
        // above decides which list is which.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[4];
        this.labelText.setTag(null);
        this.rankValueText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts the first pass with the invalidate-all bit, so executeBindings applies styling
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so every styled view is refreshed.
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
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is ORed in so that a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the BR.Y property changed before the views are
        // rebound.
        notifyPropertyChanged(BR.Y);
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
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorDefaultSurface = 0;
        int colorTextDark = 0;
        int colorOnSecondary = 0;
        co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = null;
        int fontMedium = 0;
        int fontTitle = 0;
        int fontHeadline = 0;

        // Both flag bits share one mask, so either a new view model or an invalidate-all rereads
        // every value. With a null view model or a null resources manager, the colors stay 0,
        // which is fully transparent, and the font ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    resourcesManager = viewModel.getResourcesManager();
                }


                if (resourcesManager != null) {
                    // read resourcesManager.mediumFontId
                    fontMedium = resourcesManager.getMediumFontId();
                    // read resourcesManager.onSecondaryColor
                    colorOnSecondary = resourcesManager.getOnSecondaryColor();
                    // read resourcesManager.textDarkColor
                    colorTextDark = resourcesManager.getTextDarkColor();
                    // read resourcesManager.titleFontId
                    fontTitle = resourcesManager.getTitleFontId();
                    // read resourcesManager.headlineFontId
                    fontHeadline = resourcesManager.getHeadlineFontId();
                    // read resourcesManager.defaultSurfaceColor
                    colorDefaultSurface = resourcesManager.getDefaultSurfaceColor();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
            // container background and all three texts take the manager's current colors and
            // fonts.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDefaultSurface));
            this.labelText.setTextColor(colorTextDark);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.labelText, fontTitle);
            this.rankValueText.setTextColor(colorOnSecondary);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.rankValueText, fontMedium);
            this.nameText.setTextColor(colorOnSecondary);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameText, fontHeadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
