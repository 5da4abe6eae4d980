/*
 * Styles the not-started ranking-challenge page from the view model's resources manager.
 * setViewModel stores the model, ORs in 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings clears the bits under the lock and, on either bit, reads one background color,
 * two text colors and three fonts, then applies them to the inner layout and the four stat views.
 * The image and list are only exposed for outside code and get no values here.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class PagerItemRankingChallengeNotStartedBindingImpl extends PagerItemRankingChallengeNotStartedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image and list carry ids but no bound values, so sViewsWithIds places them in slots
        // 6 and 7 for mapBindings to find by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public PagerItemRankingChallengeNotStartedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the NestedScrollView root, 1 the inner LinearLayout, 2 to 5 the stat
        // TextViews, and 6 and 7 the image and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PagerItemRankingChallengeNotStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The inner LinearLayout is kept because it receives the surface background; the scroll
        // root does not.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Only views found by tag have their tags cleared; the image and list were found by id.
        this.firstStatView.setTag(null);
        this.secondStatView.setTag(null);
        this.thirdStatView.setTag(null);
        this.fourthStatView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overlaps the only mask, 0x3, so a full invalidate restyles everything.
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
        if (BR.viewModel == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new model, even the same object again, sets the bit, so the next pass re-reads its
            // resources manager.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with setViewModel so that a bit set mid-pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelGetResourcesManager = null;
        int viewModelGetResourcesManagerGetDefaultSurfaceColorInt0 = 0;
        int viewModelGetResourcesManagerGetTextDarkColorInt0 = 0;
        int viewModelGetResourcesManagerGetOnSecondaryColorInt1 = 0;
        int viewModelGetResourcesManagerGetButtonFontInt2 = 0;
        int viewModelGetResourcesManagerGetBodyFontInt1 = 0;
        int viewModelGetResourcesManagerGetTitleFontInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or manager leaves every color and font at 0, so the background
                // becomes fully transparent and the texts use color 0.
                if (viewModel != null) {
                    // read viewModel.resourcesManager
                    viewModelGetResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelGetResourcesManager != null) {
                    // read viewModel.resourcesManager.defaultSurfaceColor
                    viewModelGetResourcesManagerGetDefaultSurfaceColorInt0 = viewModelGetResourcesManager.getDefaultSurfaceColor();
                    // read viewModel.resourcesManager.textDarkColor
                    viewModelGetResourcesManagerGetTextDarkColorInt0 = viewModelGetResourcesManager.getTextDarkColor();
                    // read viewModel.resourcesManager.onSecondaryColor
                    viewModelGetResourcesManagerGetOnSecondaryColorInt1 = viewModelGetResourcesManager.getOnSecondaryColor();
                    // read viewModel.resourcesManager.buttonFont
                    viewModelGetResourcesManagerGetButtonFontInt2 = viewModelGetResourcesManager.getButtonFont();
                    // read viewModel.resourcesManager.bodyFont
                    viewModelGetResourcesManagerGetBodyFontInt1 = viewModelGetResourcesManager.getBodyFont();
                    // read viewModel.resourcesManager.titleFont
                    viewModelGetResourcesManagerGetTitleFontInt0 = viewModelGetResourcesManager.getTitleFont();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The surface color goes on the inner layout rather than the scroll root.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetResourcesManagerGetDefaultSurfaceColorInt0));
            // The first two stats use onSecondaryColor and the last two textDarkColor. Fonts run
            // buttonFont, bodyFont, buttonFont, titleFont from first to fourth.
            this.firstStatView.setTextColor(viewModelGetResourcesManagerGetOnSecondaryColorInt1);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.firstStatView, viewModelGetResourcesManagerGetButtonFontInt2);
            this.secondStatView.setTextColor(viewModelGetResourcesManagerGetOnSecondaryColorInt1);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.secondStatView, viewModelGetResourcesManagerGetBodyFontInt1);
            this.thirdStatView.setTextColor(viewModelGetResourcesManagerGetTextDarkColorInt0);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.thirdStatView, viewModelGetResourcesManagerGetButtonFontInt2);
            this.fourthStatView.setTextColor(viewModelGetResourcesManagerGetTextDarkColorInt0);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.fourthStatView, viewModelGetResourcesManagerGetTitleFontInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
