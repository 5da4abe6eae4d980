/*
 * Applies a CoursesStateViewModel's ResourcesManager to the courses screen. The constructor maps
 * eighteen views into an array, hands sixteen of them to the base class, clears tags on the
 * thirteen bound views and requests a full rebind. setStateViewModel and invalidateAll only set
 * bits in dirtyFlags and request a rebind. executeBindings later reads and clears those bits under
 * the same lock. It applies colors, fonts and card shapes when either bit is set, and applies the
 * fixed button theme, top bar title and image only on a full rebind.
 */
package co.seldarel.squadr.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.seldarel.squadr.common.entities.SQDShape;
import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.TextBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.SQRTopBarKt;
import co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.custom.button.SQDButtonKt;
import co.seldarel.squadr.presentation.custom.button.SQDButtonTheme;
import co.seldarel.squadr.presentation.utils.ResourcesManager;
import co.seldarel.squadr.presentation.viewmodelstate.home.course.CoursesStateViewModel;

import com.google.android.material.card.MaterialCardView;

public class FragmentCoursesBindingImpl extends FragmentCoursesBinding {
    /**
     * There are no included layouts, so mapBindings gets null and every slot holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: state view model changed, 0x2: full rebind
    private long dirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;
    private final ConstraintLayout mboundView1;

    static {
        // These five ids are located into slots 13 to 17 (the divider and the four icons).
        // executeBindings never touches them, and their tags are not cleared.
        sViewsWithIds.put(R.id.F, 13);
        sViewsWithIds.put(R.id.U, 14);
        sViewsWithIds.put(R.id.R, 15);
        sViewsWithIds.put(R.id.S, 16);
        sViewsWithIds.put(R.id.T, 17);
    }

    public FragmentCoursesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, indexes 0 to 17, matching the highest index read in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange has nothing to report. Slot order differs
        // from parameter order: for example, primaryButton is slot 12 and topBar is slot 2.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[4], (SQDButton) bindings[12],
                (SQDButton) bindings[3], (View) bindings[13], (ImageView) bindings[15], (ImageView) bindings[16],
                (ImageView) bindings[17], (ImageView) bindings[14], (TextView) bindings[11],
                (MaterialCardView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[5], (SQRTopBar) bindings[2]);
        // Every view in slots 0 to 12 has its tag set to null, including the two containers kept
        // only in this class.
        this.cardView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.secondCardView.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.durationText.setTag(null);
        this.levelText.setTag(null);
        this.ratingText.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit 0x2, so the first pass runs both the
        // resource block and the fixed settings.
        invalidateAll();
    }

    @Override
    public void setStateViewModel(CoursesStateViewModel StateViewModel) {
        // The field is written before the bit is set and the rebind requested, so the next
        // executeBindings reads this value.
        this.mStateViewModel = StateViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CoursesStateViewModel stateViewModel = mStateViewModel;
        // The mask 0x3 covers both defined bits. After only setStateViewModel the flags are 0x1,
        // and 0x3 & 0x1 = 0x1, so resources are reapplied. The 0x2 check below fails, so the
        // buttons, title and image keep their earlier values.
        long stateViewModelDirty = 0x3L & dirtyFlags;
        SQDShape stateViewModelResourcesManagerShape = null;
        int stateViewModelResourcesManagerDefaultTextLightColor = 0;
        int stateViewModelResourcesManagerSubtitleFontId = 0;
        int stateViewModelResourcesManagerBodyFontId = 0;
        int stateViewModelResourcesManagerMediumFontId = 0;
        int stateViewModelResourcesManagerTextDarkColor = 0;
        if (stateViewModelDirty != 0L) {
            ResourcesManager stateViewModelResourcesManager = null;
            // A null view model or ResourcesManager leaves the shape null and every color and font
            // id at 0, and these values are still pushed to the views below.
            if (stateViewModel != null) {
                stateViewModelResourcesManager = stateViewModel.getResourcesManager();
            }
            if (stateViewModelResourcesManager != null) {
                stateViewModelResourcesManagerShape = stateViewModelResourcesManager.getShape();
                stateViewModelResourcesManagerDefaultTextLightColor = stateViewModelResourcesManager.getDefaultTextLightColor();
                stateViewModelResourcesManagerSubtitleFontId = stateViewModelResourcesManager.getSubtitleFontId();
                stateViewModelResourcesManagerBodyFontId = stateViewModelResourcesManager.getBodyFontId();
                stateViewModelResourcesManagerMediumFontId = stateViewModelResourcesManager.getMediumFontId();
                stateViewModelResourcesManagerTextDarkColor = stateViewModelResourcesManager.getTextDarkColor();
            }
        }
        // One light color fills the first card, the inner container and the top bar background,
        // and one dark color is used for all six text views. The title uses the medium font, the
        // level text the subtitle font, and the other four the body font.
        if (stateViewModelDirty != 0L) {
            this.cardView.setCardBackgroundColor(stateViewModelResourcesManagerDefaultTextLightColor);
            ShapeBindingAdaptersKt.setCardTopCorners(this.cardView, stateViewModelResourcesManagerShape);
            ViewBindingAdapter.setBackground(this.mboundView1,
                    Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultTextLightColor));
            this.titleText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.titleText, stateViewModelResourcesManagerMediumFontId);
            ShapeBindingAdaptersKt.setCardShapeRadius(this.secondCardView, stateViewModelResourcesManagerShape, 8.0F);
            this.subtitleText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.subtitleText, stateViewModelResourcesManagerBodyFontId);
            this.priceText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.priceText, stateViewModelResourcesManagerBodyFontId);
            this.durationText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.durationText, stateViewModelResourcesManagerBodyFontId);
            this.levelText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.levelText, stateViewModelResourcesManagerSubtitleFontId);
            this.ratingText.setTextColor(stateViewModelResourcesManagerTextDarkColor);
            TextBindingAdaptersKt.applyFont(this.ratingText, stateViewModelResourcesManagerBodyFontId);
            ViewBindingAdapter.setBackground(this.topBar,
                    Converters.convertColorToDrawable(stateViewModelResourcesManagerDefaultTextLightColor));
        }
        // These values come from constants and resources, not from the view model, so they are set
        // only on a full rebind. AppCompatResources loads the drawable through the compat path,
        // which also handles vector drawables on older platform versions.
        if ((dirtyFlags & 0x2L) != 0L) {
            SQDButtonTheme buttonTheme = SQDButtonTheme.MEDIUM;
            SQDButtonKt.setButtonTheme(this.primaryButton, buttonTheme);
            SQDButtonKt.setButtonTheme(this.secondaryButton, buttonTheme);
            SQRTopBarKt.setTitle(this.topBar, topBar.getResources().getString(R.string.D));
            SQRTopBarKt.setImage(this.topBar, AppCompatResources.getDrawable(topBar.getContext(), R.drawable.x));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding has no contained bindings, so pending work means only a nonzero dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs: the 0x2 pass also satisfies the 0x3 mask, so any pending
            // 0x1 work is still done.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count of 0 gives no observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.Y is accepted; any other id returns false without touching dirtyFlags.
        if (BR.Y == variableId) {
            setStateViewModel((CoursesStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
