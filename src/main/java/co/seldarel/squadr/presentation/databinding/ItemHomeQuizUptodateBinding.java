/*
 * Declares the typed handles and the single variable setter for the up-to-date quiz item. The
 * static inflate overloads build the layout and return it already wrapped in its binding object.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel;

/**
 * Binding for layout R.layout.item_home_quiz_uptodate. It has one variable, state, and exposes the image and title
 * views.
 */
public abstract class ItemHomeQuizUptodateBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;

    /**
     * Holds the last value passed to setState. The concrete binding reads it on each binding pass.
     */
    protected HomeStateViewModel mState;

    protected ItemHomeQuizUptodateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
    /**
     * The implementation stores the state and schedules a rebind rather than updating views at
     * once.
     */
    public abstract void setState(HomeStateViewModel state);

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static ItemHomeQuizUptodateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeQuizUptodateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while R.layout.item_home_quiz_uptodate is the layout that produces this binding class.
        return (ItemHomeQuizUptodateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_quiz_uptodate, root, attachToRoot, component);
    }
}
