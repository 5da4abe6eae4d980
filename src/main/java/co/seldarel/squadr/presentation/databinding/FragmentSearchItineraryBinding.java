/*
 * Declares the itinerary search layout binding: public references to its text view, list, included
 * search form and top bar, plus the view model field that a subclass fills through setViewModel.
 * The bind methods attach it to a view already inflated from fragment_search_itinerary, using the
 * default binding component when none is given.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryStateViewModel;

public abstract class FragmentSearchItineraryBinding extends androidx.databinding.ViewDataBinding {
    protected SearchItineraryStateViewModel mViewModel;

    public final android.widget.TextView textView;

    public final RecyclerView recyclerView;

    public final ViewFormSearchBinding formSearch;

    public final co.seldarel.squadr.presentation.custom.SQRTopBar topBar;

    protected FragmentSearchItineraryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, androidx.recyclerview.widget.RecyclerView recyclerView, ViewFormSearchBinding FormSearch, co.seldarel.squadr.presentation.custom.SQRTopBar topBar
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.formSearch = FormSearch;
        this.topBar = topBar;
    }

    public static FragmentSearchItineraryBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchItineraryBinding bind(View view, Object component) {
        // The layout id tells the lookup which binding class to build for the view.
        return (FragmentSearchItineraryBinding)bind(component, view, co.seldarel.squadr.presentation.R.layout.fragment_search_itinerary);
    }

    public abstract void setViewModel(SearchItineraryStateViewModel ViewModel);
}
