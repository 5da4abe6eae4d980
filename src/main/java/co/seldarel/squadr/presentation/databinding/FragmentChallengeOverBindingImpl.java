/*
 * Binds a challenge-over screen to two variables: a presentation entity that supplies texts and
 * image URLs, and a state view model whose ResourcesManager supplies colors, font ids and an image
 * shape. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, and refreshes only the view
 * groups tied to the set bits. Bit 0x1 covers the entity, 0x2 the view model, and 0x4 a full
 * refresh that also attaches the click listeners and button themes. Taps on three views come back
 * through _internalCallbackOnClick, which forwards them to the view model by source id.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme;
import co.seldarel.squadr.presentation.entities.challenge.ChallengeOverPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel;

/**
 * Implements the click-proxy Listener so each proxy built in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentChallengeOverBindingImpl extends FragmentChallengeOverBinding implements co.seldarel.squadr.presentation.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so mapBindings has no child bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to their slots (17 to 22) in the bindings
     * array, so mapBindings can find these views by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a, 17);
        sViewsWithIds.put(R.id.V1, 18);
        sViewsWithIds.put(R.id.p, 19);
        sViewsWithIds.put(R.id.z, 20);
        sViewsWithIds.put(R.id.S1, 21);
        sViewsWithIds.put(R.id.X, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN field keeps bindings[N]; these views carry binding expressions but have no
     * public field in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final co.seldarel.squadr.presentation.custom.button.SQDButton mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final co.seldarel.squadr.presentation.custom.button.SQDButton mboundView16;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The field names do not match the ids: mCallback2 wraps source id 1, mCallback3 wraps id 2
     * and mCallback4 wraps id 3, as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view and fills a 23-slot array; the count must exceed the highest
     * slot index used, which is 22.
     */
    public FragmentChallengeOverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots to the base class in the order of its constructor parameters, so a change to
     * the layout's slot numbers must be mirrored here. A local field count of 0 means no
     * observable object is watched.
     */
    private FragmentChallengeOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Tags on the bound views are reset to null once their slots are filled.
        this.medal.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (com.google.android.material.imageview.ShapeableImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.missionsList.setTag(null);
        this.deletionDateBold.setTag(null);
        this.deletionDate.setTag(null);
        this.description.setTag(null);
        this.missionsSucceededCount.setTag(null);
        this.title.setTag(null);
        this.missionSummaryText.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 2);
        mCallback4 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 3);
        mCallback2 = new co.seldarel.squadr.presentation.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them, and 0x4 alone is enough: it falls
                // inside both the 0x5 and 0x6 masks and also selects the listener block, so one
                // bit refreshes every group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an entity or view model change not yet bound, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.h selects the presentation entity and BR.Y selects the view model. Any other id
        // returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.h == variableId) {
            setChallengeOverPresentation((co.seldarel.squadr.presentation.entities.challenge.ChallengeOverPresentationEntity) variable);
        }
        else if (BR.Y == variableId) {
            setViewModelState((co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChallengeOverPresentation(@Nullable co.seldarel.squadr.presentation.entities.challenge.ChallengeOverPresentationEntity Entity) {
        // The field is written before the flag is raised, so the pass that reads 0x1 sees the new
        // entity. A null entity is allowed: its texts bind as null and both visibility-controlled
        // views become GONE.
        this.mChallengeOverPresentation = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.h);
        super.requestRebind();
    }
    @Override
    public void setViewModelState(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel ViewModel) {
        // Bit 0x2 refreshes every theme value. With a null view model, every color and font id
        // binds as 0 and the shape binds as null.
        this.mViewModelState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the entity or the view model are
        // not noticed; only calling a setter triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during binding sets
        // fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        ChallengeOverPresentationEntity entity = mChallengeOverPresentation;
        ChallengeOverStateViewModel viewModel = mViewModelState;
        String entityMissionsSucceededCount = null;
        String entityImage = null;
        String entityMissionSummaryUrl = null;
        String entityDescription = null;
        String entityDeletionDate = null;
        String entitySpaceImage = null;
        String entityTitle = null;
        int mboundView11Visibility = 0;
        int mboundView9Visibility = 0;
        ResourcesManager viewModelResourcesManager = null;
        SQDShape viewModelResourcesManagerShape = null;
        int viewModelResourcesManagerDefaultTextLightColor = 0;
        int viewModelResourcesManagerHeadlineFontId = 0;
        int viewModelResourcesManagerMediumFontId = 0;
        int viewModelResourcesManagerSecondaryColor = 0;
        int viewModelResourcesManagerOnSecondaryColor = 0;
        int viewModelResourcesManagerTextDarkColor = 0;
        int viewModelResourcesManagerDefaultPrimaryColor = 0;
        int viewModelResourcesManagerButtonFontId = 0;

        // The 0x5 mask matches either an entity change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (entity != null) {
                entityMissionsSucceededCount = entity.getMissionsSucceededCount();
                entityImage = entity.getImage();
                entityMissionSummaryUrl = entity.getMissionSummaryUrl();
                entityDescription = entity.getDescription();
                entityDeletionDate = entity.getDeletionDate();
                entitySpaceImage = entity.getSpaceImage();
                entityTitle = entity.getTitle();
            }
            // entity.missionSummaryUrl != null
            boolean entityMissionSummaryUrlNotNull = entityMissionSummaryUrl != null;
            // entity.title != null
            boolean entityTitleNotNull = entityTitle != null;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= entityMissionSummaryUrlNotNull ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= entityTitleNotNull ? 0x10L : 0x8L;
            }
            // For example, an entity with a mission summary URL shows mboundView11, the button
            // whose tap opens that URL; with a null URL or a null entity the button is GONE.
            mboundView11Visibility = entityMissionSummaryUrlNotNull ? View.VISIBLE : View.GONE;
            // A null title hides the whole mboundView9 container, which holds the title text bound
            // to mboundView10.
            mboundView9Visibility = entityTitleNotNull ? View.VISIBLE : View.GONE;
        }
        // The 0x6 mask matches either a view model change (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.resourcesManager
                viewModelResourcesManager = viewModel.getResourcesManager();
            }
            // A null manager leaves every int at 0, so convertColorToDrawable(0) produces a color
            // drawable with value 0 and text colors are set to 0.
            if (viewModelResourcesManager != null) {
                viewModelResourcesManagerShape = viewModelResourcesManager.getShape();
                viewModelResourcesManagerDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                viewModelResourcesManagerHeadlineFontId = viewModelResourcesManager.getHeadlineFontId();
                viewModelResourcesManagerMediumFontId = viewModelResourcesManager.getMediumFontId();
                viewModelResourcesManagerSecondaryColor = viewModelResourcesManager.getSecondaryColor();
                viewModelResourcesManagerOnSecondaryColor = viewModelResourcesManager.getOnSecondaryColor();
                viewModelResourcesManagerTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                viewModelResourcesManagerDefaultPrimaryColor = viewModelResourcesManager.getDefaultPrimaryColor();
                viewModelResourcesManagerButtonFontId = viewModelResourcesManager.getButtonFontId();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both image views, image and mboundView3, get the same shape from the manager.
            ShapeBindingAdaptersKt.setImageShape(this.image, viewModelResourcesManagerShape);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
            this.mboundView10.setTextColor(viewModelResourcesManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.mboundView10, viewModelResourcesManagerHeadlineFontId);
            this.mboundView13.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.mboundView13, viewModelResourcesManagerHeadlineFontId);
            ShapeBindingAdaptersKt.setImageShape(this.mboundView3, viewModelResourcesManagerShape);
            // Three containers and the missions list take solid backgrounds from different manager
            // colors, while most texts use the dark text color.
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultPrimaryColor));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(viewModelResourcesManagerSecondaryColor));
            ViewBindingAdapter.setBackground(this.missionsList, Converters.convertColorToDrawable(viewModelResourcesManagerOnSecondaryColor));
            this.deletionDateBold.setTextColor(viewModelResourcesManagerDefaultTextLightColor);
            TextBindingAdaptersKt.applyFont(this.deletionDateBold, viewModelResourcesManagerButtonFontId);
            this.deletionDate.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.deletionDate, viewModelResourcesManagerMediumFontId);
            this.description.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.description, viewModelResourcesManagerButtonFontId);
            this.missionsSucceededCount.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.missionsSucceededCount, viewModelResourcesManagerHeadlineFontId);
            this.title.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.title, viewModelResourcesManagerButtonFontId);
            this.missionSummaryText.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.missionSummaryText, viewModelResourcesManagerButtonFontId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdaptersKt.loadImageUrl(this.image, entityImage, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView10, entityTitle);
            this.mboundView11.setVisibility(mboundView11Visibility);
            // Only mboundView3 passes a drawable, from R.drawable.K, as the third argument; image
            // passes null there.
            ImageBindingAdaptersKt.loadImageUrl(this.mboundView3, entitySpaceImage, AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.K), null, null);
            this.mboundView9.setVisibility(mboundView9Visibility);
            TextViewBindingAdapter.setText(this.deletionDate, entityDeletionDate);
            TextViewBindingAdapter.setText(this.description, entityDescription);
            TextViewBindingAdapter.setText(this.missionsSucceededCount, entityMissionsSucceededCount);
        }
        // Only a full refresh sets bit 0x4, so listeners and button themes are attached once
        // rather than on every entity or view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView11.setOnClickListener(mCallback3);
            SQDButtonKt.setButtonTheme(this.mboundView11, SQDButtonTheme.MEDIUM);
            this.mboundView16.setOnClickListener(mCallback4);
            SQDButtonKt.setButtonTheme(this.mboundView16, SQDButtonTheme.MEDIUM);
            this.deletionDateBold.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.home.challenge.ChallengeOverStateViewModel viewModel = mViewModelState;
        // entity != null
        boolean entityJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // entity
        co.seldarel.squadr.presentation.entities.challenge.ChallengeOverPresentationEntity entity = mChallengeOverPresentation;



        // Source ids: 1 is deletionDateBold and calls close, 2 is mboundView11 and calls openUrl, 3 is
        // mboundView16 and calls navigateToTeam. With no view model set, a tap does nothing.
        switch(sourceId) {
            // Opening the URL needs both the view model and the entity. The URL is read from the
            // current entity at tap time, not from the last bind, and it may be null.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                // entity != null
                entityJavaLangObjectNull = (entity) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    if (entityJavaLangObjectNull) {

                        viewModel.openUrl(entity.getMissionSummaryUrl());
                    }
                }
                break;
            }
            // Navigating to the team needs only the view model.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToTeam();
                }
                break;
            }
            // A tap on deletionDateBold closes through the view model and does nothing while none
            // is set.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): entity.title != null ? VISIBLE : GONE
        flag 4 (0x10L): entity.title != null ? VISIBLE : GONE
        flag 5 (0x20L): entity.missionSummaryUrl != null ? VISIBLE : GONE
        flag 6 (0x40L): entity.missionSummaryUrl != null ? VISIBLE : GONE
    flag mapping end*/
}
