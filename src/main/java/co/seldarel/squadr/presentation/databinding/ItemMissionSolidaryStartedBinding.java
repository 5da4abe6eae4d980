/*
 * Gives callers typed access to the started mission item's views, nested binding and list, and
 * declares the two setters that the concrete binding implements. The static bind overloads wrap a
 * view inflated elsewhere rather than inflating a new one.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding for layout R.layout.item_mission_solidary_started. It has the same two variables as the ended variant, plus a step
 * sub-binding and a RecyclerView.
 */
public abstract class ItemMissionSolidaryStartedBinding extends ViewDataBinding {
    public final LinearLayout root;
    /**
     * Held as a binding object rather than a view, so code that works on the nested layout goes
     * through this object.
     */
    public final ViewMissionSolidaryStepBinding stepBinding;
    public final View divider;
    public final ExpandableLayout expandableLayout;
    public final ImageView image;
    /**
     * Only the reference is held here. Any adapter or layout manager must be attached by the code
     * that uses this binding.
     */
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView detailText;
    public final TextView pointsText;
    public final TextView statusText;
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final TextView footerText;
    public final TextView footerValueText;

    /**
     * Styling input, read by the concrete binding on its next pass.
     */
    protected ResourcesManager mResourcesManager;
    /**
     * Text input, stored by setEntity.
     */
    protected MissionSolidaryPresentationEntity mEntity;

    /**
     * The constructor only assigns its arguments. The concrete binding must pass the located views
     * in this parameter order, since most share the TextView type and a swap would fail neither at
     * compile time nor at the cast.
     */
    protected ItemMissionSolidaryStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root,ViewMissionSolidaryStepBinding stepBinding,View divider,ExpandableLayout expandableLayout,
        ImageView image,RecyclerView recyclerView,TextView titleText,TextView subtitleText,TextView dateText,TextView detailText,
        TextView pointsText,TextView statusText,TextView firstValueText,TextView secondValueText,TextView thirdValueText,
        TextView footerText,TextView footerValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.stepBinding = stepBinding;
        this.divider = divider;
        this.expandableLayout = expandableLayout;
        this.image = image;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.pointsText = pointsText;
        this.statusText = statusText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.footerText = footerText;
        this.footerValueText = footerValueText;
    }

    /**
     * Binds a view that was already inflated from R.layout.item_mission_solidary_started, using the app-wide default
     * component.
     */
    public static ItemMissionSolidaryStartedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * ViewDataBinding.bind looks up the binding class for the layout id and builds it over the
     * given view, passing component on to it.
     */
    public static ItemMissionSolidaryStartedBinding bind(View view, Object component) {
        // The view must be the root of an R.layout.item_mission_solidary_started inflation for this cast to hold.
        return (ItemMissionSolidaryStartedBinding) ViewDataBinding.bind(component, view, R.layout.item_mission_solidary_started);
    }

    public abstract void setEntity(MissionSolidaryPresentationEntity entity);

    public abstract void setResourcesManager(ResourcesManager resourcesManager);
}
