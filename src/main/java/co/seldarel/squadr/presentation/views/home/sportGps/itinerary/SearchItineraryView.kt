/*
 * Shows an address search screen: typed text is sent to the view model for place predictions, and
 * the results appear as a list of tappable addresses. onCreate sets up the Places client once for
 * the fragment's lifetime. onViewCreated builds the adapter and binding, subscribes to the view
 * model's state and navigation LiveData, then records a tracking event. States refill the list,
 * show an error toast, or hand off to the hosting activity. Tapping a row goes through the view
 * model, which answers with a navigation event. The binding and adapter exist only while the view
 * does.
 */
package co.seldarel.squadr.presentation.views.home.sportGps.itinerary

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationWithExcluded
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentSearchItineraryBinding
import co.seldarel.squadr.presentation.databinding.ItemSearchItineraryBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.SearchAddressPresentationEntity
import co.seldarel.squadr.presentation.onTextChange
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryState
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryStateViewModel
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchItineraryView : Fragment(R.layout.fragment_search_itinerary) {
    private val viewModel: SearchItineraryStateViewModel by viewModel()
    /**
     * Stays null if there is no context at onCreate, and then typing never starts a search.
     */
    private var placesClient: PlacesClient? = null
    private var binding: FragmentSearchItineraryBinding? = null
    /**
     * initView creates this before observeViewModel subscribes, so UpdateSearch states have a list
     * to fill.
     */
    private var adapter: ListAdapter<SearchAddressPresentationEntity, RecyclerViewHolder<SearchAddressPresentationEntity>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.applicationContext?.let {
            // Places must be initialized, here with a string resource, before createClient can be
            // called.
            Places.initialize(it, getString(R.string.O))
            placesClient = Places.createClient(it)
        }
    }

    override fun onDestroyView() {
        // Released here because the fragment can outlive its view, for example on the back stack.
        // Otherwise it would keep the old views alive.
        binding = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        observeViewModel()
        viewModel.trackViewSearch()
    }

    private fun initView(view: View) {
        adapter = adapterOf<SearchAddressPresentationEntity> {
            register(
                layoutResource = R.layout.item_search_itinerary,
                viewHolder = { view -> SearchViewHolder(view) },
                onBindViewHolder = { holder, _, model ->
                    with(holder) {
                        with(binding) {
                            setResourcesManager(viewModel.resourcesManager)
                            labelText.text = model.address
                            root.setOnClickListener {
                                // Navigation is not done here. The view model emits it on
                                // navigation, and handleAnimation applies it.
                                viewModel.navigateToAddress(model)
                            }
                        }
                    }
                }
            )
        }

        binding = FragmentSearchItineraryBinding.bind(view).apply {
            setViewModel(this@SearchItineraryView.viewModel)
            formSearch.editText.apply {
                maxLines = 1
                imeOptions = EditorInfo.IME_ACTION_DONE
                onTextChange {
                    // Search only once more than two characters are typed
                    if (it.isNotEmpty() && it.length > 2) {
                        placesClient?.also { client ->
                            this@SearchItineraryView.viewModel.findPredictions(client, it)
                        }
                    }
                }
            }
            recyclerView.apply {
                // The 16dp gap is converted to pixels for the current screen density.
                addItemDecoration(
                    SpaceDividerItemDecorationWithExcluded(
                        Utils.dpToPx(root.context, 16f).toInt()
                    )
                )
                // Qualified because, inside apply, a plain adapter would be the RecyclerView's own
                // property.
                adapter = this@SearchItineraryView.adapter
            }
        }

    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
        // Observed with the view's lifecycle, so events stop after onDestroyView and no stale
        // observers pile up.
        viewModel.navigation.observe(viewLifecycleOwner) {
            handleAnimation(it)
        }
    }

    private fun handleState(state: SearchItineraryState?) {
        when (state) {
            is SearchItineraryState.Loading -> {

            }

            is SearchItineraryState.Error -> activity?.findViewById<View>(android.R.id.content)?.let {
                SQDToast(it.context, it).setError(state.error).show()
            }

            is SearchItineraryState.UpdateSearch -> adapter?.submitList(state.addresses)

            is SearchItineraryState.Close -> (activity as? ItineraryCreationActivity)?.startSportGps(
                SportGpsMode.DEFAULT
            )

            else -> {}
        }
    }

    private fun handleAnimation(navigation: NavigationWithAnimation) {
        Utils.navigate(findNavController(), navigation)
    }

    /**
     * Inner, so it holds a reference to the fragment. The item binding is built once per holder
     * and reused on every bind.
     */
    inner class SearchViewHolder(view: View) : RecyclerViewHolder<SearchAddressPresentationEntity>(view) {
        val binding: ItemSearchItineraryBinding = ItemSearchItineraryBinding.bind(view)
    }
}
