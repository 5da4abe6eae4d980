/*
 * Drives the top bar from six variables. Three active flags pick the background drawable and tint
 * of the first three icons, a count shows or hides those icons, a text fills and shows the title,
 * and a resources manager supplies the icon colors and the title color and font. Each setter
 * stores its field, raises its own bit (0x1 to 0x20) under the object lock and requests a rebind,
 * while invalidateAll raises 0x40. executeBindings snapshots and clears the bits, computes each
 * value only when a bit it depends on is set, and writes only the affected view properties. Branch
 * bits added to its local copy decide which icon colors must be fetched.
 */
package co.seldarel.squadr.presentation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ImageBindingAdaptersKt;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public class ViewSqrtopbarBindingImpl extends ViewSqrtopbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four views are found by id (the side containers, the fourth icon and the center layout)
        // and fill slots 5 to 8. The title and three icons in slots 1 to 4, and the root in slot
        // 0, come from tags.
        sViewsWithIds.put(R.id.left_container, 5);
        sViewsWithIds.put(R.id.right_container, 6);
        sViewsWithIds.put(R.id.fourth_icon, 7);
        sViewsWithIds.put(R.id.center_layout, 8);
    }

    public ViewSqrtopbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSqrtopbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the lookup tags of the five views located by tag; the views found by id are not
        // touched.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so an invalidate-all pass
                // recomputes and writes every bound property.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Dispatches by id to the typed setter. An unknown id returns false, and a value of
            // the wrong type throws ClassCastException in the cast.
            if (BR.isFirstActive == variableId) {
                setIsFirstActive((Boolean) variable);
            }
            else if (BR.resourcesManager == variableId) {
                setResourcesManager((ResourcesManager) variable);
            }
            else if (BR.isSecondActive == variableId) {
                setIsSecondActive((Boolean) variable);
            }
            else if (BR.count == variableId) {
                setCount((Integer) variable);
            }
            else if (BR.isThirdActive == variableId) {
                setIsThirdActive((Boolean) variable);
            }
            else if (BR.text == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsFirstActive(Boolean IsFirstActive) {
        this.mIsFirstActive = IsFirstActive;
        synchronized(this) {
            // Every setter follows the same order: store the field, raise its bit under the lock,
            // notify observers of the property, then request a rebind. A pass that took its
            // snapshot earlier leaves this bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFirstActive);
        super.requestRebind();
    }
    @Override
    public void setResourcesManager(ResourcesManager ResourcesManager) {
        this.mResourcesManager = ResourcesManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resourcesManager);
        super.requestRebind();
    }
    @Override
    public void setIsSecondActive(Boolean IsSecondActive) {
        this.mIsSecondActive = IsSecondActive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSecondActive);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setIsThirdActive(Boolean IsThirdActive) {
        this.mIsThirdActive = IsThirdActive;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isThirdActive);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // dirtyFlags is a local copy; the branch bits ORed into it below are never written
            // back to mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFirstActive = mIsFirstActive;
        ResourcesManager resourcesManager = mResourcesManager;
        Boolean isSecondActive = mIsSecondActive;
        Integer count = mCount;
        Boolean isThirdActive = mIsThirdActive;
        String text = mText;

        boolean firstActive;
        Drawable firstIconDrawable;
        // 0x43 covers isFirstActive, resourcesManager and invalidate-all, which is everything the
        // first icon's tint depends on. The drawable depends on 0x41 alone, so a manager-only
        // change recomputes firstActive but leaves the drawable null and unwritten.
        if ((dirtyFlags & 0x43L) != 0) {
                // A null flag unboxes to false, so an unset icon gets the primary background and
                // the inactive tint.
                firstActive = ViewDataBinding.safeUnbox(isFirstActive);
                if ((dirtyFlags & 0x41L) != 0) {
                    dirtyFlags |= firstActive ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    // Records which color the tint needs, 0x4000000 for active and 0x2000000 for
                    // inactive; the color fetch further down tests these bits.
                    dirtyFlags |= firstActive ? 0x4000000L : 0x2000000L;
                }
                firstIconDrawable = (dirtyFlags & 0x41L) != 0
                        ? AppCompatResources.getDrawable(firstIcon.getContext(), firstActive ? R.drawable.fixed_accent_icon_background : R.drawable.fixed_primary_icon_background) : null;
        }
        else {
                firstIconDrawable = null;
                firstActive = false;
        }

        int textDarkColor;
        int buttonFontId;
        // Only the manager and invalidate bits decide the title color and font; with a null
        // manager both stay 0.
        if (((dirtyFlags & 0x42L) != 0) && (resourcesManager != null)) {
            textDarkColor = resourcesManager.getTextDarkColor();
            buttonFontId = resourcesManager.getButtonFontId();
        }
        else {
            textDarkColor = 0;
            buttonFontId = 0;
        }

        boolean secondActive;
        Drawable secondIconDrawable;
        // The second icon's tint depends on 0x46 (manager, isSecondActive, invalidate-all), and
        // its drawable depends on 0x44 alone.
        if ((dirtyFlags & 0x46L) != 0) {
                secondActive = ViewDataBinding.safeUnbox(isSecondActive);
                if ((dirtyFlags & 0x46L) != 0) {
                    // 0x10000 marks an active icon and 0x8000 an inactive one; the color fetch
                    // below reads these bits.
                    dirtyFlags |= secondActive ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= secondActive ? 0x100000L : 0x80000L;
                }
                secondIconDrawable = (dirtyFlags & 0x44L) != 0
                        ? AppCompatResources.getDrawable(secondIcon.getContext(), secondActive ? R.drawable.fixed_accent_icon_background : R.drawable.fixed_primary_icon_background) : null;
        }
        else {
                secondIconDrawable = null;
                secondActive = false;
        }

        int firstIconVisibility;
        int secondIconVisibility;
        int thirdIconVisibility;
        // Example: a count of 2 makes 2 > 0 and 2 > 1 true and 2 > 2 false, so the first two icons
        // become VISIBLE and the third INVISIBLE. A null count unboxes to 0 and hides all three.
        // The fourth icon does not depend on the count.
        if ((dirtyFlags & 0x48L) != 0) {
                int countValue = ViewDataBinding.safeUnbox(count);
                boolean countAboveOne = countValue > 1;
                boolean countAboveTwo = countValue > 2;
                boolean countAboveZero = countValue > 0;
                if ((dirtyFlags & 0x48L) != 0) {
                    dirtyFlags |= countAboveOne ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    dirtyFlags |= countAboveTwo ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    dirtyFlags |= countAboveZero ? 0x400L : 0x200L;
                }
                // INVISIBLE keeps each hidden icon's space in the layout, unlike GONE.
                secondIconVisibility = countAboveOne ? View.VISIBLE : View.INVISIBLE;
                thirdIconVisibility = countAboveTwo ? View.VISIBLE : View.INVISIBLE;
                firstIconVisibility = countAboveZero ? View.VISIBLE : View.INVISIBLE;
        }
        else {
                firstIconVisibility = 0;
                thirdIconVisibility = 0;
                secondIconVisibility = 0;
        }

        boolean thirdActive;
        Drawable thirdIconDrawable;
        // The third icon's tint depends on 0x52 (manager, isThirdActive, invalidate-all) and its
        // drawable on 0x50. 0x100 marks it active and 0x80 inactive for the color fetch.
        if ((dirtyFlags & 0x52L) != 0) {
                thirdActive = ViewDataBinding.safeUnbox(isThirdActive);
                if ((dirtyFlags & 0x52L) != 0) {
                    dirtyFlags |= thirdActive ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    dirtyFlags |= thirdActive ? 0x1000000L : 0x800000L;
                }
                thirdIconDrawable = (dirtyFlags & 0x50L) != 0
                        ? AppCompatResources.getDrawable(thirdIcon.getContext(), thirdActive ? R.drawable.fixed_accent_icon_background : R.drawable.fixed_primary_icon_background) : null;
        }
        else {
                thirdIconDrawable = null;
                thirdActive = false;
        }

        int titleVisibility;
        if ((dirtyFlags & 0x60L) != 0) {
                // Only null hides the title; an empty string counts as text and shows it, and a
                // hidden title still keeps its space.
                boolean hasText = text != null;
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= hasText ? 0x400000L : 0x200000L;
                }
                titleVisibility = hasText ? View.VISIBLE : View.INVISIBLE;
        }
        else {
                titleVisibility = 0;
        }

        // the active/inactive icon colors are only read when some icon needs them
        int activeIconColor;
        int inactiveIconColor;
        // This mask is the OR of all six active and inactive branch bits. Example: setting only
        // isSecondActive to true gives a local value of 0x4, which becomes 0x10014 after the
        // second-icon block. That passes 0x6018180 and 0x4010100 but not 0x2008080, so only
        // getActiveIconColor is called, and the inactive color stays 0, which no tint written in
        // that pass uses.
        if ((dirtyFlags & 0x6018180L) != 0) {
            if (((dirtyFlags & 0x4010100L) != 0) && (resourcesManager != null)) {
                activeIconColor = resourcesManager.getActiveIconColor();
            }
            else {
                activeIconColor = 0;
            }
            if (((dirtyFlags & 0x2008080L) != 0) && (resourcesManager != null)) {
                inactiveIconColor = resourcesManager.getInactiveIconColor();
            }
            else {
                inactiveIconColor = 0;
            }
        }
        else {
            inactiveIconColor = 0;
            activeIconColor = 0;
        }
        // Each tint is chosen under the same mask that guards its write, so a 0 from a branch that
        // was not recomputed never reaches an icon.
        int thirdIconTint = (dirtyFlags & 0x52L) != 0 ? (thirdActive ? activeIconColor : inactiveIconColor) : 0;
        int secondIconTint = (dirtyFlags & 0x46L) != 0 ? (secondActive ? activeIconColor : inactiveIconColor) : 0;
        int firstIconTint = (dirtyFlags & 0x43L) != 0 ? (firstActive ? activeIconColor : inactiveIconColor) : 0;

        // Drawables and tints use separate masks, so a manager-only change (0x2) re-tints all
        // three icons but keeps their drawables.
        if ((dirtyFlags & 0x41L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstIconDrawable);
        }
        // Visibilities depend only on the count and invalidate bits (0x48).
        if ((dirtyFlags & 0x48L) != 0) {
            this.firstIcon.setVisibility(firstIconVisibility);
            this.secondIcon.setVisibility(secondIconVisibility);
            this.thirdIcon.setVisibility(thirdIconVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ImageBindingAdaptersKt.setImageTint(this.firstIcon, firstIconTint);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondIcon, secondIconDrawable);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            ImageBindingAdaptersKt.setImageTint(this.secondIcon, secondIconTint);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thirdIcon, thirdIconDrawable);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ImageBindingAdaptersKt.setImageTint(this.thirdIcon, thirdIconTint);
        }
        // The text and its visibility are written together whenever the text or invalidate bit is
        // set.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
            this.titleView.setVisibility(titleVisibility);
        }
        // The title color and font come from the manager; with a null manager both are written as
        // 0.
        if ((dirtyFlags & 0x42L) != 0) {
            this.titleView.setTextColor(textDarkColor);
            TextBindingAdaptersKt.applyFont(this.titleView, buttonFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFirstActive
        flag 1 (0x2L): resourcesManager
        flag 2 (0x4L): isSecondActive
        flag 3 (0x8L): count
        flag 4 (0x10L): isThirdActive
        flag 5 (0x20L): text
        flag 6 (0x40L): invalidate all
        higher flags record which branch of each condition is taken
    flag mapping end*/
}
