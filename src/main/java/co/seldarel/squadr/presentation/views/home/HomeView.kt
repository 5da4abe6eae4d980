/*
 * Fragment for the home tab, driven by HomeStateViewModel. onViewCreated builds the two lists,
 * wires the avatar click and attaches the LiveData observers, then asks the view model to load.
 * Each emitted HomeState is read flag by flag: it can toggle the loading animation, show an error
 * toast, start Google sign-in, request permissions, open a popup, start the GPS activity or open
 * the location settings. Activity rows hold missions and route their button either to Google
 * sign-in or to the activity details. Both adapters are dropped when the view goes away, and
 * observers write through binding?.
 */
package co.seldarel.squadr.presentation.views.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseView
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentHomeBinding
import co.seldarel.squadr.presentation.databinding.ItemHomeActivityCourseBinding
import co.seldarel.squadr.presentation.databinding.ItemHomeActivityDefaultBinding
import co.seldarel.squadr.presentation.databinding.ItemHomeMoreActivityBinding
import co.seldarel.squadr.presentation.formatNumber
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeState
import co.seldarel.squadr.presentation.viewmodelstate.home.HomeStateViewModel
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home tab: the challenge marquee, the weather banner, the activities (each with its missions) and
 * the quizzes. Everything shown comes from HomeStateViewModel's live data.
 */
class HomeView : BaseView<FragmentHomeBinding, HomeStateViewModel>(R.layout.fragment_home) {
    /**
     * The view model is obtained through Koin's viewModel delegate, so it is created on first
     * access and tied to this fragment.
     */
    override val viewModel by viewModel<HomeStateViewModel>()

    /**
     * The adapters are held only while a view exists. Observers reach them with ?., so list
     * updates that arrive after onDestroyView are dropped.
     */
    private var activitiesAdapter: ListAdapter<HomeActivityAdapterState, RecyclerViewHolder<HomeActivityAdapterState>>? = null
    private var quizAdapter: HomeQuizAdapter? = null

