/*
 * Shows current weather, hourly forecast and air quality as a fragment driven by a view model's
 * state. onViewCreated binds the layout, builds the pollutant list adapter, observes the state and
 * then calls onScreenStarted. A Success state fills the forecast card, progress indicator, AQI
 * line chart, pollutant list and up to five hourly item views. An Error state shows a toast, and a
 * Back state navigates up. The binding and adapter fields exist only from the end of initView
 * until onDestroyView, so every later use goes through null-safe access.
 */
package co.seldarel.squadr.presentation.views.home.weather

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionInflater
import co.seldarel.squadr.common.entities.SQDShape
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.DividerItemDecoration
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentWeatherBinding
import co.seldarel.squadr.presentation.databinding.ItemWeatherAirQualityBinding
import co.seldarel.squadr.presentation.databinding.ItemWeatherBinding
import co.seldarel.squadr.presentation.entities.weather.AirQualityPollutantPresentationEntity
import co.seldarel.squadr.presentation.makeVisible
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.weather.WeatherState
import co.seldarel.squadr.presentation.viewmodelstate.home.weather.WeatherStateViewModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeatherView : Fragment(R.layout.fragment_weather) {

    /**
     * Binds the item layout once, when the holder is created, so onBindViewHolder reuses
     * vh.binding instead of binding again for each item.
     */
    inner class ItemAirQualityViewHolder(view: View) : RecyclerViewHolder<AirQualityPollutantPresentationEntity>(view) {
        val binding: ItemWeatherAirQualityBinding = ItemWeatherAirQualityBinding.bind(view)
    }

    /**
     * Koin resolves this lazily, and getViewModel forces it on first access.
     */
    private val viewModel : Lazy<WeatherStateViewModel> = viewModel()
    /**
     * Set at the end of initView and cleared in onDestroyView, so no reference outlives the
     * fragment's view.
     */
    private var adapter: ListAdapter<AirQualityPollutantPresentationEntity, RecyclerViewHolder<AirQualityPollutantPresentationEntity>>? = null
    private var binding: FragmentWeatherBinding? = null

    private fun getViewModel(): WeatherStateViewModel {
        return viewModel.value
    }

    /**
     * Draws one line series where x is the index in aqiList and y is the pair's Int value. For
     * example, [(42,"9h"),(55,"10h")] becomes points (0,42) and (1,55), labelled "9h" and "10h".
     * Returns without drawing if the view is gone.
     */
    private fun createChart(aqiList : List<Pair<Int, String>>, aqiColor : Int) {
        val chart = binding?.temperatureChart ?: return
        val dataSet = LineDataSet(aqiList.mapIndexed { index, aqi ->
            Entry(index.toFloat(), aqi.first.toFloat())
        }.toList(), "")

        // The line takes the current AQI colour passed in, and values and point circles are
        // hidden, so only the line shows.
        dataSet.setColor(aqiColor)
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        dataSet.disableDashedLine()
        dataSet.disableDashedHighlightLine()
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)

        // Dragging, scaling, zoom and tap highlight are all switched off, so the chart stays
        // static.
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.xAxis.setEnabled(true)
        chart.axisLeft.setEnabled(false)
        chart.axisRight.setEnabled(false)
        chart.legend.setEnabled(false)
        chart.description.setEnabled(false)
        chart.isHighlightPerTapEnabled = false
        chart.xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                // Truncates the axis value back to an entry index. Any index past the end of the
                // list is labelled "0".
                return if (aqiList.size > value.toInt()) aqiList[value.toInt()].second else "0"
            }
        })
        // With a granularity of 1, labels fall only on whole x values, which match the entry
        // indexes.
        chart.xAxis.setGranularity(1f)
        // A colour int of 0 is fully transparent, so no vertical grid lines show.
        chart.xAxis.setGridColor(0)
        chart.xAxis.setTextColor(getViewModel().resourcesManager.getTextColor())
        // Setting the data alone does not redraw the chart; invalidate triggers the redraw.
        chart.data = LineData(dataSet)
        chart.invalidate()
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view. The binding checks
        // still guard against a null binding.
        getViewModel().state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WeatherState.Success -> {
                    binding?.let { binding ->
                        if (!state.airQuality.aqiList.isEmpty()) {
                            binding.forecastCard.makeVisible()
                            binding.setAirQuality(state.airQuality)
                            binding.setForecast(state.weather)
                            binding.progressIndicator.trackColor = getViewModel().resourcesManager.getTrackColor()
                            binding.progressIndicator.setIndicatorColor(state.airQuality.currentAqiColor)
                            // The corner radius is 4 for the ROUNDED shape and 0 otherwise.
                            binding.progressIndicator.setTrackCornerRadius(
                                if (getViewModel().resourcesManager.shape == SQDShape.ROUNDED) 4 else 0
                            )
                            createChart(state.airQuality.aqiList, state.airQuality.currentAqiColor)
                            binding.humidityIcon.setImageResource(state.weather.currentIcon)
                        }
                        // The pollutant card is shown only when the list is non-empty. An empty
                        // list leaves the adapter untouched.
                        if (!state.airQuality.pollutants.isEmpty()) {
                            binding.airQualityCard.makeVisible()
                            adapter?.submitList(state.airQuality.pollutants)
                        }
                        bindHourlyWeather(state.weather.weatherByHour)
                    }
                }
                is WeatherState.Error -> activity?.findViewById<View?>(android.R.id.content)?.let { contentViewSafe ->
                    SQDToast(contentViewSafe.context, contentViewSafe).setError(state.error).show()
                }
                is WeatherState.Loading -> {}
                is WeatherState.Back -> findNavController().navigateUp()
            }
        }
    }

    private fun initView(view: View) {
        // Each bind passes the item's adapter position to setFlag, along with the pollutant and
        // resources manager.
        val adapter = adapterOf<AirQualityPollutantPresentationEntity> {
            register(
                layoutResource = R.layout.item_weather_air_quality,
                viewHolder = this@WeatherView::ItemAirQualityViewHolder,
                onBindViewHolder = { vh: ItemAirQualityViewHolder, i: Int, currentPolluant: AirQualityPollutantPresentationEntity ->
                    val localBinding = vh.binding
                    localBinding.setResourcesManager(getViewModel().resourcesManager)
                    localBinding.setPollutant(currentPolluant)
                    localBinding.setFlag(i)
                }
            )
        }

        val binding = FragmentWeatherBinding.bind(view)
        binding.setViewModel(this.getViewModel())
        // Toggles the expandable section, rotating the icon to 180 when expanded and back to 0
        // when collapsed.
        binding.contentLayout.setOnClickListener { v ->
            if (binding.expandableLayout.isExpanded()) {
                binding.weatherIcon.rotation = 0f
                binding.expandableLayout.collapse()
            } else {
                binding.weatherIcon.rotation = 180f
                binding.expandableLayout.expand()
            }
        }

        // Add drawable divider between items after initiation of RecyclerView but before setting the adapter
        binding.forecastList.apply {
            // The divider is skipped entirely if the drawable can't be loaded. The same
            // 8dp-in-pixels value is passed for both spacing arguments.
            ContextCompat.getDrawable(this.context, R.drawable.divider)?.let { drawable ->
                val spaceBetween = Utils.dpToPx(this.context, 8f).toInt()
                // An alpha of 20 out of 255 makes the divider faint.
                drawable.alpha = 20
                addItemDecoration(DividerItemDecoration(drawable, spaceBetween, spaceBetween))
            }
        }.setAdapter(adapter)

        // The fields are stored only after all setup, so observers see either nothing or a fully
        // prepared view.
        this.adapter = adapter
        this.binding = binding
    }

    /**
     * Entries after index 4 are ignored. With fewer than five entries, the unused item views keep
     * whatever visibility the layout gives them.
     */
    private fun bindHourlyWeather(weatherByHour: List<Triple<String, Int, String>>) {
        binding?.let { binding ->
            // The layout only holds item views for the first five hours
            weatherByHour.forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        bindHourItem(binding.firstItem, data)
                    }
                    1 -> {
                        bindHourItem(binding.secondItem, data)
                    }
                    2 -> {
                        bindHourItem(binding.thirdItem, data)
                    }
                    3 -> {
                        bindHourItem(binding.fourthItem, data)
                    }
                    4 -> {
                        bindHourItem(binding.fifthItem, data)
                    }
                }
            }
        }
    }

    /**
     * Triple order: first is the title, second is a drawable resource id for the icon, and third
     * is the subtitle. The item is made visible once filled.
     */
    private fun bindHourItem(itemView: ItemWeatherBinding, data: Triple<String, Int, String>) {
        itemView.setResourcesManager(getViewModel().resourcesManager)
        itemView.setTitle(data.first)
        itemView.setSubtitle(data.third)
        itemView.iconView.setImageResource(data.second)
        itemView.root.makeVisible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transitions are inflated once per fragment instance and used for enter and exit
        // animations.
        val inflater = TransitionInflater.from(requireContext())
        val enter = inflater.inflateTransition(R.transition.enter)
        enterTransition = enter
        val exit = inflater.inflateTransition(R.transition.exit)
        exitTransition = exit
    }

    override fun onDestroyView() {
        // Both fields are cleared before super, dropping the view references while the fragment
        // itself may live on.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observeState, so binding and adapter exist when the first state
        // is handled.
        initView(view)
        observeState()
        getViewModel().onScreenStarted()
    }
}
