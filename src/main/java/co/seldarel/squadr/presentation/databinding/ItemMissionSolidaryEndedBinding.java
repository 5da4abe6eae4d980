/*
 * Gives callers typed access to every view of the ended mission item and declares the two setters
 * that the concrete binding implements. The static bind overloads wrap a view inflated elsewhere
 * instead of inflating a new one.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

import com.airbnb.lottie.LottieAnimationView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding for layout R.layout.item_mission_solidary_ended. It takes a resources manager for styling and a mission entity
 * for text. The view fields are fixed at construction.
 */
public abstract class ItemMissionSolidaryEndedBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final View divider;
    public final ExpandableLayout expandableLayout;
    public final ImageView startImage;
    public final ImageView endImage;
    public final LottieAnimationView animation;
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
     * Styling input. When it is null, the concrete binding passes 0 for every color and font id.
     */
    protected ResourcesManager mResourcesManager;
    /**
     * Text input, stored by setEntity and read on the next binding pass.
     */
    protected MissionSolidaryPresentationEntity mEntity;

    /**
     * The parameters are assigned straight to the fields of the same name. The concrete binding
     * must pass its views in exactly this order, because most of them are TextViews and a swap
     * would bind the wrong view without any error.
     */
    protected ItemMissionSolidaryEndedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root,View divider,ExpandableLayout expandableLayout,ImageView startImage,ImageView endImage,
        LottieAnimationView animation,TextView titleText,TextView subtitleText,TextView dateText,TextView detailText,TextView pointsText,
        TextView statusText,TextView firstValueText,TextView secondValueText,TextView thirdValueText,TextView footerText,TextView footerValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.expandableLayout = expandableLayout;
        this.startImage = startImage;
        this.endImage = endImage;
        this.animation = animation;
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
     * Binds a view that was already inflated from R.layout.item_mission_solidary_ended, using the app-wide default
     * component.
     */
    public static ItemMissionSolidaryEndedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMissionSolidaryEndedBinding bind(View view, Object component) {
        // The view must be the root of an R.layout.item_mission_solidary_ended inflation, otherwise the returned binding
        // does not match this class.
        return (ItemMissionSolidaryEndedBinding) ViewDataBinding.bind(component, view, R.layout.item_mission_solidary_ended);
    }

    /**
     * In the concrete binding, setting the entity refreshes only the texts and leaves the styling
     * as last applied.
     */
    public abstract void setEntity(MissionSolidaryPresentationEntity entity);

    /**
     * In the concrete binding, setting the manager restyles the background, colors and fonts
     * without touching any text.
     */
    public abstract void setResourcesManager(ResourcesManager resourcesManager);
}
