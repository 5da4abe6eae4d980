/*
 * Binds a weather row of title, subtitle and styling. setTitle, setSubtitle and
 * setResourcesManager each store a value, OR in a bit (0x1, 0x2 and 0x4) and request a rebind,
 * while invalidateAll sets 0x8. executeBindings clears the bits under the lock and updates only
 * the matching groups: the background, colors and fonts from the manager, and each text from its
 * own string.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class ItemWeatherBindingImpl extends ItemWeatherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iconView has an id but no bound values, so it is found by id and placed in slot 3
        // instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the LinearLayout root, 1 and 2 the TextViews, and 3 the icon taken from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // iconView's tag is left alone because it was found by id, not by tag.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps the masks 0xc, 0x9 and 0xa, so one invalidate refreshes the styling
                // and both texts.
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
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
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
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Each text has its own bit, so changing only the title leaves subtitleView untouched
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock keeps a concurrent setter's bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = mResourcesManager;
        int resourcesManagerGetDefaultPrimaryColorInt0 = 0;
        int resourcesManagerGetTextDarkColorInt0 = 0;
        int resourcesManagerGetButtonFontInt1 = 0;
        int resourcesManagerGetMediumFontInt2 = 0;

        // 0xc means the manager changed or setup; a null manager leaves every color and font at 0.
        if ((dirtyFlags & 0xcL) != 0) {




                if (resourcesManager != null) {
                    // read resourcesManager.defaultPrimaryColor
                    resourcesManagerGetDefaultPrimaryColorInt0 = resourcesManager.getDefaultPrimaryColor();
                    // read resourcesManager.textDarkColor
                    resourcesManagerGetTextDarkColorInt0 = resourcesManager.getTextDarkColor();
                    // read resourcesManager.buttonFont
                    resourcesManagerGetButtonFontInt1 = resourcesManager.getButtonFont();
                    // read resourcesManager.mediumFont
                    resourcesManagerGetMediumFontInt2 = resourcesManager.getMediumFont();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The background uses defaultPrimaryColor, and both texts share textDarkColor but
            // differ in font: mediumFont for the title, buttonFont for the subtitle.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(resourcesManagerGetDefaultPrimaryColorInt0));
            this.titleView.setTextColor(resourcesManagerGetTextDarkColorInt0);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleView, resourcesManagerGetMediumFontInt2);
            this.subtitleView.setTextColor(resourcesManagerGetTextDarkColorInt0);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleView, resourcesManagerGetButtonFontInt1);
        }
        // 0x9 means the title changed or setup; a null title clears the view.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // 0xa means the subtitle changed or setup.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
