/*
 * Declares the sixteen views of the courses screen as final fields, plus a CoursesStateViewModel
 * slot. A concrete subclass supplies all of them through the protected constructor and implements
 * setStateViewModel, which writes mStateViewModel for getStateViewModel to return. Callers obtain
 * an instance through bind, which defers to ViewDataBinding.bind for the layout.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.custom.button.SQDButton;
import co.seldarel.squadr.presentation.viewmodelstate.home.course.CoursesStateViewModel;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for layout R.layout.fragment_courses. It exposes the views as final fields and holds the
 * CoursesStateViewModel that implementations bind.
 */
public abstract class FragmentCoursesBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor. FragmentCoursesBindingImpl passes them
     * in from its bindings array, where, for example, this card comes from slot 4.
     */
    public final MaterialCardView cardView;

    public final SQDButton primaryButton;

    public final SQDButton secondaryButton;

    public final View divider;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final TextView titleText;

    public final MaterialCardView secondCardView;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView durationText;

    public final TextView levelText;

    public final TextView ratingText;

    public final SQRTopBar topBar;

    /**
     * This is null until a subclass's setStateViewModel runs; it is protected so the subclass's
     * binding pass can read it.
     */
    protected CoursesStateViewModel mStateViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; FragmentCoursesBindingImpl passes 0, and
     * its onFieldChange never reports a change.
     */
    protected FragmentCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cardView, SQDButton primaryButton, SQDButton secondaryButton, View divider,
        ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, TextView titleText,
        MaterialCardView secondCardView, TextView subtitleText, TextView priceText, TextView durationText,
        TextView levelText, TextView ratingText, SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.titleText = titleText;
        this.secondCardView = secondCardView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.durationText = durationText;
        this.levelText = levelText;
        this.ratingText = ratingText;
        this.topBar = topBar;
    }

    public abstract void setStateViewModel(CoursesStateViewModel StateViewModel);

    /**
     * Returns whatever the last setStateViewModel stored, or null before the first call.
     */
    public CoursesStateViewModel getStateViewModel() {
        return mStateViewModel;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; use the two-argument form to
     * supply a different component.
     */
    public static FragmentCoursesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCoursesBinding bind(View view, Object component) {
        // The cast assumes view is the root of a layout inflated from R.layout.fragment_courses.
        return (FragmentCoursesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_courses);
    }
}
