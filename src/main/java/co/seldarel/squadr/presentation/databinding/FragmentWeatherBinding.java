/*
 * Declares the binding for the weather screen. It holds public final references to the layout's
 * views, among them five ItemWeatherBinding instances for nested item layouts, and three bound
 * variables: a view model, an air quality value and a forecast. The constructor copies the view
 * references once, and the abstract setters let a subclass store each variable and refresh its
 * views. The static bind methods attach an instance to an already inflated fragment_weather view.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.seldarel.squadr.presentation.R;
import co.seldarel.squadr.presentation.custom.SQRTopBar;
import co.seldarel.squadr.presentation.entities.weather.AirQualityPresentationEntity;
import co.seldarel.squadr.presentation.entities.weather.WeatherForecastPresentationEntity;
import co.seldarel.squadr.presentation.viewmodelstate.home.weather.WeatherStateViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Unlike the profile binding, this type offers no getter for its variables; they are only written
 * through the setters.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialCardView airQualityCard;

  public final MaterialCardView forecastCard;

  public final LinearLayout contentLayout;

  public final MaterialCardView hourlyCard;

  public final View divider;

  public final ExpandableLayout expandableLayout;

  public final ImageView weatherIcon;

  public final ImageView windIcon;

  public final ImageView humidityIcon;

  /**
   * firstItem through fifthItem are bindings of their own, so their views are reached through
   * these objects rather than as fields of this class.
   */
  public final ItemWeatherBinding firstItem;

  public final ItemWeatherBinding secondItem;

  public final ItemWeatherBinding thirdItem;

  public final ItemWeatherBinding fourthItem;

  public final ItemWeatherBinding fifthItem;

  public final LineChart temperatureChart;

  public final LinearProgressIndicator progressIndicator;

  public final RecyclerView forecastList;

  public final TextView temperatureText;

  public final TextView feelsLikeText;

  public final TextView conditionText;

  public final TextView highText;

  public final TextView lowText;

  public final TextView aqiText;

  public final TextView aqiLabelText;

  public final TextView pm25Text;

  public final TextView pm10Text;

  public final TextView ozoneText;

  public final TextView updatedText;

  public final SQRTopBar topBar;

  /**
   * The protected variables start null and keep the last value each setter received, for the
   * subclass to read during a refresh.
   */
  protected WeatherStateViewModel viewModel;

  protected AirQualityPresentationEntity airQuality;

  protected WeatherForecastPresentationEntity forecast;

  /**
   * Each argument must be the view at the matching position in the inflated layout; the
   * constructor forwards the component, root and local field count to ViewDataBinding and copies
   * the references unchanged.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialCardView airQualityCard, MaterialCardView forecastCard,
      LinearLayout contentLayout, MaterialCardView hourlyCard, View divider,
      ExpandableLayout expandableLayout, ImageView weatherIcon, ImageView windIcon,
      ImageView humidityIcon, ItemWeatherBinding firstItem, ItemWeatherBinding secondItem,
      ItemWeatherBinding thirdItem, ItemWeatherBinding fourthItem, ItemWeatherBinding fifthItem,
      LineChart temperatureChart, LinearProgressIndicator progressIndicator, RecyclerView forecastList,
      TextView temperatureText, TextView feelsLikeText, TextView conditionText, TextView highText,
      TextView lowText, TextView aqiText, TextView aqiLabelText, TextView pm25Text,
      TextView pm10Text, TextView ozoneText, TextView updatedText, SQRTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.airQualityCard = airQualityCard;
    this.forecastCard = forecastCard;
    this.contentLayout = contentLayout;
    this.hourlyCard = hourlyCard;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.weatherIcon = weatherIcon;
    this.windIcon = windIcon;
    this.humidityIcon = humidityIcon;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.temperatureChart = temperatureChart;
    this.progressIndicator = progressIndicator;
    this.forecastList = forecastList;
    this.temperatureText = temperatureText;
    this.feelsLikeText = feelsLikeText;
    this.conditionText = conditionText;
    this.highText = highText;
    this.lowText = lowText;
    this.aqiText = aqiText;
    this.aqiLabelText = aqiLabelText;
    this.pm25Text = pm25Text;
    this.pm10Text = pm10Text;
    this.ozoneText = ozoneText;
    this.updatedText = updatedText;
    this.topBar = topBar;
  }

  /**
   * The setters are abstract, so this type never updates a view itself; the subclass decides which
   * views each variable drives.
   */
  public abstract void setViewModel(WeatherStateViewModel viewModel);

  public abstract void setAirQuality(AirQualityPresentationEntity airQuality);

  public abstract void setForecast(WeatherForecastPresentationEntity forecast);

  /**
   * Uses the library's default binding component, which is null unless one was set through
   * DataBindingUtil.
   */
  public static FragmentWeatherBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWeatherBinding bind(View view, Object component) {
    // Casts whatever ViewDataBinding.bind returns for fragment_weather, so the view must come from
    // that layout.
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }
}
