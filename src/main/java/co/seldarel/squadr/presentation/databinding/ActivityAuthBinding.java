/*
 * Base binding for the activity_auth layout: every inflate and bind overload ends in a
 * ViewDataBinding helper called with R.layout.activity_auth, and the overloads without a component
 * first fill in DataBindingUtil's default component.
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
 * Binding for layout activity_auth. It has no variables and exposes no views.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
    /**
     * Protected, so instances come only from a subclass built by the inflate and bind calls;
     * _localFieldCount goes to the base unchanged.
     */
    protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot arguments go straight to inflation, so passing true adds the
        // new layout to root.
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the view is detached and its root
        // layout params are not resolved against any parent.
        return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_auth layout; the cast assumes the base
        // bind returns this type for that layout id.
        return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
    }
}
