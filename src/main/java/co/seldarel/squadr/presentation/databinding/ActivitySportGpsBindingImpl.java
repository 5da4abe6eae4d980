/*
 * Drives the GPS sport screen from two inputs, a SportGpsStateViewModel and a Boolean state flag,
 * tracked in mDirtyFlags as bits 0x2 and 0x1; bit 0x4 means rebind everything. The setters OR in
 * their bit and request a rebind. executeBindings snapshots and clears the mask, then runs only
 * the groups whose mask matches: 0x5 for the state label text, 0x6 for colours, fonts and
 * itinerary visibility, and 0x4 for click listeners and button themes. Clicks return through
 * _internalCallbackOnClick, which dispatches on a source id to the current view model and does
 * nothing when it is null.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.custom.button.SQDButtonKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.SportGpsStateViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivitySportGpsBindingImpl extends ActivitySportGpsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 23 to 26: the map container, icon image, progress bar and
        // flow, none of which has a bound value.
        sViewsWithIds.put(R.id.w, 23);
        sViewsWithIds.put(R.id.Y, 24);
        sViewsWithIds.put(R.id.F1, 25);
        sViewsWithIds.put(R.id.I, 26);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivitySportGpsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: 0 is the root, 1 to 22 are views carrying bound values, and 23 to 26 are
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySportGpsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in field order while slots follow layout order, e.g. slot 1 is
        // topBar, slot 2 itineraryText, slot 12 infoCard and slot 15 locationButton.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (FloatingActionButton) bindings[15]
            , (SQDButton) bindings[20]
            , (SQDButton) bindings[21]
            , (SQDButton) bindings[19]
            , (SQDButton) bindings[22]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[23]
            , (LinearLayout) bindings[16]
            , (Flow) bindings[26]
            , (ImageView) bindings[24]
            , (ProgressBar) bindings[25]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (SQRTopBar) bindings[1]
            , (CardView) bindings[12]
            );
        // Tags are cleared on each view handed over from slots 0 to 22; the id-only views in 23 to
        // 26 are left as they are.
        this.itineraryText.setTag(null);
        this.locationButton.setTag(null);
        this.pauseButton.setTag(null);
        this.resumeButton.setTag(null);
        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        this.statsContainer.setTag(null);
        this.buttonsContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root comes from slot 0 and also receives the default light background colour in
        // executeBindings.
        this.mboundView0.setTag(null);
        this.firstLabelText.setTag(null);
        this.firstValueText.setTag(null);
        this.cardLabelText.setTag(null);
        this.cardValueText.setTag(null);
        this.footerLabelText.setTag(null);
        this.footerValueText.setTag(null);
        this.secondLabelText.setTag(null);
        this.secondValueText.setTag(null);
        this.stateLabelText.setTag(null);
        this.stateValueText.setTag(null);
        this.headerLabelText.setTag(null);
        this.headerValueText.setTag(null);
        this.topBar.setTag(null);
        this.infoCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 4);
        // Source ids match the cases of _internalCallbackOnClick: 1 itinerary text, 2 location
        // button, 3 start button, 4 resume button, as wired in the 0x4 group of executeBindings.
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Sets bit 0x4, the only bit that makes executeBindings attach the four listeners and the
        // button themes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone means full rebind; every group test in executeBindings includes it,
                // e.g. both 0x5 and 0x6 contain bit 0x4.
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
        // Both known ids are dispatched to their setters and return true; any other id returns
        // false.
        if (BR.stateFlag == variableId) {
            setStateFlag((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SportGpsStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateFlag(@Nullable Boolean StateFlag) {
        this.mStateFlag = StateFlag;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x5 group, so a flag change recomputes the state label text
            // and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stateFlag);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SportGpsStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 feeds only the 0x6 group: colours, fonts and itinerary visibility. Listeners
            // are not re-attached, since they read mViewModel when clicked.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setter running during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so the whole pass works from one pair of values even
        // if a setter replaces a field meanwhile.
        Boolean stateFlag = mStateFlag;
        SportGpsStateViewModel viewModel = mViewModel;
        String stateFlagText = null;
        boolean viewModelIsItineraryFeatureEnabled = false;
        ResourcesManager viewModelResourcesManager = null;
        int viewModelIsItineraryFeatureEnabledViewVISIBLEViewGONE = 0;
        // Colour and font defaults of 0 remain when the view model or its ResourcesManager is
        // null, and are then written to the views as they are.
        int viewModelResourcesManagerDefaultTextLightColor = 0;
        int viewModelResourcesManagerMediumFontId = 0;
        int viewModelResourcesManagerSecondaryColor = 0;
        int viewModelResourcesManagerOnSecondaryColor = 0;
        int viewModelResourcesManagerTextDarkColor = 0;
        int viewModelResourcesManagerBodyFontId = 0;
        int viewModelResourcesManagerNumberFontId = 0;
        int viewModelResourcesManagerButtonFontId = 0;
        int viewModelResourcesManagerHintFontId = 0;
        int viewModelResourcesManagerStrongFontId = 0;
        int viewModelResourcesManagerDefaultDividerColor = 0;

        // Runs on a flag change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(stateFlag)
                boolean stateFlagSafeUnbox = ViewDataBinding.safeUnbox(stateFlag);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (stateFlagSafeUnbox) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read safeUnbox(stateFlag) ? R.string.J2 : R.string.I2
                stateFlagText = ((stateFlagSafeUnbox) ? (stateLabelText.getResources().getString(R.string.J2)) : (stateLabelText.getResources().getString(R.string.I2)));
        }
        // Runs on a view model change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves the feature flag false and the manager null, so the
                // itinerary text is hidden and every colour and font id below stays 0.
                if (viewModel != null) {
                    // read viewModel.isItineraryFeatureEnabled()
                    viewModelIsItineraryFeatureEnabled = viewModel.isItineraryFeatureEnabled();
                    // read viewModel.getResourcesManager()
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelIsItineraryFeatureEnabled) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.isItineraryFeatureEnabled() ? View.VISIBLE : View.GONE
                viewModelIsItineraryFeatureEnabledViewVISIBLEViewGONE = ((viewModelIsItineraryFeatureEnabled) ? (View.VISIBLE) : (View.GONE));

                // Every colour and font id comes from the same manager; one null check covers all
                // eleven reads.
                if (viewModelResourcesManager != null) {
                    viewModelResourcesManagerDefaultTextLightColor = viewModelResourcesManager.getDefaultTextLightColor();
                    viewModelResourcesManagerMediumFontId = viewModelResourcesManager.getMediumFontId();
                    viewModelResourcesManagerSecondaryColor = viewModelResourcesManager.getSecondaryColor();
                    viewModelResourcesManagerOnSecondaryColor = viewModelResourcesManager.getOnSecondaryColor();
                    viewModelResourcesManagerTextDarkColor = viewModelResourcesManager.getTextDarkColor();
                    viewModelResourcesManagerBodyFontId = viewModelResourcesManager.getBodyFontId();
                    viewModelResourcesManagerNumberFontId = viewModelResourcesManager.getNumberFontId();
                    viewModelResourcesManagerButtonFontId = viewModelResourcesManager.getButtonFontId();
                    viewModelResourcesManagerHintFontId = viewModelResourcesManager.getHintFontId();
                    viewModelResourcesManagerStrongFontId = viewModelResourcesManager.getStrongFontId();
                    viewModelResourcesManagerDefaultDividerColor = viewModelResourcesManager.getDefaultDividerColor();
                }
        }
        // Uses the same 0x6 mask as the read block, so views are only written with values computed
        // in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // The itinerary text is styled like a value: the dark text colour with the number
            // font.
            this.itineraryText.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.itineraryText, viewModelResourcesManagerNumberFontId);
            // GONE, not INVISIBLE, when the feature is off, so the text takes no layout space.
            this.itineraryText.setVisibility(viewModelIsItineraryFeatureEnabledViewVISIBLEViewGONE);
            SQDButtonKt.setButtonTextColor(this.resumeButton, viewModelResourcesManagerTextDarkColor);
            SQDButtonKt.setShapeBackgroundColor(this.resumeButton, viewModelResourcesManagerDefaultTextLightColor);
            // convertColorToDrawable wraps the colour int in a drawable so setBackground can take
            // it; the same default light colour backs the stats and buttons containers, the root
            // and the top bar.
            ViewBindingAdapter.setBackground(this.statsContainer, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
            ViewBindingAdapter.setBackground(this.buttonsContainer, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
            // Most label texts take the divider colour and their values the dark text colour. The
            // two card texts use the on-secondary colour, matching infoCard's secondary background
            // set below, and the footer uses the dark colour for both.
            this.firstLabelText.setTextColor(viewModelResourcesManagerDefaultDividerColor);
            TextBindingAdaptersKt.applyFont(this.firstLabelText, viewModelResourcesManagerStrongFontId);
            this.firstValueText.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.firstValueText, viewModelResourcesManagerStrongFontId);
            this.cardLabelText.setTextColor(viewModelResourcesManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.cardLabelText, viewModelResourcesManagerMediumFontId);
            this.cardValueText.setTextColor(viewModelResourcesManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.cardValueText, viewModelResourcesManagerButtonFontId);
            this.footerLabelText.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.footerLabelText, viewModelResourcesManagerBodyFontId);
            this.footerValueText.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.footerValueText, viewModelResourcesManagerButtonFontId);
            this.secondLabelText.setTextColor(viewModelResourcesManagerDefaultDividerColor);
            TextBindingAdaptersKt.applyFont(this.secondLabelText, viewModelResourcesManagerStrongFontId);
            this.secondValueText.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.secondValueText, viewModelResourcesManagerStrongFontId);
            this.stateLabelText.setTextColor(viewModelResourcesManagerDefaultDividerColor);
            TextBindingAdaptersKt.applyFont(this.stateLabelText, viewModelResourcesManagerStrongFontId);
            this.stateValueText.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.stateValueText, viewModelResourcesManagerStrongFontId);
            this.headerLabelText.setTextColor(viewModelResourcesManagerDefaultDividerColor);
            TextBindingAdaptersKt.applyFont(this.headerLabelText, viewModelResourcesManagerMediumFontId);
            this.headerValueText.setTextColor(viewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.headerValueText, viewModelResourcesManagerHintFontId);
            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(viewModelResourcesManagerDefaultTextLightColor));
            this.infoCard.setCardBackgroundColor(viewModelResourcesManagerSecondaryColor);
            // getBuildSdkInt gives the running device's SDK level; below 21 the tint call is
            // skipped and the button keeps its existing tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.locationButton.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelResourcesManagerDefaultTextLightColor));
            }
        }
        // Only bit 0x4 enters here, set by invalidateAll, so listeners and themes are not
        // reapplied on flag or view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // Set OnClick Mapping to Listener
            this.itineraryText.setOnClickListener(mCallback3);
            this.locationButton.setOnClickListener(mCallback4);
            // All four SQD buttons get the LARGE theme; pause and stop get no click listener here.
            SQDButtonTheme theme = SQDButtonTheme.LARGE;
            SQDButtonKt.setButtonTheme(this.pauseButton, theme);
            this.resumeButton.setOnClickListener(mCallback6);
            SQDButtonKt.setButtonTheme(this.resumeButton, theme);
            this.startButton.setOnClickListener(mCallback5);
            SQDButtonKt.setButtonTheme(this.startButton, theme);
            SQDButtonKt.setButtonTheme(this.stopButton, theme);
        }
        // Example: setStateFlag(true) after the first pass leaves mask 0x1. Since 0x1 & 0x5 is
        // nonzero, the text becomes R.string.J2, while 0x1 & 0x6 and 0x1 & 0x4 are 0, so colours
        // and listeners are untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the label's text is bound to the flag; its colour and font come from the 0x6
            // group.
            TextViewBindingAdapter.setText(this.stateLabelText, stateFlagText);
        }
    }

    /**
     * Dispatches a click by source id to the view model current at click time. Each case reads
     * mViewModel afresh and does nothing when it is null, and an unknown id falls through the
     * switch with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Id 1, from the itinerary text.
            case 1: {
                // -> viewModel.initStateValue() . If viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                SportGpsStateViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.initStateValue();
                }
                break;
            }
            // Id 2, from the location button.
            case 2: {
                // -> viewModel.centerToMyLocation() . If viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                SportGpsStateViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.centerToMyLocation();
                }
                break;
            }
            // Id 3, from the start button; both arguments are fixed to false.
            case 3: {
                // -> viewModel.startActivity(false, false) . If viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                SportGpsStateViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.startActivity(false, false);
                }
                break;
            }
            // Id 4, from the resume button.
            case 4: {
                // -> viewModel.resume() . If viewModel is not null
                boolean viewModelJavaLangObjectNull = false;
                SportGpsStateViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.resume();
                }
                break;
            }
        }
    }
}
