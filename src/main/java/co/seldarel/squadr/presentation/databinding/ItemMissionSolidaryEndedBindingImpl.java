/*
 * Binds the ended solidarity mission item. The resources manager drives the root background and
 * the color and font of each text view, and the mission entity drives the texts. Each setter
 * records a dirty bit and requests a rebind. executeBindings takes the bits under the lock and
 * runs the styling block and the text block independently, so changing one input leaves the
 * other's views alone. Nothing inside either input is observed, so changes to them appear only
 * after a setter call or invalidateAll.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

import com.airbnb.lottie.LottieAnimationView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ItemMissionSolidaryEndedBindingImpl extends ItemMissionSolidaryEndedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 12 to 17 hold views with no expressions and are found by id. Slots 0 to 11 come
        // from the layout's binding tags, which is why mapBindings below sizes the array at 18.
        sViewsWithIds.put(R.id.F, 12);
        sViewsWithIds.put(R.id.u, 13);
        sViewsWithIds.put(R.id.P, 14);
        sViewsWithIds.put(R.id.G, 15);
        sViewsWithIds.put(R.id.A0, 16);
        sViewsWithIds.put(R.id.l0, 17);
    }

    private final LinearLayout mboundView0;
    // 0x1: resourcesManager, 0x2: entity, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemMissionSolidaryEndedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemMissionSolidaryEndedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in field order. For example, root is slot 13 and divider is slot 12,
        // while the text views take slots 1 to 11. Each cast must match the view found at that
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (View) bindings[12]
            , (ExpandableLayout) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (LottieAnimationView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared only on the root and the eleven text views that receive bound values.
        // Views found by id are left as they are.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.detailText.setTag(null);
        this.pointsText.setTag(null);
        this.statusText.setTag(null);
        this.firstValueText.setTag(null);
        this.secondValueText.setTag(null);
        this.thirdValueText.setTag(null);
        this.footerText.setTag(null);
        this.footerValueText.setTag(null);
        setRootTag(root);
        // A full pass is scheduled at once, so colors, fonts and texts are applied even before
        // either setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and 0x6 masks, so the next pass runs both the styling
                // block and the text block.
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
        // BR.G selects the resources manager and BR.u selects the entity, and any other id returns
        // false. An object of the wrong type for a matching id fails the cast.
        if (BR.G == variableId) {
            setResourcesManager((ResourcesManager) variable);
        }
        else if (BR.u == variableId) {
            setEntity((MissionSolidaryPresentationEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(MissionSolidaryPresentationEntity Entity) {
        // Bit 0x2 falls inside 0x6 but not 0x5, so only the text block runs on the next pass.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.u);
        super.requestRebind();
    }
    @Override
    public void setResourcesManager(ResourcesManager ResourcesManager) {
        // Bit 0x1 falls inside 0x5 only, so the next pass restyles the background, colors and
        // fonts but writes no text.
        this.mResourcesManager = ResourcesManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.G);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 registers no observable field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared together under the lock. A setter racing with this pass
        // sets a new bit and causes another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelResourceManagerCaptionFontId = 0;
        int viewModelResourceManagerSecondaryColor = 0;
        ResourcesManager viewModelResourceManager = mResourcesManager;
        int viewModelResourceManagerMediumFontId = 0;
        MissionSolidaryPresentationEntity viewModel = mEntity;
        int viewModelResourceManagerOnSecondaryColor = 0;
        String viewModelMainGoal = null;
        String viewModelProgressionPercent = null;
        int viewModelResourceManagerButtonFontId = 0;
        String viewModelDates = null;
        int viewModelResourceManagerHeadlineFontId = 0;
        int viewModelResourceManagerLabelFontId = 0;
        String viewModelProgression = null;
        String viewModelTitle = null;

        // Example: after setResourcesManager alone, the bits are 0x1. 0x1 & 0x5 is non-zero and
        // 0x1 & 0x6 is zero, so only these getters and the styling block run. A null manager keeps
        // every color and font id at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelResourceManager != null) {
                    // read viewModel.resourceManager.captionFontId
                    viewModelResourceManagerCaptionFontId = viewModelResourceManager.getCaptionFontId();
                    // read viewModel.resourceManager.headlineFontId
                    viewModelResourceManagerHeadlineFontId = viewModelResourceManager.getHeadlineFontId();
                    // read viewModel.resourceManager.labelFontId
                    viewModelResourceManagerLabelFontId = viewModelResourceManager.getLabelFontId();
                    // read viewModel.resourceManager.secondaryColor
                    viewModelResourceManagerSecondaryColor = viewModelResourceManager.getSecondaryColor();
                    // read viewModel.resourceManager.mediumFontId
                    viewModelResourceManagerMediumFontId = viewModelResourceManager.getMediumFontId();
                    // read viewModel.resourceManager.onSecondaryColor
                    viewModelResourceManagerOnSecondaryColor = viewModelResourceManager.getOnSecondaryColor();
                    // read viewModel.resourceManager.buttonFontId
                    viewModelResourceManagerButtonFontId = viewModelResourceManager.getButtonFontId();
                }
        }
        // A null entity leaves all five strings null, and those nulls are still written to the
        // text views in the block below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progression
                    viewModelProgression = viewModel.getProgression();
                    // read viewModel.progressionPercent
                    viewModelProgressionPercent = viewModel.getProgressionPercent();
                    // read viewModel.mainGoal
                    viewModelMainGoal = viewModel.getMainGoal();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.dates
                    viewModelDates = viewModel.getDates();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // convertColorToDrawable wraps the int color in a ColorDrawable for the root
            // background. Every text view gets the same on-secondary color, while the font varies
            // per view.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelResourceManagerSecondaryColor));
            this.titleText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.titleText, viewModelResourceManagerMediumFontId);
            this.subtitleText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.subtitleText, viewModelResourceManagerHeadlineFontId);
            this.dateText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.dateText, viewModelResourceManagerLabelFontId);
            this.detailText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.detailText, viewModelResourceManagerButtonFontId);
            this.pointsText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.pointsText, viewModelResourceManagerButtonFontId);
            this.statusText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.statusText, viewModelResourceManagerCaptionFontId);
            this.firstValueText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.firstValueText, viewModelResourceManagerHeadlineFontId);
            this.secondValueText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.secondValueText, viewModelResourceManagerLabelFontId);
            this.thirdValueText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.thirdValueText, viewModelResourceManagerButtonFontId);
            this.footerText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.footerText, viewModelResourceManagerButtonFontId);
            this.footerValueText.setTextColor(viewModelResourceManagerOnSecondaryColor);
            TextBindingAdaptersKt.applyFont(this.footerValueText, viewModelResourceManagerLabelFontId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This block runs only for 0x2 or 0x4, separately from the styling block, so a text
            // change does not reapply colors or fonts.
            TextViewBindingAdapter.setText(this.titleText, viewModelMainGoal);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelProgressionPercent);
            TextViewBindingAdapter.setText(this.detailText, viewModelDates);
            TextViewBindingAdapter.setText(this.statusText, viewModelTitle);
            TextViewBindingAdapter.setText(this.footerText, viewModelProgression);
            TextViewBindingAdapter.setText(this.footerValueText, viewModelTitle);
        }
    }
}
