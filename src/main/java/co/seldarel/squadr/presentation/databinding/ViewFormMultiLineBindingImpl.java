/*
 * Binds a hint, a multi-line switch and a ResourcesManager onto a form row made of a
 * ConstraintLayout root, an EditText and an icon. Each setter stores its value, ORs in its own bit
 * (hint 0x1, switch 0x2, resources 0x4) and requests a rebind. invalidateAll sets 0x8 instead,
 * which every mask in executeBindings includes. executeBindings then recomputes only the groups
 * whose bits are pending: icon visibility from the switch, the hint text, and the colors, font,
 * background drawable and tint from the manager.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

public class ViewFormMultiLineBindingImpl extends ViewFormMultiLineBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id map is given, yet mapBindings still fills three slots, which the constructor casts
        // to the root, the EditText and the ImageView.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public void setHint(java.lang.String Hint) {
            this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.hint);
        super.requestRebind();
    }
    /**
     * A null Boolean is accepted here; executeBindings reads it as false through safeUnbox, which
     * hides the icon.
     */
    @Override
    public void setMultiLine(java.lang.Boolean MultiLine) {
            this.mMultiLine = MultiLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.multiLine);
        super.requestRebind();
    }
    /**
     * Bit 0x4 alone drives text colors, font, background and tint in executeBindings.
     */
    @Override
    public void setResources(co.seldarel.squadr.presentation.utils.ResourcesManager Resources) {
            this.mResources = Resources;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.seldarel.squadr.presentation.BR.resources);
        super.requestRebind();
    }

    public ViewFormMultiLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFormMultiLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Tags on bound views only serve mapBindings in locating them, so they are cleared once
        // the views are held.
        this.imageView.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidate flag. The masks 0xa, 0x9 and 0xc each include it,
                // so every view group is rebound.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (co.seldarel.squadr.presentation.BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (co.seldarel.squadr.presentation.BR.multiLine == variableId) {
            setMultiLine((java.lang.Boolean) variable);
        }
        else if (co.seldarel.squadr.presentation.BR.resources == variableId) {
            setResources((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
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
        java.lang.String Hint = mHint;
        java.lang.Boolean MultiLine = mMultiLine;
        co.seldarel.squadr.common.entities.SQDShape androidXDatabindingViewDataBindingSafeUnboxResourcesShape = null;
        int VISIBLE = 0;
        int androidXDatabindingViewDataBindingSafeUnboxResourcesTextDarkColor = 0;
        int androidXDatabindingViewDataBindingSafeUnboxResourcesDefaultTextDarkColor = 0;
        int androidXDatabindingViewDataBindingSafeUnboxResourcesDefaultPrimaryColor = 0;
        android.graphics.drawable.Drawable androidDrawableY = null;
        int androidXDatabindingViewDataBindingSafeUnboxResourcesButtonFontId = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager Resources = mResources;

        boolean androidXDatabindingViewDataBindingSafeUnboxMultiLine1 = false;
        // 0xa is the switch bit 0x2 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(MultiLine)
            androidXDatabindingViewDataBindingSafeUnboxMultiLine1 = androidx.databinding.ViewDataBinding.safeUnbox(MultiLine);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxMultiLine1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the icon is only shown for a multi-line field
            VISIBLE = androidXDatabindingViewDataBindingSafeUnboxMultiLine1 ? View.VISIBLE : View.INVISIBLE;
        }
        // Stays false unless the resources group is recomputed, and it is only read inside blocks
        // guarded by the same 0xc mask.
        boolean shapeEqualsSQDShapeROUNDED = false;
        // 0xc is the resources bit 0x4 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null manager leaves the shape null and the colors and font id at 0. A null
                // shape is not equal to ROUNDED, so bg_form_default is chosen, and colors of 0
                // (transparent) are applied.
                if (Resources != null) {
                    // read Resources.shape
                    androidXDatabindingViewDataBindingSafeUnboxResourcesShape = Resources.getShape();
                    // read Resources.textDarkColor
                    androidXDatabindingViewDataBindingSafeUnboxResourcesTextDarkColor = Resources.getTextDarkColor();
                    // read Resources.defaultTextDarkColor
                    androidXDatabindingViewDataBindingSafeUnboxResourcesDefaultTextDarkColor = Resources.getDefaultTextDarkColor();
                    // read Resources.defaultPrimaryColor
                    androidXDatabindingViewDataBindingSafeUnboxResourcesDefaultPrimaryColor = Resources.getDefaultPrimaryColor();
                    // read Resources.buttonFontId
                    androidXDatabindingViewDataBindingSafeUnboxResourcesButtonFontId = Resources.getButtonFontId();
                }

            // read Resources.shape == SQDShape.ROUNDED
            shapeEqualsSQDShapeROUNDED = (androidXDatabindingViewDataBindingSafeUnboxResourcesShape) == (co.seldarel.squadr.common.entities.SQDShape.ROUNDED);
            if((dirtyFlags & 0xcL) != 0) {
                if(shapeEqualsSQDShapeROUNDED) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // AppCompatResources loads the drawable through the root's context, so vector drawables
        // also load on older platform versions.
        if ((dirtyFlags & 0xcL) != 0) {

            // read Resources.shape == SQDShape.ROUNDED ? @drawable/bg_form_rounded : @drawable/bg_form_default
            androidDrawableY = shapeEqualsSQDShapeROUNDED ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), co.seldarel.squadr.presentation.R.drawable.bg_form_rounded)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), co.seldarel.squadr.presentation.R.drawable.bg_form_default));
        }
        // Example: setMultiLine(true) alone leaves flags at 0x2. 0x2 & 0xa is nonzero, so the icon
        // turns VISIBLE, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the hint and styling are left
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageView.setVisibility(VISIBLE);
        }
        // 0x9 is the hint bit 0x1 or the full-invalidate bit 0x8; a null hint is passed to the
        // EditText as is.
        if ((dirtyFlags & 0x9L) != 0) {

            this.editText.setHint(Hint);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.editText.setTextColor(androidXDatabindingViewDataBindingSafeUnboxResourcesTextDarkColor);
            this.editText.setHintTextColor(androidXDatabindingViewDataBindingSafeUnboxResourcesDefaultTextDarkColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.editText, androidXDatabindingViewDataBindingSafeUnboxResourcesButtonFontId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidDrawableY);
            // Background tint lists exist only from API 21, so on older devices the drawable keeps
            // its own colors.
            if(getBuildSdkInt() >= 21) {
                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidXDatabindingViewDataBindingSafeUnboxResourcesDefaultPrimaryColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Hint
        flag 1 (0x2L): MultiLine
        flag 2 (0x4L): Resources
        flag 3 (0x8L): null
        flag 4 (0x10L): shape is not ROUNDED
        flag 5 (0x20L): shape is ROUNDED
        flag 6 (0x40L): MultiLine is false
        flag 7 (0x80L): MultiLine is true
    flag mapping end*/
}
