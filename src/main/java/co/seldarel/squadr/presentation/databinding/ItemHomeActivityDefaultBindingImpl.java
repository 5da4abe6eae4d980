/*
 * Binds the default activity item: one ResourcesManager drives the divider colour and the text
 * colours and fonts, and is handed on to two included timer bindings. The outer binding manages
 * both timers: invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to them, and
 * every executeBindings pass ends by running their pending bindings. Bits 0x1 and 0x2 record
 * change notices from the timers, 0x4 a new ResourcesManager and 0x8 a full invalidation. The
 * button theme and icon are set only for 0x8, while styling runs for 0x4 or 0x8.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;

public class ItemHomeActivityDefaultBindingImpl extends ItemHomeActivityDefaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 5, the container LinearLayout, includes view_home_activity_timer twice, and
        // mapBindings puts those nested bindings in slots 9 and 10 of the 17-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(5, 
            new String[] {"view_home_activity_timer", "view_home_activity_timer"},
            new int[] {9, 10},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_home_activity_timer,
                co.seldarel.squadr.presentation.R.layout.view_home_activity_timer});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag take slots 11 to 16, and none of them has
        // its tag cleared in the constructor.
        sViewsWithIds.put(R.id.activity_image, 11);
        sViewsWithIds.put(R.id.root_layout, 12);
        sViewsWithIds.put(R.id.icon_more, 13);
        sViewsWithIds.put(R.id.icon_end, 14);
        sViewsWithIds.put(R.id.expandable_layout, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemHomeActivityDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemHomeActivityDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: ids 0 and 1 stand for timerFirst and timerSecond in onFieldChange.
        super(bindingComponent, root, 2
            , (co.seldarel.squadr.presentation.custom.button.SQDButton) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding) bindings[9]
            , (co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding) bindings[10]
            );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        // Makes this binding the container of each timer binding.
        setContainedBinding(this.timerFirst);
        setContainedBinding(this.timerSecond);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone, and since 0x8 passes both the 0x8 and 0xc masks the whole
                // layout is redone. The timers are invalidated too, so their own passes redraw
                // fully.
                mDirtyFlags = 0x8L;
        }
        timerFirst.invalidateAll();
        timerSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A timer with unconsumed changes counts as pending for the whole item.
        if (timerFirst.hasPendingBindings()) {
            return true;
        }
        if (timerSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.resourcesManager == variableId) {
            setResourcesManager((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResourcesManager(@Nullable co.seldarel.squadr.presentation.utils.ResourcesManager ResourcesManager) {
        this.mResourcesManager = ResourcesManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resourcesManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both timers so their bindings use the same lifecycle owner as this item.
        super.setLifecycleOwner(lifecycleOwner);
        timerFirst.setLifecycleOwner(lifecycleOwner);
        timerSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTimerFirst((co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding) object, fieldId);
            case 1 :
                return onChangeTimerSecond((co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimerFirst(co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding TimerFirst, int fieldId) {
        // Only a whole-object notice (BR._all) is recorded, and returning true lets the base class
        // schedule a rebind. Bit 0x1 matches neither 0xc nor 0x8, so that rebind only re-runs the
        // timers' bindings at the end of executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerSecond(co.seldarel.squadr.presentation.databinding.ViewHomeActivityTimerBinding TimerSecond, int fieldId) {
        // Same rule as onChangeTimerFirst, recorded as bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null ResourcesManager every colour and font id below stays 0, and null is passed
        // to both timers.
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = mResourcesManager;
        int resourcesManagerButtonFontId = 0;
        int resourcesManagerDefaultSurfaceColor = 0;
        int resourcesManagerTitleFontId = 0;
        int resourcesManagerTextDarkColor = 0;
        int resourcesManagerDefaultErrorColor = 0;

        // Example: setResourcesManager leaves 0x4, and 0x4 & 0xc is nonzero; invalidateAll leaves
        // 0x8, which also passes 0xc.
        if ((dirtyFlags & 0xcL) != 0) {



                if (resourcesManager != null) {
                    // read resourcesManager.getTitleFontId()
                    resourcesManagerTitleFontId = resourcesManager.getTitleFontId();
                    // read resourcesManager.getTextDarkColor()
                    resourcesManagerTextDarkColor = resourcesManager.getTextDarkColor();
                    // read resourcesManager.getDefaultSurfaceColor()
                    resourcesManagerDefaultSurfaceColor = resourcesManager.getDefaultSurfaceColor();
                    // read resourcesManager.getButtonFontId()
                    resourcesManagerButtonFontId = resourcesManager.getButtonFontId();
                    // read resourcesManager.getDefaultErrorColor()
                    resourcesManagerDefaultErrorColor = resourcesManager.getDefaultErrorColor();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setButtonTheme(this.actionButton, co.seldarel.squadr.presentation.custom.button.SQDButtonTheme.RUN_OUTLINE);
            co.seldarel.squadr.presentation.custom.button.SQDButtonKt.setLargeIcon(this.actionButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.actionButton.getContext(), R.drawable.ic_action_button));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(resourcesManagerDefaultSurfaceColor));
            // timeText uses the title font and statusText the error colour, while the other texts
            // share the button font and the dark text colour.
            this.titleText.setTextColor(resourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, resourcesManagerButtonFontId);
            this.subtitleText.setTextColor(resourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleText, resourcesManagerButtonFontId);
            this.detailText.setTextColor(resourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.detailText, resourcesManagerButtonFontId);
            this.timeText.setTextColor(resourcesManagerTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.timeText, resourcesManagerTitleFontId);
            this.statusText.setTextColor(resourcesManagerDefaultErrorColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.statusText, resourcesManagerButtonFontId);
            // Resources reach the timers before executeBindingsOn below, so their binding in this
            // same pass already sees the new value.
            this.timerFirst.setResources(resourcesManager);
            this.timerSecond.setResources(resourcesManager);
        }
        // Runs unconditionally, so pending changes inside each timer are applied even when this
        // item had no bits of its own.
        executeBindingsOn(timerFirst);
        executeBindingsOn(timerSecond);
    }
    /* flag mapping
        flag 0 (0x1L): timerFirst
        flag 1 (0x2L): timerSecond
        flag 2 (0x4L): resourcesManager
        flag 3 (0x8L): static bindings, set by invalidateAll
    flag mapping end*/
}