    // Steps are read only once activity recognition is granted.
    private val activityRecognitionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) viewModel.registerStepsListener()
        }

    // The weather is fetched only when every location permission was granted.
    private val locationPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) viewModel.getWeather()
        }

    /**
     * Activity row holder. Its binding is built once from the inflated item view and reused on
     * every bind.
     */
    inner class HomeActivityViewHolder(view: View) : RecyclerViewHolder<HomeActivityAdapterState.HomeActivityDefault>(view) {
        val binding: ItemHomeActivityDefaultBinding = ItemHomeActivityDefaultBinding.bind(view)
    }

    /**
     * Holder for the row that shows more or fewer activities. It is bound to
     * ItemHomeMoreActivityBinding.
     */
    inner class HomeMoreActivityViewHolder(view: View) : RecyclerViewHolder<HomeActivityAdapterState.HomeMoreActivity>(view) {
        val binding: ItemHomeMoreActivityBinding = ItemHomeMoreActivityBinding.bind(view)
    }

    /**
     * Course row holder. The only thing it receives is the view model.
     */
    inner class HomeActivityCourseViewHolder(view: View) : RecyclerViewHolder<HomeActivityAdapterState.HomeActivityCourse>(view) {
        val binding: ItemHomeActivityCourseBinding = ItemHomeActivityCourseBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters must exist before observeViewModel, because the list observers submit
        // straight into them.
        initLists()
        initClicks()
        observeViewModel()
        // Loaded after the observers are attached, so no result is missed.
        viewModel.loadHome()
    }

    /**
     * The view model is told about the pause before the base fragment handles it.
     */
    override fun onPause() {
        viewModel.onScreenPaused()
        super.onPause()
    }

    /**
     * The adapters are cleared because they outlive the destroyed views.
     */
    override fun onDestroyView() {
        activitiesAdapter = null
        quizAdapter = null
        super.onDestroyView()
    }

    /**
     * MainActivity forwards the Google sign-in result (request code 1) here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are forwarded for every request code. The view model decides which ones concern
        // it.
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun initLists() {
        // Each register call ties a layout and a holder to one HomeActivityAdapterState subtype,
        // so the adapter picks the row type from the item's class.
        val activitiesAdapter = adapterOf<HomeActivityAdapterState> {
            register(
                layoutResource = R.layout.item_home_activity_default,
                viewHolder = this@HomeView::HomeActivityViewHolder,
                onBindViewHolder = { vh: HomeActivityViewHolder, _: Int, item: HomeActivityAdapterState.HomeActivityDefault ->
                    bindActivity(vh.binding, item)
                }
            )
            // If the root is not a TextView the label stays unset, but the click is still wired.
            // The click passes item.expand to updateActivityList.
            register(
                layoutResource = R.layout.item_home_more_activity,
                viewHolder = this@HomeView::HomeMoreActivityViewHolder,
                onBindViewHolder = { vh: HomeMoreActivityViewHolder, _: Int, item: HomeActivityAdapterState.HomeMoreActivity ->
                    (vh.binding.root as? TextView)?.text = item.text
                    vh.binding.root.setOnClickListener { viewModel.updateActivityList(item.expand) }
                }
            )
            // The course row ignores the item and only receives the view model.
            register(
                layoutResource = R.layout.item_home_activity_course,
                viewHolder = this@HomeView::HomeActivityCourseViewHolder,
                onBindViewHolder = { vh: HomeActivityCourseViewHolder, _: Int, _: HomeActivityAdapterState.HomeActivityCourse ->
                    vh.binding.setStateViewModel(viewModel)
                }
            )
        }
        // Activities go to upcomingList and quizzes to pastList. If the binding is null, the
        // adapters are created and stored but not attached.
        val quizAdapter = HomeQuizAdapter(viewModel)
        binding?.upcomingList?.adapter = activitiesAdapter
        binding?.pastList?.adapter = quizAdapter
        this.activitiesAdapter = activitiesAdapter
        this.quizAdapter = quizAdapter
    }

    /**
     * An activity row: its name and value, its missions in the expandable part (opened by a tap on
     * the row) and its button, which starts the activity or, for a walk that has no Google Fit
     * connection yet, signs in to Google first.
     */
    private fun bindActivity(binding: ItemHomeActivityDefaultBinding, item: HomeActivityAdapterState.HomeActivityDefault) {
        val activity = item.activity
        // The row's layout reads its resources through this ResourcesManager.
        binding.setResourcesManager(viewModel.resourcesManager)
        binding.titleText.text = activity.name
        binding.subtitleText.text = activity.value.formatNumber(viewModel.resourcesManager.locale)
        // A new mission adapter is created on each bind and immediately receives the activity's
        // missions.
        binding.recyclerView.adapter = HomeMissionAdapter(viewModel).apply { submitList(activity.missions) }
        // Tapping the row flips the expandable part: an expanded one collapses, and a collapsed
        // one expands.
        binding.rootLayout.setOnClickListener {
            if (binding.expandableLayout.isExpanded()) {
                binding.expandableLayout.collapse()
            } else {
                binding.expandableLayout.expand()
            }
        }
        // walkWarning sends the button to Google sign-in instead of the activity details.
        binding.actionButton.setOnClickListener {
            if (activity.walkWarning) viewModel.signInToGoogle() else viewModel.showActivityDetails(activity)
        }
    }

    private fun initClicks() {
        // A tap on the avatar asks the view model for the space boost popup.
        binding?.avatarImage?.setOnClickListener { viewModel.showSpaceBoostPopup() }
    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so each stops when the view is destroyed and is
        // attached again when a new view is created.
        viewModel.homeStateLive.observe(viewLifecycleOwner) { state -> handleState(state) }
        viewModel.navigationEventLive.observe(viewLifecycleOwner) { navigation ->
            Utils.navigate(findNavController(), navigation)
        }
        // The marquee title fills nameText and its description fills dateText.
        viewModel.challengeMarqueeLive.observe(viewLifecycleOwner) { marquee ->
            binding?.nameText?.text = marquee.title
            binding?.dateText?.text = marquee.description
        }
        // A null message leaves the banner as it is. Otherwise first is the drawable id for
        // iconImage and second is the text for subtitleText.
        viewModel.weatherMessageLive.observe(viewLifecycleOwner) { message ->
            message?.let {
                binding?.iconImage?.setImageResource(it.first)
                binding?.subtitleText?.text = it.second
            }
        }
        // The list goes through ListAdapter.submitList, which diffs it against the current list.
        viewModel.activityAdapterStatesLive.observe(viewLifecycleOwner) { items ->
            activitiesAdapter?.submitList(items)
        }
        viewModel.quizAdapterItemsLive.observe(viewLifecycleOwner) { items ->
            quizAdapter?.submitList(items)
        }
    }

    /**
     * The checks are independent, so one state can trigger several actions in the order written
     * here.
     */
    private fun handleState(state: HomeState) {
        // The loading flag drives the animation: shown while true and hidden otherwise.
        if (state.loading) binding?.loadingAnimation?.show() else binding?.loadingAnimation?.hide()

        // The toast is anchored to the host activity's content view. If the fragment is detached,
        // no toast is shown.
        state.error?.let { error ->
            activity?.findViewById<View>(android.R.id.content)?.let {
                SQDToast(it.context, it).setError(error).show()
            }
        }

        // Started from the activity, which hands the result back through onActivityResult.
        state.googleSignInIntent?.let { intent ->
            activity?.startActivityForResult(intent, 1)
        }

        // The launcher's callback registers the steps listener only if the permission is granted.
        if (state.requestActivityRecognition) {
            activityRecognitionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
        }

        // Both popup callbacks just dismiss the dialog; the submitted text is not used.
        state.showBoostInfoPopup?.let { data ->
            context?.let { contextSafe ->
                val popup = SQRPopup(contextSafe, layoutInflater, viewModel.resourcesManager)
                popup.setData(data)
                popup.setListener(object : SQRPopupListener {
                    override fun onFormSubmitted(formText: String) {
                        popup.getDialog().dismiss()
                    }

                    override fun onCancelled() {
                        popup.getDialog().dismiss()
                    }
                })
                popup.show()
            }
        }

        // The GPS activity is started only when the host is a MainActivity. Any other host makes
        // this a no-op.
        state.goToSportGpsActivity?.let { activity ->
            (this.activity as? MainActivity)?.startSportGpsForActivity(activity)
        }

        if (state.requestLocationPermissions) {
            // The permissions to request come from gpsManager. The launcher fetches the weather
            // only if all of them are granted.
            locationPermissionsLauncher.launch(viewModel.gpsManager.getRequiredPermissions())
        }

        if (state.goToLocationSettings) {
            // The location settings intent is built by gpsManager and started from this fragment.
            startActivity(viewModel.gpsManager.createLocationSettingsIntent())
        }
    }
}
