/*
 * Base binding for activity_itinerary_creation with no variables; its static factories differ only
 * in whether the caller supplies the parent, the attach flag and the binding component, and a
 * missing component is taken from DataBindingUtil.getDefaultComponent().
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;

/**
 * Binding for layout activity_itinerary_creation. It has no variables and exposes no views.
 */
public abstract class ActivityItineraryCreationBinding extends ViewDataBinding {
    /**
     * Only reachable from subclasses; the base constructor takes the component, the root view and
     * the number of local fields it should observe.
     */
    protected ActivityItineraryCreationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityItineraryCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false still lets the inflater use root to build the
        // layout params of the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityItineraryCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityItineraryCreationBinding>inflateInternal(inflater, R.layout.activity_itinerary_creation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityItineraryCreationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityItineraryCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityItineraryCreationBinding>inflateInternal(inflater, R.layout.activity_itinerary_creation, null, false, component);
    }

    @NonNull
    public static ActivityItineraryCreationBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_itinerary_creation, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityItineraryCreationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the base bind building this class for
        // R.layout.activity_itinerary_creation.
        return (ActivityItineraryCreationBinding)bind(component, view, R.layout.activity_itinerary_creation);
    }
}
