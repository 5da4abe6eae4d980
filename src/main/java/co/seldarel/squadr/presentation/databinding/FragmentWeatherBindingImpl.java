/*
 * Binds the weather screen layout to three variables (a forecast, an air-quality entity and a
 * WeatherStateViewModel) and pushes their values into views, colours and fonts. Each setter sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under a lock and updates only the view groups whose inputs changed. Colours, fonts and card
 * shapes come from the view model's ResourcesManager, which is also handed to five included
 * item_weather bindings. Those bindings share this one's lifecycle owner, invalidation and rebind
 * passes, and a click on one text view calls the view model's goBack.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import co.seldarel.squadr.presentation.BR;
import co.seldarel.squadr.presentation.entities.weather.AirQualityPresentationEntity;
import co.seldarel.squadr.presentation.entities.weather.WeatherForecastPresentationEntity;
import co.seldarel.squadr.presentation.generated.callback.OnClickListener;
import co.seldarel.squadr.presentation.viewmodelstate.home.weather.WeatherStateViewModel;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding implements OnClickListener.Listener {

    /**
     * Describes the layouts included inside this one; it is built once in the static block and
     * shared by every instance.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, for views that are found by id rather than by
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the total number of binding slots and matches the count passed to mapBindings.
        // Slot 20 holds five item_weather layouts bound into slots 21 to 25. The constructor
        // passes those to the superclass as the first to fifth items.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(20,
            new String[] {"item_weather", "item_weather", "item_weather", "item_weather", "item_weather"},
            new int[] {21, 22, 23, 24, 25},
            new int[] {co.seldarel.squadr.presentation.R.layout.item_weather, co.seldarel.squadr.presentation.R.layout.item_weather, co.seldarel.squadr.presentation.R.layout.item_weather,
                co.seldarel.squadr.presentation.R.layout.item_weather, co.seldarel.squadr.presentation.R.layout.item_weather});
        // Slots 26 to 32 are filled by id lookup. Each of them is passed to the superclass, for
        // example the LineChart in slot 26 and the RecyclerView in slot 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.w0, 26);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.b0, 27);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.t, 28);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.P, 29);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.G, 30);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.Q1, 31);
        sViewsWithIds.put(co.seldarel.squadr.presentation.R.id.u0, 32);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 20, the container of the five included item rows; it is held here and not passed to the
     * superclass.
     */
    private final android.widget.LinearLayout mboundView20;
    /**
     * Slot 3, the only view given a click listener; a click on it leads to goBack.
     */
    private final android.widget.TextView mboundView3;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 33-slot array with the tagged views, the id-mapped views
     * and the included bindings, which the private constructor then unpacks.
     */
    public FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields: the five included item bindings, whose
        // changes arrive in onFieldChange as ids 0 to 4. Every index here must stay in step with
        // sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (android.view.View) bindings[15]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[32]
            , (co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) bindings[21]
            , (co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) bindings[22]
            , (co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) bindings[23]
            , (co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) bindings[24]
            , (co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) bindings[25]
            , (com.github.mikephil.charting.charts.LineChart) bindings[26]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (co.seldarel.squadr.presentation.custom.SQRTopBar) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.appBar.setTag(null);
        this.airQualityCard.setTag(null);
        this.forecastCard.setTag(null);
        this.hourlyCard.setTag(null);
        this.divider.setTag(null);
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        setContainedBinding(this.fifthItem);
        // Views with slots not passed to the superclass are cast and kept in this class.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressIndicator.setTag(null);
        this.feelsLikeText.setTag(null);
        this.aqiText.setTag(null);
        this.pm25Text.setTag(null);
        this.aqiLabelText.setTag(null);
        this.updatedText.setTag(null);
        this.ozoneText.setTag(null);
        this.lowText.setTag(null);
        this.pm10Text.setTag(null);
        this.conditionText.setTag(null);
        this.highText.setTag(null);
        this.temperatureText.setTag(null);
        this.topBar.setTag(null);
        // Links root to this binding object so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // click listener and title that are set only on a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, but every mask in executeBindings includes it, so this
                // one bit forces each group to rebind. The five included bindings are invalidated
                // separately before the single rebind request.
                mDirtyFlags = 0x100L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        fifthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any included binding counts, and the first one found
        // ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id casts the value to that variable's type, so a value of the wrong type
        // throws ClassCastException here.
        if (BR.forecast == variableId) {
            setForecast((WeatherForecastPresentationEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WeatherStateViewModel) variable);
        }
        else if (BR.airQuality == variableId) {
            setAirQuality((AirQualityPresentationEntity) variable);
        }
        else {
            // Unknown ids change nothing and return false, which tells the caller that this
            // binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForecast(WeatherForecastPresentationEntity Forecast) {
        // The field is stored before the bit is set, so the pass that sees bit 0x20 reads the new
        // value. After setForecast alone the flags are 0x20. Since 0x20 & 0x120 is nonzero while
        // 0x20 & 0x140 and 0x20 & 0x180 are zero, only the condition and temperature texts are
        // rebound.
        this.forecast = Forecast;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.forecast);
        super.requestRebind();
    }
    @Override
    public void setViewModel(WeatherStateViewModel ViewModel) {
        // Bit 0x40: a new view model rebinds every colour, font and card shape and hands its
        // ResourcesManager to the five items.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAirQuality(AirQualityPresentationEntity AirQuality) {
        // Bit 0x80 drives the air-quality texts and the progress indicator.
        this.airQuality = AirQuality;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.airQuality);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        fourthItem.setLifecycleOwner(lifecycleOwner);
        fifthItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 4 are the five included item bindings, in the order they were given to
        // the superclass. Any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeFirstItem((co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) object, fieldId);
        case 1 :
            return onChangeSecondItem((co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) object, fieldId);
        case 2 :
            return onChangeThirdItem((co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) object, fieldId);
        case 3 :
            return onChangeFourthItem((co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) object, fieldId);
        case 4 :
            return onChangeFifthItem((co.seldarel.squadr.presentation.databinding.ItemWeatherBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(co.seldarel.squadr.presentation.databinding.ItemWeatherBinding FirstItem, int fieldId) {
        // Only a change of all fields (BR._all) marks the item dirty and returns true; a change to
        // any single field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Item bits 0x1 to 0x10 only mark pending work. executeBindings does not test
                    // them, because executeBindingsOn runs on every item in each pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(co.seldarel.squadr.presentation.databinding.ItemWeatherBinding SecondItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItem(co.seldarel.squadr.presentation.databinding.ItemWeatherBinding ThirdItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthItem(co.seldarel.squadr.presentation.databinding.ItemWeatherBinding FourthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthItem(co.seldarel.squadr.presentation.databinding.ItemWeatherBinding FifthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter called while views are
            // being updated then sets a fresh bit and schedules another pass, and its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fcstCurrTempF = null;
        java.lang.String fcstDescription = null;
        // The variables are read once into locals, so every view in this pass sees the same
        // objects.
        co.seldarel.squadr.presentation.entities.weather.WeatherForecastPresentationEntity forecast = this.forecast;
        java.lang.String airQualityName = null;
        java.lang.String airQualityValue = null;
        co.seldarel.squadr.presentation.viewmodelstate.home.weather.WeatherStateViewModel viewModel = this.viewModel;
        co.seldarel.squadr.presentation.entities.weather.AirQualityPresentationEntity airQuality = this.airQuality;
        int androidxUtilsResourcesManagerDesignSystemDimensCaptionFont = 0;
        co.seldarel.squadr.common.entities.SQDShape androidxUtilsResourcesManagerShape = null;
        java.lang.String airQualityDescription = null;
        int androidxUtilsResourcesManagerDesignSystemDimensLabelFont = 0;
        int androidxUtilsResourcesManagerFetchTextGrayColor = 0;
        int androidxUtilsResourcesManagerHomeAirQualityCardColor = 0;
        int androidxUtilsResourcesManagerFetchElevatedSurfaceColor = 0;
        int androidxUtilsResourcesManagerDesignSystemDimensBodyFont = 0;
        co.seldarel.squadr.presentation.utils.ResourcesManager androidxUtilsResourcesManager = null;
        int progressBarArcProgress = 0;
        int androidxUtilsResourcesManagerDesignSystemDividerColor = 0;
        int androidxUtilsResourcesManagerDesignSystemDimensButtonFont = 0;
        int androidxUtilsResourcesManagerHomeWeatherCardColor = 0;
        int androidxUtilsResourcesManagerFetchSQR2 = 0;
        int androidxUtilsResourcesManagerDesignSystemDimensTitleFont = 0;

        // 0x120 means forecast (0x20) or full invalidation (0x100). With a null forecast both
        // strings stay null, and the two text views are cleared below.
        if ((dirtyFlags & 0x120L) != 0) {



                if (forecast != null) {
                    // read forecast.getCurrentTemperature()
                    fcstCurrTempF = forecast.getCurrentTemperature();
                    // read forecast.getCurrentDescription()
                    fcstDescription = forecast.getCurrentDescription();
                }
        }
        // 0x140 means viewModel (0x40) or full invalidation. If the view model or its
        // ResourcesManager is null, every colour and font stays 0 and the shape stays null, and
        // those values are still applied below.
        if ((dirtyFlags & 0x140L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResourcesManager()
                    androidxUtilsResourcesManager = viewModel.getResourcesManager();
                }


                // As used below, getTextColor colours most text views, getDefaultTextLightColor
                // fills the app bar, root and top bar backgrounds, and getAccentTextColor colours
                // the ozone text.
                if (androidxUtilsResourcesManager != null) {
                    androidxUtilsResourcesManagerShape = androidxUtilsResourcesManager.getShape();
                    androidxUtilsResourcesManagerFetchTextGrayColor = androidxUtilsResourcesManager.getDefaultTextLightColor();
                    androidxUtilsResourcesManagerDesignSystemDimensBodyFont = androidxUtilsResourcesManager.getBodyFont();
                    androidxUtilsResourcesManagerDesignSystemDimensLabelFont = androidxUtilsResourcesManager.getLabelFont();
                    androidxUtilsResourcesManagerHomeAirQualityCardColor = androidxUtilsResourcesManager.getAirQualityCardColor();
                    androidxUtilsResourcesManagerFetchSQR2 = androidxUtilsResourcesManager.getAccentTextColor();
                    androidxUtilsResourcesManagerFetchElevatedSurfaceColor = androidxUtilsResourcesManager.getTextColor();
                    androidxUtilsResourcesManagerDesignSystemDividerColor = androidxUtilsResourcesManager.getDividerColor();
                    androidxUtilsResourcesManagerDesignSystemDimensButtonFont = androidxUtilsResourcesManager.getButtonFont();
                    androidxUtilsResourcesManagerDesignSystemDimensTitleFont = androidxUtilsResourcesManager.getTitleFont();
                    androidxUtilsResourcesManagerHomeWeatherCardColor = androidxUtilsResourcesManager.getWeatherCardColor();
                    androidxUtilsResourcesManagerDesignSystemDimensCaptionFont = androidxUtilsResourcesManager.getCaptionFont();
                }
        }
        // 0x180 means airQuality (0x80) or full invalidation. A null entity leaves the progress at
        // 0 and the three strings null.
        if ((dirtyFlags & 0x180L) != 0) {



                if (airQuality != null) {
                    // read airQuality.getCurrentAqiShortText()
                    airQualityName = airQuality.getCurrentAqiShortText();
                    // read airQuality.getCurrentAqiPercent()
                    progressBarArcProgress = airQuality.getCurrentAqiPercent();
                    // read airQuality.getCurrentAqiValue()
                    airQualityValue = airQuality.getCurrentAqiValue();
                    // read airQuality.getCurrentAqiRecommendation()
                    airQualityDescription = airQuality.getCurrentAqiRecommendation();
                }
        }
        // This uses the same mask as the read above, so values are applied in exactly the passes
        // that gathered them.
        if ((dirtyFlags & 0x140L) != 0) {

            // The colour is wrapped as a plain colour drawable; the root and top bar get the same
            // one below.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appBar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxUtilsResourcesManagerFetchTextGrayColor));
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setCardShapeAppearance(this.airQualityCard, androidxUtilsResourcesManagerShape);
            this.airQualityCard.setCardBackgroundColor(androidxUtilsResourcesManagerHomeAirQualityCardColor);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setCardShapeAppearance(this.forecastCard, androidxUtilsResourcesManagerShape);
            this.forecastCard.setCardBackgroundColor(androidxUtilsResourcesManagerHomeWeatherCardColor);
            co.seldarel.squadr.presentation.custom.bindingAdapters.ShapeBindingAdaptersKt.setCardShapeAppearance(this.hourlyCard, androidxUtilsResourcesManagerShape);
            this.hourlyCard.setCardBackgroundColor(androidxUtilsResourcesManagerHomeWeatherCardColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxUtilsResourcesManagerDesignSystemDividerColor));
            // The items receive the same manager, which may be null. They pick it up when
            // executeBindingsOn runs at the end of this method.
            this.firstItem.setResourcesManager(androidxUtilsResourcesManager);
            this.secondItem.setResourcesManager(androidxUtilsResourcesManager);
            this.thirdItem.setResourcesManager(androidxUtilsResourcesManager);
            this.fourthItem.setResourcesManager(androidxUtilsResourcesManager);
            this.fifthItem.setResourcesManager(androidxUtilsResourcesManager);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxUtilsResourcesManagerFetchTextGrayColor));
            // These text views all take the getTextColor value and a font size chosen per view.
            // The one exception is ozoneText, which takes getAccentTextColor.
            this.mboundView3.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.mboundView3, androidxUtilsResourcesManagerDesignSystemDimensLabelFont);
            this.feelsLikeText.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.feelsLikeText, androidxUtilsResourcesManagerDesignSystemDimensCaptionFont);
            this.aqiText.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.aqiText, androidxUtilsResourcesManagerDesignSystemDimensBodyFont);
            this.pm25Text.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.pm25Text, androidxUtilsResourcesManagerDesignSystemDimensButtonFont);
            this.aqiLabelText.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.aqiLabelText, androidxUtilsResourcesManagerDesignSystemDimensTitleFont);
            this.updatedText.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.updatedText, androidxUtilsResourcesManagerDesignSystemDimensCaptionFont);
            this.ozoneText.setTextColor(androidxUtilsResourcesManagerFetchSQR2);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.ozoneText, androidxUtilsResourcesManagerDesignSystemDimensCaptionFont);
            this.lowText.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.lowText, androidxUtilsResourcesManagerDesignSystemDimensBodyFont);
            this.pm10Text.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.pm10Text, androidxUtilsResourcesManagerDesignSystemDimensBodyFont);
            this.conditionText.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.conditionText, androidxUtilsResourcesManagerDesignSystemDimensBodyFont);
            this.highText.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.highText, androidxUtilsResourcesManagerDesignSystemDimensButtonFont);
            this.temperatureText.setTextColor(androidxUtilsResourcesManagerFetchElevatedSurfaceColor);
            co.seldarel.squadr.presentation.TextBindingAdaptersKt.applyFont(this.temperatureText, androidxUtilsResourcesManagerDesignSystemDimensTitleFont);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxUtilsResourcesManagerFetchTextGrayColor));
        }
        // Bit 0x100 is set only by invalidateAll. The click listener and the top bar title depend
        // on no variable, so they are set on full passes only.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            // The title comes from a fixed string resource, resolved through the top bar's own
            // resources.
            co.seldarel.squadr.presentation.custom.SQRTopBarKt.setTitle(this.topBar, this.topBar.getResources().getString(co.seldarel.squadr.presentation.R.string.B3));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The progress is the integer from getCurrentAqiPercent, or 0 when airQuality is null.
            this.progressIndicator.setProgress(progressBarArcProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aqiText, airQualityValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aqiLabelText, airQualityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedText, airQualityDescription);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Null strings here clear the condition and temperature texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionText, fcstDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureText, fcstCurrTempF);
        }
        // Brings each included binding up to date in this same pass, after it has received the
        // manager above.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(fifthItem);
    }
    /**
     * sourceId is not checked because mCallback1 is the only callback. The view model is read once
     * into a local, and goBack is skipped when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.seldarel.squadr.presentation.viewmodelstate.home.weather.WeatherStateViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstItem
        flag 1 (0x2L): secondItem
        flag 2 (0x4L): thirdItem
        flag 3 (0x8L): fourthItem
        flag 4 (0x10L): fifthItem
        flag 5 (0x20L): forecast
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): airQuality
        flag 8 (0x100L): null
    flag mapping end*/
}
