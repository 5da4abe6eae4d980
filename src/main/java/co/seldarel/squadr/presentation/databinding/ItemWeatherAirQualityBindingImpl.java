/*
 * Binds an air-quality pollutant row. setFlag, setPollutant and setResourcesManager each store a
 * value, OR in a dirty bit (0x1, 0x2 and 0x4) and request a rebind, while invalidateAll sets 0x8
 * for a full pass. executeBindings takes and clears the bits under the lock and, for each bit set,
 * recomputes one group: title visibility from the flag, texts from the pollutant, or background,
 * colors and fonts from the manager.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;

/**
 * No click callbacks are wired here, so this class only pushes data into views.
 */
public class ItemWeatherAirQualityBindingImpl extends ItemWeatherAirQualityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id-only views exist, so mapBindings finds all five views by
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWeatherAirQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the LinearLayout root and slots 1 to 4 are the four TextViews, passed to the
        // base constructor in the order 2, 1, 3, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWeatherAirQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.detailView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps the masks 0x9, 0xa and 0xc, so a full invalidate reruns all three
                // groups.
                mDirtyFlags = 0x8L;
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
        if (BR.flag == variableId) {
            setFlag((java.lang.Integer) variable);
        }
        else if (BR.pollutant == variableId) {
            setPollutant((co.seldarel.squadr.presentation.entities.weather.AirQualityPollutantPresentationEntity) variable);
        }
        else if (BR.resourcesManager == variableId) {
            setResourcesManager((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPollutant(@Nullable co.seldarel.squadr.presentation.entities.weather.AirQualityPollutantPresentationEntity Pollutant) {
        this.mPollutant = Pollutant;
        synchronized(this) {
            // The bit is ORed in, so setting several values before the next pass merges them into
            // one rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pollutant);
        super.requestRebind();
    }
    @Override
    public void setResourcesManager(@Nullable co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager) {
        this.mResourcesManager = resourcesManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resourcesManager);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable java.lang.Integer Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with the setters so that a bit set during this pass survives for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer flag = mFlag;
        co.seldarel.squadr.presentation.entities.weather.AirQualityPollutantPresentationEntity pollutant = mPollutant;
        double pollutantValue = 0;
        java.lang.String pollutantName = null;
        java.lang.String strPollutantValue = null;
        boolean flagInt0 = false;
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = mResourcesManager;
        java.lang.String pollutantUnit = null;
        int flagInt0ViewVISIBLEViewINVISIBLE = 0;
        int resourcesManagerGetSecondaryColorInt1 = 0;
        int resourcesManagerGetLabelFontInt0 = 0;
        int resourcesManagerGetOnSecondaryColorInt2 = 0;
        int resourcesManagerGetMediumFontInt2 = 0;
        int resourcesManagerGetButtonFontInt1 = 0;

        // 0x9 means the flag changed or setup.
        if ((dirtyFlags & 0x9L) != 0) {



                // read flag == 0
                flagInt0 = androidx.databinding.ViewDataBinding.safeUnbox(flag) == 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(flagInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (flag == 0) ? View.VISIBLE : View.INVISIBLE
                flagInt0ViewVISIBLEViewINVISIBLE = ((flagInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xa means the pollutant changed or setup.
        if ((dirtyFlags & 0xaL) != 0) {


                // A null pollutant leaves the value at 0 and the name and unit null, so detailView
                // shows "0.0" while the other two clear.
                if (pollutant != null) {
                    // read pollutant.unit
                    pollutantUnit = pollutant.getUnit();
                    // read pollutant.value
                    pollutantValue = pollutant.getValue();
                    // read pollutant.name
                    pollutantName = pollutant.getName();
                }


                // read Double.toString(pollutant.value)
                strPollutantValue = java.lang.Double.toString(pollutantValue);
        }
        // 0xc means the manager changed or setup. A null manager leaves every color and font at 0,
        // and the background becomes a ColorDrawable of 0, which is fully transparent.
        if ((dirtyFlags & 0xcL) != 0) {

                if (resourcesManager != null) {
                    // read resourcesManager.labelFont
                    resourcesManagerGetLabelFontInt0 = resourcesManager.getLabelFont();
                    // read resourcesManager.secondaryColor
                    resourcesManagerGetSecondaryColorInt1 = resourcesManager.getSecondaryColor();
                    // read resourcesManager.mediumFont
                    resourcesManagerGetMediumFontInt2 = resourcesManager.getMediumFont();
                    // read resourcesManager.onSecondaryColor
                    resourcesManagerGetOnSecondaryColorInt2 = resourcesManager.getOnSecondaryColor();
                    // read resourcesManager.buttonFont
                    resourcesManagerGetButtonFontInt1 = resourcesManager.getButtonFont();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The row background uses secondaryColor, and all four texts use onSecondaryColor so
            // they stay readable on it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(resourcesManagerGetSecondaryColorInt1));
            this.titleView.setTextColor(resourcesManagerGetOnSecondaryColorInt2);
            // Each text gets its own font: mediumFont for the title, labelFont for the value and
            // detail, buttonFont for the hint.
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleView, resourcesManagerGetMediumFontInt2);
            this.valueView.setTextColor(resourcesManagerGetOnSecondaryColorInt2);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.valueView, resourcesManagerGetLabelFontInt0);
            this.detailView.setTextColor(resourcesManagerGetOnSecondaryColorInt2);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.detailView, resourcesManagerGetLabelFontInt0);
            this.hintView.setTextColor(resourcesManagerGetOnSecondaryColorInt2);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.hintView, resourcesManagerGetButtonFontInt1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the title's visibility follows the flag; the other three views are always
            // visible.
            this.titleView.setVisibility(flagInt0ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // valueView receives the pollutant name, detailView the formatted number and hintView
            // the unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, pollutantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, strPollutantValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, pollutantUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
