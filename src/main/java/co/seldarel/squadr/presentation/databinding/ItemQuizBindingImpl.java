/*
 * Binds a quiz answer row: the label goes into the text view, and the view model's
 * ResourcesManager supplies its font id. Nothing is observed, so changes arrive only through the
 * two setters. Each setter marks a dirty bit and requests a rebind, and executeBindings updates
 * the text or the font depending on which bit is set.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;

public class ItemQuizBindingImpl extends ItemQuizBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The radio button has an id but no binding expression; it is mapped to slot 2 only so it
        // can be exposed as a field, and its tag is left alone.
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.I1, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 overlaps both masks 0x5 and 0x6, so a full refresh sets both the text
                // and the font.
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
        // Returns false for any id other than the view model and the label.
        boolean variableSet = true;
        if (BR.Y == variableId) {
            setViewModel((co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel) variable);
        }
        else if (BR.e == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which only mask 0x6 picks up.
     */
    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.e);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1, which only mask 0x5 picks up to reread the font id.
     */
    @Override
    public void setViewModel(co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during the pass triggers
        // a fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.seldarel.squadr.presentation.viewmodelstate.home.quiz.QuizStateViewModel viewModel = mViewModel;
        co.seldarel.squadr.presentation.utils.ResourcesManager viewModelResourcesManager = null;
        int buttonFontId = 0;
        java.lang.String label = mLabel;

        // Mask 0x5 matches the view model bit or the full-refresh bit. The manager is read through
        // the view model at bind time, so a change of manager inside the view model is only seen
        // after setViewModel or invalidateAll. A null view model or a null manager leaves the font
        // id at 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    viewModelResourcesManager = viewModel.getResourcesManager();
                }


                if (viewModelResourcesManager != null) {
                    // read viewModel.resourcesManager.getButtonFontId()
                    buttonFontId = viewModelResourcesManager.getButtonFontId();
                }
        }
        // Mask 0x6 matches the label bit or the full-refresh bit. For example, setLabel alone
        // leaves flags at 0x2: 0x2 & 0x6 is non-zero, so the text updates, while 0x2 & 0x5 is 0,
        // so the font is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.textView, buttonFontId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): label
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
