/*
 * Styles a search field from a ResourcesManager and sets its hint. setResources sets dirty bit
 * 0x1, setHint sets 0x2, and invalidateAll sets 0x4, which both update masks include.
 * executeBindings clears the flags under the lock, then applies the hint under mask 0x6. Under
 * mask 0x5 it applies text colors, font, a rounded or default background chosen by shape, and a
 * primary-color tint. The icon is only located through its id and never bound.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

public class ViewFormSearchBindingImpl extends ViewFormSearchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the searchIcon view id at slot 2, which the private constructor casts to the
        // ImageView; slot 1 is the EditText and slot 0 the root.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.searchIcon, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public void setResources(co.seldarel.squadr.presentation.utils.ResourcesManager Resources) {
            this.mResources = Resources;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.resources);
        super.requestRebind();
    }
    @Override
    public void setHint(java.lang.String Hint) {
            this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.hint);
        super.requestRebind();
    }

    public ViewFormSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFormSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Only the EditText and the root carry bindings, so only their tags are cleared; the icon
        // found through the id map is left as is.
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate flag, included in both masks 0x5 and 0x6, so one
                // bit rebinds the hint and all styling.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (co.seldarel.squadr.presentation.BR.resources == variableId) {
            setResources((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else if (co.seldarel.squadr.presentation.BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so bits that setters set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.utils.ResourcesManager Resources = mResources;
        java.lang.String Hint = mHint;
        co.seldarel.squadr.common.entities.SQDShape androidXDatabindingViewDataBindingSafeUnboxResourcesShape = null;
        int androidDefaultTextDarkColor = 0;
        android.graphics.drawable.Drawable androidDrawableA = null;
        int androidDefaultPrimaryColor = 0;
        int androidTextDarkColor = 0;
        int androidXDatabindingViewDataBindingSafeUnboxResourcesButtonFontId = 0;

        // 0x5 is the resources bit 0x1 or the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null manager leaves the shape null and the colors and font id at 0, so
                // bg_search_default is chosen and transparent colors are applied.
                if (Resources != null) {
                    // read Resources.shape
                    androidXDatabindingViewDataBindingSafeUnboxResourcesShape = Resources.getShape();
                    // read Resources.defaultTextDarkColor
                    androidDefaultTextDarkColor = Resources.getDefaultTextDarkColor();
                    // read Resources.defaultPrimaryColor
                    androidDefaultPrimaryColor = Resources.getDefaultPrimaryColor();
                    // read Resources.textDarkColor
                    androidTextDarkColor = Resources.getTextDarkColor();
                    // read Resources.buttonFontId
                    androidXDatabindingViewDataBindingSafeUnboxResourcesButtonFontId = Resources.getButtonFontId();
                }



        }

        // read Resources.shape == SQDShape.ROUNDED ? @drawable/bg_search_rounded : @drawable/bg_search_default
        boolean androidXDatabindingViewDataBindingSafeUnboxResourcesShapeEqualsSQDShapeROUNDED = (androidXDatabindingViewDataBindingSafeUnboxResourcesShape) == (co.seldarel.squadr.common.entities.SQDShape.ROUNDED);
        // The comparison above runs on every pass, but its result is used only under the 0x5 mask;
        // on a pass without that mask, the shape is still null and the result is simply ignored.
        if ((dirtyFlags & 0x5L) != 0) {
            if(androidXDatabindingViewDataBindingSafeUnboxResourcesShapeEqualsSQDShapeROUNDED) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // AppCompatResources loads the drawable through the root's context, so vector drawables
        // also load on older platform versions.
        if ((dirtyFlags & 0x5L) != 0) {

            androidDrawableA = androidXDatabindingViewDataBindingSafeUnboxResourcesShapeEqualsSQDShapeROUNDED ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), co.seldarel.squadr.presentation.R.drawable.bg_search_rounded)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), co.seldarel.squadr.presentation.R.drawable.bg_search_default));
        }
        // 0x6 is the hint bit 0x2 or the full-invalidate bit 0x4. Example: setHint alone leaves
        // flags at 0x2, so 0x2 & 0x6 updates the hint while 0x2 & 0x5 is zero and the styling is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.editText.setHint(Hint);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.editText.setTextColor(androidTextDarkColor);
            this.editText.setHintTextColor(androidDefaultTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.editText, androidXDatabindingViewDataBindingSafeUnboxResourcesButtonFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidDrawableA);
            // Background tint lists exist only from API 21, so on older devices the drawable keeps
            // its own colors.
            if(getBuildSdkInt() >= 21) {
                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidDefaultPrimaryColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Resources
        flag 1 (0x2L): Hint
        flag 2 (0x4L): null
        flag 3 (0x8L): shape is not ROUNDED
        flag 4 (0x10L): shape is ROUNDED
    flag mapping end*/
}
