/*
 * Declares the filter screen's eight views and a CoursesFilterStateViewModel holder, which a
 * subclass fills through the protected constructor. Callers get an instance through bind, which
 * casts the result of ViewDataBinding.bind for the layout.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.viewmodelstate.home.course.filter.CoursesFilterStateViewModel;

/**
 * Base binding for layout R.layout.fragment_courses_filter. It holds the filter screen's views and the
 * CoursesFilterStateViewModel.
 */
public abstract class FragmentCoursesFilterBinding extends ViewDataBinding {
    public final RadioGroup priceGroup;

    public final RadioGroup sortGroup;

    public final ScrollView scrollContainer;

    public final TextView clearButton;

    public final TextView applyButton;

    public final TextView titleText;

    public final TextView labelText;

    public final SQRTopBar topBar;

    /**
     * There is no getter; the subclass writes this field in setStateViewModel and reads it in its
     * binding pass and at click time.
     */
    protected CoursesFilterStateViewModel mStateViewModel;

    /**
     * FragmentCoursesFilterBindingImpl passes 0 as _localFieldCount, so no fields are observed.
     */
    protected FragmentCoursesFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup priceGroup, RadioGroup sortGroup, ScrollView scrollContainer, TextView clearButton,
        TextView applyButton, TextView titleText, TextView labelText, SQRTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceGroup = priceGroup;
        this.sortGroup = sortGroup;
        this.scrollContainer = scrollContainer;
        this.clearButton = clearButton;
        this.applyButton = applyButton;
        this.titleText = titleText;
        this.labelText = labelText;
        this.topBar = topBar;
    }

    public abstract void setStateViewModel(CoursesFilterStateViewModel StateViewModel);

    /**
     * Uses the default DataBindingComponent; the two-argument form takes an explicit one.
     */
    public static FragmentCoursesFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCoursesFilterBinding bind(View view, Object component) {
        // The cast assumes view is the root of a layout inflated from R.layout.fragment_courses_filter.
        return (FragmentCoursesFilterBinding) ViewDataBinding.bind(component, view, R.layout.fragment_courses_filter);
    }
}
