/*
 * Applies theme colors, fonts and a shape from a HomeStateViewModel's ResourcesManager to the home
 * screen's views, and routes two clicks back to the view model. setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears those bits under the lock,
 * reapplies every themed value when either bit is set, and attaches the click listeners only on
 * 0x2. Nothing inside the view model is observed, so changed resources show up only after the view
 * model is set again or the binding is invalidated. Clicks arrive at _internalCallbackOnClick with
 * a source id that picks the view-model method.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings gets a null include table.
        sIncludes = null;
        // Six views that are found by id fill slots 11 to 16; slot 0 and slots 1 to 10 hold the
        // views bound below, 17 in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.V1, 11);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.C0, 12);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.u0, 13);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.O1, 14);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.B0, 15);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.T1, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 must cover slot 16, the highest index read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        // Clears the layout tag on each bound view after mapBindings has used it.
        this.containerLayout.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null)
        ;
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        mCallback6 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes both masks in executeBindings (0x2 & 0x3 and 0x2 & 0x2 are
                // nonzero), so a full pass rebinds theme values and listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so this binding's own flags decide the result alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.Y is accepted and any other id returns false; a matching id with an object of
        // another type fails at the cast.
        if (co.seldarel.squadr.presentation.BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x3 block, so listeners attached on a full pass stay as
            // they are. Example: 0x1 & 0x3 = 1 and 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because the constructor registered none.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step keeps a bit set during this pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.common.entities.SQDShape viewModelResourcesGetShape = null;
        int viewModelResourcesGetSubtitleFontId = 0;
        int viewModelResourcesGetCaptionFontId = 0;
        int viewModelResourcesGetDefaultTextLightColor = 0;
        int viewModelResourcesGetBackgroundColor = 0;
        int viewModelResourcesGetTitleFontId = 0;
        int viewModelResourcesGetHeadlineFontId = 0;
        int viewModelResourcesGetCardBackgroundColor = 0;
        int viewModelResourcesGetAccentColor = 0;
        int viewModelResourcesGetTextDarkColor = 0;
        int viewModelResourcesGetSecondaryColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResources = null;

        // If the view model or its ResourcesManager is null, every color and font id stays 0 and
        // the shape stays null, and these defaults are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelResources = viewModel.getResourcesManager();
                }


                if (viewModelResources != null) {
                    // read viewModel.getResourcesManager().getShape()
                    viewModelResourcesGetShape = viewModelResources.getShape();
                    // read viewModel.getResourcesManager().getSubtitleFontId()
                    viewModelResourcesGetSubtitleFontId = viewModelResources.getSubtitleFontId();
                    // read viewModel.getResourcesManager().getCaptionFontId()
                    viewModelResourcesGetCaptionFontId = viewModelResources.getCaptionFontId();
                    // read viewModel.getResourcesManager().getDefaultTextLightColor()
                    viewModelResourcesGetDefaultTextLightColor = viewModelResources.getDefaultTextLightColor();
                    // read viewModel.getResourcesManager().getBackgroundColor()
                    viewModelResourcesGetBackgroundColor = viewModelResources.getBackgroundColor();
                    // read viewModel.getResourcesManager().getTitleFontId()
                    viewModelResourcesGetTitleFontId = viewModelResources.getTitleFontId();
                    // read viewModel.getResourcesManager().getHeadlineFontId()
                    viewModelResourcesGetHeadlineFontId = viewModelResources.getHeadlineFontId();
                    // read viewModel.getResourcesManager().getCardBackgroundColor()
                    viewModelResourcesGetCardBackgroundColor = viewModelResources.getCardBackgroundColor();
                    // read viewModel.getResourcesManager().getAccentColor()
                    viewModelResourcesGetAccentColor = viewModelResources.getAccentColor();
                    // read viewModel.getResourcesManager().getTextDarkColor()
                    viewModelResourcesGetTextDarkColor = viewModelResources.getTextDarkColor();
                    // read viewModel.getResourcesManager().getSecondaryColor()
                    viewModelResourcesGetSecondaryColor = viewModelResources.getSecondaryColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The card background color goes to the container and content layouts, while the card
            // itself takes the default light text color. convertColorToDrawable wraps each int in
            // a ColorDrawable, so a 0 color gives a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesGetCardBackgroundColor));
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setShape(this.cardView, viewModelResourcesGetShape);
            this.cardView.setCardBackgroundColor(viewModelResourcesGetDefaultTextLightColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesGetCardBackgroundColor));
            // The accent color both tints the icon and colors the subtitle text.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt.setTintColor(this.iconImage, viewModelResourcesGetAccentColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesGetBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesGetSecondaryColor));
            // Each text view gets its own font id: headline for the name, title, subtitle, and
            // caption for the date. The name and date share the dark text color.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.nameText, viewModelResourcesGetHeadlineFontId);
            this.nameText.setTextColor(viewModelResourcesGetTextDarkColor);
            this.titleText.setTextColor(viewModelResourcesGetDefaultTextLightColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, viewModelResourcesGetTitleFontId);
            this.subtitleText.setTextColor(viewModelResourcesGetAccentColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleText, viewModelResourcesGetSubtitleFontId);
            this.dateText.setTextColor(viewModelResourcesGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.dateText, viewModelResourcesGetCaptionFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesGetDefaultTextLightColor));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on a full invalidation, not on each view model change,
            // because they read mViewModel at click time anyway.
            this.containerLayout.setOnClickListener(mCallback5);
            this.cardView.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Reads mViewModel again into its own local and calls openChallenge only if that
            // reference is non-null.
            case 2: {
                // viewModel
                co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.openChallenge();
                }
                break;
            }
            // Uses the view model read at the top; after handleLocationState it falls through to
            // default, which only breaks.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.handleLocationState();
                }
            }
            default: {
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
