/*
 * Base type of the air-quality row binding. It exposes four TextViews and holds the pollutant,
 * resources manager and flag that subclass setters store before a rebind. The static bind methods
 * attach this binding to an already inflated item_weather_air_quality view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.entities.weather.AirQualityPollutantPresentationEntity;
import co.seldarel.squadr.presentation.utils.ResourcesManager;

public abstract class ItemWeatherAirQualityBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView hintView;

    /**
     * Holds the values most recently passed to the setters; executeBindings reads them, and null
     * is allowed for each.
     */
    protected AirQualityPollutantPresentationEntity mPollutant;

    protected ResourcesManager mResourcesManager;

    /**
     * A boxed Integer, so it can be null; the subclass unboxes null as 0.
     */
    protected Integer mFlag;

    protected ItemWeatherAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView valueView, TextView detailView, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.hintView = hintView;
    }

    public abstract void setPollutant(@Nullable AirQualityPollutantPresentationEntity pollutant);

    public abstract void setResourcesManager(@Nullable ResourcesManager resourcesManager);

    public abstract void setFlag(@Nullable Integer flag);

    /**
     * Uses the process-wide default binding component when the caller supplies none.
     */
    public static ItemWeatherAirQualityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWeatherAirQualityBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the layout id, and the cast assumes the view was inflated
        // from that layout.
        return (ItemWeatherAirQualityBinding)bind(component, view, R.layout.item_weather_air_quality);
    }
}
