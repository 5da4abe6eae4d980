/*
 * Base binding for item_home_no_quiz that exposes no views and a homeState variable; a subclass
 * implements setHomeState, getHomeState returns what was stored, and the static factories inflate
 * or bind R.layout.item_home_no_quiz, using DataBindingUtil.getDefaultComponent() when the caller
 * passes no component.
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
 * Binding for layout item_home_no_quiz, with one variable, homeState.
 */
public abstract class ItemHomeNoQuizBinding extends ViewDataBinding {
    /**
     * Protected, so subclasses write it; it holds null until then.
     */
    @Bindable
    protected co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel mHomeState;

    /**
     * Reached only through subclass constructors; the local field count is handed to
     * ViewDataBinding unchanged.
     */
    protected ItemHomeNoQuizBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so how and when the new state reaches the views is up to the concrete class.
     */
    public abstract void setHomeState(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel homeState);

    @Nullable
    public co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel getHomeState() {
        // Null until a state has been set.
        return mHomeState;
    }

    @NonNull
    public static ItemHomeNoQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeNoQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root and attachToRoot false the view gets root's layout params but is not added.
        return ViewDataBinding.<ItemHomeNoQuizBinding>inflateInternal(inflater, R.layout.item_home_no_quiz, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeNoQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeNoQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached result, with no parent layout params applied.
        return ViewDataBinding.<ItemHomeNoQuizBinding>inflateInternal(inflater, R.layout.item_home_no_quiz, null, false, component);
    }

    @NonNull
    public static ItemHomeNoQuizBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeNoQuizBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an item_home_no_quiz inflation; the cast assumes the base
        // bind returns this class for that id.
        return (ItemHomeNoQuizBinding)bind(component, view, R.layout.item_home_no_quiz);
    }
}
