/*
 * Declares the view references and variable slots for the item_home_quiz layout: six views in
 * public final fields set once by the constructor, and two bindable variables, the quiz entity and
 * the home state. Getters return the stored fields, while the setters are abstract, so a subclass
 * supplies the dirty-flag and rebind logic. Every inflate overload ends in inflateInternal with
 * R.layout.item_home_quiz, and both bind overloads wrap a view that is already inflated. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for layout item_home_quiz, with the variables quizEntity and homeState.
 */
public abstract class ItemHomeQuizBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView time;

    @NonNull
    public final android.widget.TextView subtitle;

    /**
     * Protected so a subclass setter can assign it before notifying listeners; it is read back
     * through getQuizEntity and may be null.
     */
    @Bindable
    protected co.seldarel.squadr.presentation.entities.activity.quiz.ActivityHomeQuizPresentationEntity mQuizEntity;

    @Bindable
    protected co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel mHomeState;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; each
     * view argument is stored unchanged in its final field.
     */
    protected ItemHomeQuizBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView image, android.widget.ImageView iconView, android.widget.TextView title, android.widget.TextView time, android.widget.TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.image = image;
        this.iconView = iconView;
        this.title = title;
        this.time = time;
        this.subtitle = subtitle;
    }

    public abstract void setQuizEntity(@Nullable co.seldarel.squadr.presentation.entities.activity.quiz.ActivityHomeQuizPresentationEntity quizEntity);

    @Nullable
    public co.seldarel.squadr.presentation.entities.activity.quiz.ActivityHomeQuizPresentationEntity getQuizEntity() {
        return mQuizEntity;
    }

    public abstract void setHomeState(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel homeState);

    @Nullable
    public co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel getHomeState() {
        return mHomeState;
    }

    @NonNull
    public static ItemHomeQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true, the inflated root is added to root, and
        // root also supplies its layout params.
        return ViewDataBinding.<ItemHomeQuizBinding>inflateInternal(inflater, R.layout.item_home_quiz, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned unattached and its
        // layout_ attributes are not turned into layout params.
        return ViewDataBinding.<ItemHomeQuizBinding>inflateInternal(inflater, R.layout.item_home_quiz, null, false, component);
    }

    @NonNull
    public static ItemHomeQuizBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeQuizBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_home_quiz layout; the result is cast to this type.
        return (ItemHomeQuizBinding)bind(component, view, R.layout.item_home_quiz);
    }
}
