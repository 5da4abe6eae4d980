/*
 * Describes the binding for a search itinerary row. It holds an icon and a label text as final
 * fields. Its one bindable value is a resources manager, stored in a protected field for a
 * concrete subclass to read when it updates the views. Callers bind an inflated view, then set the
 * resources manager.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ItemSearchItineraryBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView labelText;

    protected ResourcesManager mResourcesManager;

    protected ItemSearchItineraryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView icon, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.labelText = labelText;
    }

    public abstract void setResourcesManager(ResourcesManager resourcesManager);

    /**
     * Uses DataBindingUtil's default component, which is null unless the app registered one.
     */
    public static ItemSearchItineraryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchItineraryBinding bind(View view, Object component) {
        // The cast requires the binding found for item_search_itinerary to extend this type.
        return (ItemSearchItineraryBinding) ViewDataBinding.bind(component, view, R.layout.item_search_itinerary);
    }
}
