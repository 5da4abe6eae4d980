/*
 * Styles the itinerary preview screen from an ItineraryPreviewStateViewModel's ResourcesManager
 * and sends three clicks back to that view model. Setting the view model marks bit 0x1 and
 * invalidateAll marks 0x2. executeBindings takes and clears the bits under the lock and reapplies
 * colors, fonts and the card shape when either bit is set; on 0x2 alone it also attaches
 * listeners, the primary button theme and the top bar title. No fields inside the view model are
 * observed, so resource changes appear only after a new setViewModel or invalidateAll.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentItineraryPreviewBindingImpl extends FragmentItineraryPreviewBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so the include table is null.
        sIncludes = null;
        // Three views found by id fill slots 11 to 13: two ImageViews and the Space passed to the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.a0, 11);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.g0, 12);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.l2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentItineraryPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, because the private constructor reads every index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentItineraryPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[1]
            );
        this.mCloseText.setTag(null);
        this.mPrimaryButton.setTag(null);
        this.mRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTitle.setTag(null);
        this.mTopText.setTag(null);
        this.mTopTextData.setTag(null);
        this.mTopTextHeader.setTag(null);
        this.mTopTextStart.setTag(null);
        this.mTopTextTitle.setTag(null);
        this.mTopBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 3);
        mCallback1 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        mCallback2 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes both masks in executeBindings (0x2 & 0x3 and 0x2 & 0x2), so the
                // first pass applies theme values and constant setup together.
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
        // Only BR.Y is accepted and any other id returns false; a matching id with an object of
        // another type fails at the cast.
        if (co.seldarel.squadr.presentation.BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x3 block. Example: 0x1 & 0x3 = 1 and 0x1 & 0x2 = 0, so
            // listeners and the title are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps a bit set during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.common.entities.SQDShape viewModelResourcesGetShape = null;
        int viewModelResourcesGetCaptionFontId = 0;
        int viewModelResourcesGetDefaultTextLightColor = 0;
        int viewModelResourcesGetHeaderFontId = 0;
        int viewModelResourcesGetButtonFontId = 0;
        int viewModelResourcesGetLabelFontId = 0;
        int viewModelResourcesGetCardBackgroundColor = 0;
        int viewModelResourcesGetTextDarkColor = 0;
        int viewModelResourcesGetSecondaryColor = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResources = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // If the view model or its ResourcesManager is null, every color and font id stays
                // 0 and the shape null, and these defaults are still applied below.
                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelResources = viewModel.getResourcesManager();
                }


                if (viewModelResources != null) {
                    // read viewModel.getResourcesManager().getShape()
                    viewModelResourcesGetShape = viewModelResources.getShape();
                    // read viewModel.getResourcesManager().getCaptionFontId()
                    viewModelResourcesGetCaptionFontId = viewModelResources.getCaptionFontId();
                    // read viewModel.getResourcesManager().getDefaultTextLightColor()
                    viewModelResourcesGetDefaultTextLightColor = viewModelResources.getDefaultTextLightColor();
                    // read viewModel.getResourcesManager().getHeaderFontId()
                    viewModelResourcesGetHeaderFontId = viewModelResources.getHeaderFontId();
                    // read viewModel.getResourcesManager().getButtonFontId()
                    viewModelResourcesGetButtonFontId = viewModelResources.getButtonFontId();
                    // read viewModel.getResourcesManager().getLabelFontId()
                    viewModelResourcesGetLabelFontId = viewModelResources.getLabelFontId();
                    // read viewModel.getResourcesManager().getCardBackgroundColor()
                    viewModelResourcesGetCardBackgroundColor = viewModelResources.getCardBackgroundColor();
                    // read viewModel.getResourcesManager().getTextDarkColor()
                    viewModelResourcesGetTextDarkColor = viewModelResources.getTextDarkColor();
                    // read viewModel.getResourcesManager().getSecondaryColor()
                    viewModelResourcesGetSecondaryColor = viewModelResources.getSecondaryColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The close text uses the button font and the dark text color.
            this.mCloseText.setTextColor(viewModelResourcesGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mCloseText, viewModelResourcesGetButtonFontId);
            // The shape and the card background color go to the MaterialCardView held in mRoot.
            // The screen root and the top bar use the default light text color as background.
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setShape(this.mRoot, viewModelResourcesGetShape);
            this.mRoot.setCardBackgroundColor(viewModelResourcesGetCardBackgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesGetDefaultTextLightColor));
            this.mTitle.setTextColor(viewModelResourcesGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mTitle, viewModelResourcesGetHeaderFontId);
            // The top text and its data line take the secondary color; the header, start and title
            // texts take the dark text color.
            this.mTopText.setTextColor(viewModelResourcesGetSecondaryColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mTopText, viewModelResourcesGetHeaderFontId);
            this.mTopTextData.setTextColor(viewModelResourcesGetSecondaryColor);
            // Fonts split three ways: header font for the title, top text and header, caption font
            // for the data line, and label font for the start and title texts.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mTopTextData, viewModelResourcesGetCaptionFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mTopTextHeader, viewModelResourcesGetHeaderFontId);
            this.mTopTextHeader.setTextColor(viewModelResourcesGetTextDarkColor);
            this.mTopTextStart.setTextColor(viewModelResourcesGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mTopTextStart, viewModelResourcesGetLabelFontId);
            this.mTopTextTitle.setTextColor(viewModelResourcesGetTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mTopTextTitle, viewModelResourcesGetLabelFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mTopBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelResourcesGetDefaultTextLightColor));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Constant setup on a full invalidation only: three click listeners, the large theme
            // on the primary button, which gets no click listener here, and the top bar title from
            // string resources.
            this.mCloseText.setOnClickListener(mCallback1);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.mPrimaryButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.LARGE);
            this.mTopText.setOnClickListener(mCallback3);
            this.mTopTextStart.setOnClickListener(mCallback2);
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.mTopBar, this.mTopBar.getResources().getString(co.seldarel.squadr.presentation.R.string.Z0));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A source id that matches no case does nothing.
        switch(sourceId) {
            // Source 3, the top text, calls goBack on a freshly read view model, if one is set.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.goBack();
                }
                break;
            }
            // Source 1, the close text, calls close on the view model read at the top.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            // Source 2, the start text, also calls close, so the close text and the start text
            // lead to the same action.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel viewModel2 = mViewModel;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel2.close();
                }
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
