/*
 * Binds one started-mission list item. A MissionSolidaryPresentationEntity supplies the texts, and
 * a ResourcesManager supplies the background colour, the text colour and the font ids. An included
 * step layout keeps its own binding, and this binding drives it. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The included step binding
 * is invalidated together with this one, gets the same lifecycle owner and ResourcesManager, and
 * runs its own pending bindings at the end of every pass.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.BR;

public class ItemMissionSolidaryStartedBindingImpl extends ItemMissionSolidaryStartedBinding {

    /**
     * Describes 19 view slots: the view in slot 2 contains an include of
     * view_mission_solidary_step, and that include's binding is stored in slot 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 14 to 18, so mapBindings can still
     * place those views in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[] {"view_mission_solidary_step"},
            new int[] {13},
            new int[] {co.seldarel.squadr.presentation.R.layout.view_mission_solidary_step});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.F, 14);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.u, 15);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.P, 16);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.G, 17);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.U1, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ConstraintLayout in slot 2 that hosts the included step layout; it is kept only so its
     * tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ItemMissionSolidaryStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 19 entries indexed by the slot
        // numbers above; the private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemMissionSolidaryStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included step binding is observed as local field 0,
        // which is what onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (co.seldarel.squadr.presentation.databinding.ViewMissionSolidaryStepBinding) bindings[13]
            , (android.view.View) bindings[14]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the include so that its changes reach onFieldChange and it follows this
        // binding.
        setContainedBinding(this.stepBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags the layout uses to locate bound views, which are no longer needed
        // once mapBindings has found them; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pointsText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.thirdValueText.setTag(null);
        this.firstValueText.setTag(null);
        this.dateText.setTag(null);
        this.secondValueText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        this.footerValueText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass fills every view even if no variable was
        // set; with null inputs, texts become null and colours and font ids become 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so any pending bits collapse into bit
                // 0x8. That bit falls inside both masks 0xa and 0xc, so a full pass rebinds both
                // the styling and the texts.
                mDirtyFlags = 0x8L;
        }
        // Without this, a full refresh would leave the included step views stale.
        stepBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings always runs
        // the include's bindings too.
        if (stepBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than the two handled, so the caller learns that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.G == variableId) {
            setResourcesManager((co.seldarel.squadr.presentation.utils.ResourcesManager) variable);
        }
        else if (BR.u == variableId) {
            setEntity((co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryPresentationEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which executeBindings tests with mask 0xa to re-read the colours and font ids
     * and to pass the manager on to the include.
     */
    @Override
    public void setResourcesManager(co.seldarel.squadr.presentation.utils.ResourcesManager ResourcesManager) {
        this.mResourcesManager = ResourcesManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.G);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which executeBindings tests with mask 0xc, so only the text views are rebound
     * from the entity.
     */
    @Override
    public void setEntity(co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryPresentationEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.u);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the include so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stepBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the step binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStepBinding((co.seldarel.squadr.presentation.databinding.ViewMissionSolidaryStepBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the field id BR.a marks bit 0x1 and returns true, which requests a rebind. Bit 0x1 lies
     * outside both masks, so that pass only reaches executeBindingsOn for the include.
     */
    private boolean onChangeStepBinding(co.seldarel.squadr.presentation.databinding.ViewMissionSolidaryStepBinding StepBinding, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during the pass marks a
        // new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int captionFontId = 0;
        java.lang.String entityThirdValue = null;
        co.seldarel.squadr.presentation.utils.ResourcesManager resourcesManager = mResourcesManager;
        int buttonFontId = 0;
        int headlineFontId = 0;
        int onSecondaryColor = 0;
        java.lang.String entityFirstValue = null;
        java.lang.String entityDate = null;
        int backgroundColor = 0;
        java.lang.String entityName = null;
        java.lang.String entityFooterValue = null;
        co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryPresentationEntity entity = mEntity;
        int subtitleFontId = 0;

        // Mask 0xa matches the resourcesManager bit 0x2 or the full-refresh bit 0x8; with a null
        // manager, every colour and font id stays 0.
        if ((dirtyFlags & 0xaL) != 0) {


            if (resourcesManager != null) {
                // read resourcesManager.getOnSecondaryColor()
                onSecondaryColor = resourcesManager.getOnSecondaryColor();
                // read resourcesManager.getButtonFontId()
                buttonFontId = resourcesManager.getButtonFontId();
                // read resourcesManager.getHeadlineFontId()
                headlineFontId = resourcesManager.getHeadlineFontId();
                // read resourcesManager.getSubtitleFontId()
                subtitleFontId = resourcesManager.getSubtitleFontId();
                // read resourcesManager.getBackgroundColor()
                backgroundColor = resourcesManager.getBackgroundColor();
                // read resourcesManager.getCaptionFontId()
                captionFontId = resourcesManager.getCaptionFontId();
            }
        }
        // Mask 0xc matches the entity bit 0x4 or bit 0x8. For example, setEntity alone leaves
        // flags at 0x4: 0x4 & 0xc is non-zero, so the texts rebind, while 0x4 & 0xa is 0, so the
        // styling is skipped. A null entity sets every text to null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (entity != null) {
                    // read entity.getObjective()
                    entityFirstValue = entity.getObjective();
                    // read entity.getProgression()
                    entityThirdValue = entity.getProgression();
                    // read entity.getDates()
                    entityDate = entity.getDates();
                    // read entity.getMainGoal()
                    entityFooterValue = entity.getMainGoal();
                    // read entity.getTitle()
                    entityName = entity.getTitle();
                }
        }
        // Getter-to-view mapping: dates go to dateText, objective to statusText, title to
        // subtitleText, main goal to titleText, and progression to both thirdValueText and
        // footerValueText.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, entityDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, entityFirstValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, entityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdValueText, entityThirdValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerValueText, entityThirdValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityFooterValue);
        }
        // The background colour is wrapped as a drawable for the root, all eleven text views get
        // the on-secondary colour, and each view's font id goes through applyFont.
        if ((dirtyFlags & 0xaL) != 0) {

            this.stepBinding.setResourcesManager(resourcesManager);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.dateText, subtitleFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.statusText, subtitleFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.subtitleText, buttonFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.titleText, subtitleFontId);
            this.dateText.setTextColor(onSecondaryColor);
            this.firstValueText.setTextColor(onSecondaryColor);
            this.footerText.setTextColor(onSecondaryColor);
            this.footerValueText.setTextColor(onSecondaryColor);
            this.detailText.setTextColor(onSecondaryColor);
            this.pointsText.setTextColor(onSecondaryColor);
            this.secondValueText.setTextColor(onSecondaryColor);
            this.statusText.setTextColor(onSecondaryColor);
            this.subtitleText.setTextColor(onSecondaryColor);
            this.thirdValueText.setTextColor(onSecondaryColor);
            this.titleText.setTextColor(onSecondaryColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.thirdValueText, captionFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.footerText, headlineFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.footerValueText, headlineFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.detailText, buttonFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.pointsText, buttonFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.firstValueText, buttonFontId);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.secondValueText, buttonFontId);
        }
        // Runs the include's pending bindings on every pass, after this item's own views, even
        // when none of this binding's bits were set.
        executeBindingsOn(stepBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepBinding
        flag 1 (0x2L): resourcesManager
        flag 2 (0x4L): entity
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
