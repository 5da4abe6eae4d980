/*
 * Declares the binding for one step row of a solidary mission. It exposes the included step
 * binding, a left and a right indicator, and title and subtitle text views. It holds the
 * ResourcesManager and step entity that the implementation's setters write. bind attaches the
 * binding to an already inflated item_mission_solidary_step view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryStepPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ItemMissionSolidaryStepBinding extends ViewDataBinding {
    public final ViewMissionSolidaryStepBinding stepBinding;
    public final View leftIndicator;
    public final View rightIndicator;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Written by the implementation's setters and read back in its executeBindings.
     */
    protected ResourcesManager mResourcesManager;
    protected MissionSolidaryStepPresentationEntity mEntity;
    protected ItemMissionSolidaryStepBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewMissionSolidaryStepBinding stepBinding, View leftIndicator, View rightIndicator, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepBinding = stepBinding;
        this.leftIndicator = leftIndicator;
        this.rightIndicator = rightIndicator;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setResourcesManager(ResourcesManager ResourcesManager);
    public abstract void setEntity(MissionSolidaryStepPresentationEntity Entity);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    public static ItemMissionSolidaryStepBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated item_mission_solidary_step layout; the result is
     * cast to this type.
     */
    public static ItemMissionSolidaryStepBinding bind(View view, Object component) {
        return (ItemMissionSolidaryStepBinding)ViewDataBinding.bind(component, view, R.layout.item_mission_solidary_step);
    }
}
