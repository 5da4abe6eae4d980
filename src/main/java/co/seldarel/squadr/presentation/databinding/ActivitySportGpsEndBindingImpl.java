/*
 * Fills the activity summary layout from two variables. A details entity supplies the stat strings
 * and the miles/kilometres choice, and a state view model's ResourcesManager supplies colours and
 * fonts. Each setter ORs a bit into mDirtyFlags (0x1 for details, 0x2 for the view model) and asks
 * for a rebind. executeBindings then copies and clears the flags and runs only the blocks whose
 * mask matches, while 0x4 from invalidateAll runs all of them. Both buttons route clicks through
 * OnClickListener objects back into _internalCallbackOnClick, which looks up the view model at
 * click time.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.custom.button.SQDButtonKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme;
import co.seldarel.squadr.presentation.entities.activity.ActivityGpsDetailsPresentationEntity;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.end.SportGpsEndStateViewModel;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Also serves as the click target for both buttons: each OnClickListener calls back into this
 * object with its own source id.
 */
public class ActivitySportGpsEndBindingImpl extends ActivitySportGpsEndBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 24 to 27 in the array
        // that mapBindings fills; slots 0 to 23 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 24);
        sViewsWithIds.put(R.id.firstImage, 25);
        sViewsWithIds.put(R.id.secondImage, 26);
        sViewsWithIds.put(R.id.space, 27);
    }
    // views
    @NonNull
    private final ScrollView scrollRoot;
    /**
     * Kept private because only this class styles it: headerBackground takes the primary colour
     * and scrollRoot the background colour on every styling rebind.
     */
    @NonNull
    private final View headerBackground;
    // variables
    @NonNull
    private final View.OnClickListener shareClickListener;
    /**
     * Both listeners are created once in the constructor and attached only on a full rebind, so
     * replacing the view model needs no new listener.
     */
    @NonNull
    private final View.OnClickListener startClickListener;

    public ActivitySportGpsEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the total slot count, one for each index from 0 to 27 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySportGpsEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the base class by slot index. The order must match the base
        // constructor's parameters, because a wrong slot either throws ClassCastException or binds
        // the wrong view.
        super(bindingComponent, root, 0
            , (SQDButton) bindings[23]
            , (SQDButton) bindings[14]
            , (CardView) bindings[3]
            , (View) bindings[17]
            , (View) bindings[20]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (LottieAnimationView) bindings[24]
            , (Space) bindings[27]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views; the
        // four views found by id keep their tags.
        this.startButton.setTag(null);
        this.shareButton.setTag(null);
        this.card.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.headerBackground = (View) bindings[1];
        this.headerBackground.setTag(null);
        this.heading.setTag(null);
        this.subheading.setTag(null);
        this.caption.setTag(null);
        this.distanceValue.setTag(null);
        this.paceValue.setTag(null);
        this.elevationValue.setTag(null);
        this.timeValue.setTag(null);
        this.caloriesValue.setTag(null);
        this.avgSpeedValue.setTag(null);
        this.titleValue.setTag(null);
        this.stepsValue.setTag(null);
        this.heartRateValue.setTag(null);
        this.durationValue.setTag(null);
        this.maxSpeedValue.setTag(null);
        this.averagePaceValue.setTag(null);
        this.minElevationValue.setTag(null);
        this.maxElevationValue.setTag(null);
        // Links the root view to this binding so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // listeners
        shareClickListener = new OnClickListener(this, 1);
        startClickListener = new OnClickListener(this, 2);
        // The final step sets only the full-rebind bit, so the first executeBindings applies
        // listeners, button themes, styling and texts together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any pending 0x1 or 0x2 bits; this is harmless
                // because 0x4 matches all three masks (0x5, 0x6 and 0x4).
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

    /**
     * Dispatches by BR id. An unknown id returns false and changes nothing, while a value of the
     * wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.details == variableId) {
            setDetails((ActivityGpsDetailsPresentationEntity) variable);
        }
        else if (BR.viewModelState == variableId) {
            setViewModelState((SportGpsEndStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable ActivityGpsDetailsPresentationEntity details) {
        this.details = details;
        synchronized(this) {
            // The field is written before the flag, so the scheduled rebind sees the new value.
            // With only 0x1 set, 0x1 & 0x5 = 1 but 0x1 & 0x6 = 0, so texts refresh while styling
            // and listeners are skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }
    @Override
    public void setViewModelState(@Nullable SportGpsEndStateViewModel viewModelState) {
        this.viewModelState = viewModelState;
        synchronized(this) {
            // With only 0x2 set, 0x2 & 0x6 is non-zero and 0x2 & 0x5 is zero, so colours and fonts
            // are reapplied and texts stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModelState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so only the setters or
        // invalidateAll can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this bind
        // sets its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityGpsDetailsPresentationEntity details = this.details;
        SportGpsEndStateViewModel viewModelState = this.viewModelState;
        String points = null;
        boolean isMiles = false;
        String pace = null;
        String duration = null;
        String distance = null;
        String speed = null;
        String elevation = null;
        String unitText = null;
        ResourcesManager resourcesManager = null;
        int primaryColor = 0;
        int labelFont = 0;
        int subtitleFont = 0;
        int mediumFont = 0;
        int textColor = 0;
        int surfaceColor = 0;
        int backgroundColor = 0;
        int headingFont = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null entity leaves every string null and isMiles false, so the bound texts are
                // cleared and the unit text falls back to the kilometre string.
                if (details != null) {
                    points = details.getPoints();
                    isMiles = details.isMiles();
                    pace = details.getPace();
                    duration = details.getDuration();
                    distance = details.getDistance();
                    speed = details.getSpeed();
                    elevation = details.getElevation();
                }
                // Records the unit choice in the local copy only, 0x10 for miles and 0x8 for
                // kilometres; mDirtyFlags is not changed.
                if((dirtyFlags & 0x5L) != 0) {
                    if(isMiles) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Resolved through titleValue's resources; the chosen string later becomes
                // titleValue's text.
                unitText = titleValue.getResources().getString(isMiles ? R.string.miles : R.string.km);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model or a null ResourcesManager leaves every colour and font id at
                // 0. As an ARGB colour, 0 is fully transparent, so the card, dividers, backgrounds
                // and text become invisible.
                if (viewModelState != null) {
                    resourcesManager = viewModelState.getResourcesManager();
                }
                else {
                    resourcesManager = null;
                }

                if (resourcesManager != null) {
                    primaryColor = resourcesManager.getPrimaryColor();
                    labelFont = resourcesManager.getLabelFont();
                    subtitleFont = resourcesManager.getSubtitleFont();
                    mediumFont = resourcesManager.getMediumFont();
                    textColor = resourcesManager.getTextColor();
                    surfaceColor = resourcesManager.getSurfaceColor();
                    backgroundColor = resourcesManager.getBackgroundColor();
                    headingFont = resourcesManager.getHeadingFont();
                }
        }
        // Runs only on a full rebind, so the listeners and the MEDIUM button theme are set once
        // and are not reapplied when either variable changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.startButton.setOnClickListener(startClickListener);
            SQDButtonKt.setTheme(this.startButton, SQDButtonTheme.MEDIUM);
            this.shareButton.setOnClickListener(shareClickListener);
            SQDButtonKt.setTheme(this.shareButton, SQDButtonTheme.MEDIUM);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The card and the header background share the primary colour, and both dividers share
            // the surface colour.
            this.card.setCardBackgroundColor(primaryColor);
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.scrollRoot, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.headerBackground, Converters.convertColorToDrawable(primaryColor));
            this.heading.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.heading, headingFont);
            this.subheading.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.subheading, headingFont);
            this.caption.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.caption, subtitleFont);
            this.distanceValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.distanceValue, mediumFont);
            this.paceValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.paceValue, subtitleFont);
            this.elevationValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.elevationValue, mediumFont);
            this.timeValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.timeValue, labelFont);
            this.caloriesValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.caloriesValue, mediumFont);
            // avgSpeedValue receives the text colour only; no font is applied to it.
            this.avgSpeedValue.setTextColor(textColor);
            this.titleValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.titleValue, mediumFont);
            this.stepsValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.stepsValue, labelFont);
            this.heartRateValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.heartRateValue, headingFont);
            this.durationValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.durationValue, mediumFont);
            this.maxSpeedValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.maxSpeedValue, mediumFont);
            this.averagePaceValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.averagePaceValue, subtitleFont);
            this.minElevationValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.minElevationValue, labelFont);
            this.maxElevationValue.setTextColor(textColor);
            TextBindingAdaptersKt.setFont(this.maxElevationValue, labelFont);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Texts as wired here: paceValue shows distance, timeValue elevation, avgSpeedValue
            // pace, titleValue the unit, stepsValue speed, averagePaceValue duration, and both
            // durationValue and maxElevationValue show points. The other text views keep their
            // layout text.
            TextViewBindingAdapter.setText(this.paceValue, distance);
            TextViewBindingAdapter.setText(this.timeValue, elevation);
            TextViewBindingAdapter.setText(this.avgSpeedValue, pace);
            TextViewBindingAdapter.setText(this.titleValue, unitText);
            TextViewBindingAdapter.setText(this.stepsValue, speed);
            TextViewBindingAdapter.setText(this.durationValue, points);
            TextViewBindingAdapter.setText(this.averagePaceValue, duration);
            TextViewBindingAdapter.setText(this.maxElevationValue, points);
        }
    }
    // click callbacks: 1 = share button, 2 = start button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read when the click happens, so the most recently set one handles it;
        // with none set, the click does nothing.
        SportGpsEndStateViewModel viewModelState = this.viewModelState;
        // Id 1 comes from the share button and calls noOp, id 2 comes from the start button and
        // calls markFinished, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                if (viewModelState != null) {
                    viewModelState.noOp();
                }
                break;
            }
            case 2: {
                if (viewModelState != null) {
                    viewModelState.markFinished();
                }
                break;
            }
        }
    }
    // 0x1: details, 0x2: view model state, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
