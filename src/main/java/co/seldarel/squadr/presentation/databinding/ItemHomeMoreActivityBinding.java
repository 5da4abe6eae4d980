/*
 * Base binding for item_home_more_activity with no variables or view fields; its static methods
 * inflate that layout or attach to an existing view, filling in DataBindingUtil's default
 * component when the caller gives none.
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
 * Binding for layout item_home_more_activity. It has no variables and exposes no views.
 */
public abstract class ItemHomeMoreActivityBinding extends ViewDataBinding {
    /**
     * Concrete bindings call this; ItemHomeMoreActivityBindingImpl passes 0 for _localFieldCount
     * because it observes nothing.
     */
    protected ItemHomeMoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemHomeMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding typed as this abstract class.
        return ViewDataBinding.<ItemHomeMoreActivityBinding>inflateInternal(inflater, R.layout.item_home_more_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach: the result stands alone and the caller must add it.
        return ViewDataBinding.<ItemHomeMoreActivityBinding>inflateInternal(inflater, R.layout.item_home_more_activity, null, false, component);
    }

    @NonNull
    public static ItemHomeMoreActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an item_home_more_activity inflation; the cast assumes
        // the base bind builds this class for that id.
        return (ItemHomeMoreActivityBinding)bind(component, view, R.layout.item_home_more_activity);
    }
}
