/*
 * Base binding for fragment_itinerary_preview that holds thirteen view references and the
 * viewModel variable. A subclass constructor hands the views in, setViewModel is abstract so the
 * subclass decides how a value is stored and applied, and getViewModel reads the stored field
 * back. The static inflate and bind methods build or attach the binding for
 * R.layout.fragment_itinerary_preview, falling back to the default binding component.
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
 * Binding for layout fragment_itinerary_preview, with one variable, viewModel.
 */
public abstract class FragmentItineraryPreviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView mCloseText;

    @NonNull
    public final co.seldarel.squadr.presentation.custom.button.SQDButton mPrimaryButton;

    @NonNull
    public final com.google.android.material.card.MaterialCardView mRoot;

    @NonNull
    public final android.widget.ImageView destinationIcon;

    @NonNull
    public final android.widget.ImageView startIcon;

    @NonNull
    public final android.widget.Space space;

    @NonNull
    public final android.widget.TextView mTitle;

    @NonNull
    public final android.widget.TextView mTopText;

    @NonNull
    public final android.widget.TextView mTopTextData;

    @NonNull
    public final android.widget.TextView mTopTextHeader;

    @NonNull
    public final android.widget.TextView mTopTextStart;

    @NonNull
    public final android.widget.TextView mTopTextTitle;

    @NonNull
    public final co.seldarel.squadr.presentation.custom.SQRTopBar mTopBar;

    /**
     * Null until set, since the constructor does not assign it; the subclass's setViewModel is
     * what writes it.
     */
    @Bindable
    protected co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel mViewModel;

    /**
     * Views arrive in a fixed positional order after the three base arguments; passing them in
     * another order would still compile wherever types match, e.g. mTopText and mTopTextData are
     * both TextView, and names would then point at the wrong views.
     */
    protected FragmentItineraryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView mCloseText, co.seldarel.squadr.presentation.custom.button.SQDButton mPrimaryButton, com.google.android.material.card.MaterialCardView mRoot, android.widget.ImageView destinationIcon, android.widget.ImageView startIcon, android.widget.Space space, android.widget.TextView mTitle, android.widget.TextView mTopText, android.widget.TextView mTopTextData, android.widget.TextView mTopTextHeader, android.widget.TextView mTopTextStart, android.widget.TextView mTopTextTitle, co.seldarel.squadr.presentation.custom.SQRTopBar mTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCloseText = mCloseText;
        this.mPrimaryButton = mPrimaryButton;
        this.mRoot = mRoot;
        this.destinationIcon = destinationIcon;
        this.startIcon = startIcon;
        this.space = space;
        this.mTitle = mTitle;
        this.mTopText = mTopText;
        this.mTopTextData = mTopTextData;
        this.mTopTextHeader = mTopTextHeader;
        this.mTopTextStart = mTopTextStart;
        this.mTopTextTitle = mTopTextTitle;
        this.mTopBar = mTopBar;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel viewModel);

    @Nullable
    public co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel getViewModel() {
        // Returns the last stored view model, or null if none was set.
        return mViewModel;
    }

    @NonNull
    public static FragmentItineraryPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItineraryPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Ties this binding to the single layout R.layout.fragment_itinerary_preview and returns
        // the concrete binding typed as this abstract class.
        return ViewDataBinding.<FragmentItineraryPreviewBinding>inflateInternal(inflater, R.layout.fragment_itinerary_preview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentItineraryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItineraryPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the inflated root is attached nowhere; the caller must add it to a view
        // hierarchy.
        return ViewDataBinding.<FragmentItineraryPreviewBinding>inflateInternal(inflater, R.layout.fragment_itinerary_preview, null, false, component);
    }

    @NonNull
    public static FragmentItineraryPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItineraryPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view already inflated from this layout; the cast assumes the base bind
        // yields this type for that id.
        return (FragmentItineraryPreviewBinding)bind(component, view, R.layout.fragment_itinerary_preview);
    }
}
