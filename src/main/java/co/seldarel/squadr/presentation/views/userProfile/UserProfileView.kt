/*
 * Shows a user's profile and drives it from a view model. On view creation it binds the layout,
 * hands the view model to the binding, wires click listeners and the activities list, then
 * observes the view model's state and navigation LiveData and tracks the view. Every resume asks
 * for the user's statistics by the id from the navigation arguments. Each resulting state updates
 * the follow button, stats, section visibility and list, or shows a toast, goes back or opens a
 * full-screen image. Binding and adapter live only between onViewCreated and onDestroyView.
 */
package co.seldarel.squadr.presentation.views.userProfile

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.DividerItemDecoration
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentUserProfileBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.gone
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileState
import co.seldarel.squadr.presentation.viewmodelstate.userProfile.UserProfileStateViewModel
import co.seldarel.squadr.presentation.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserProfileView : Fragment(R.layout.fragment_user_profile) {

    /**
     * Non-null only while the view exists; every use goes through binding?.let, so a state
     * arriving without a view changes nothing.
     */
    private var binding: FragmentUserProfileBinding? = null

    private val viewModel: UserProfileStateViewModel by viewModel()

    private var adapter: ActivitiesAdapter? = null

    /**
     * Reads the view model through the binding, so it observes nothing unless initViews has
     * already set binding and its viewModel.
     */
    private fun observeViewModel() {
        binding?.let {
            it.viewModel?.apply {
                // Observers are tied to viewLifecycleOwner, so they stop when the view is
                // destroyed and are added again for each new view.
                state.observe(viewLifecycleOwner, { state -> handleState(state) })
                navigation.observe(viewLifecycleOwner, { animation ->
                    handleNavigation(animation)
                })
            }
        }
    }

    private fun handleState(state: UserProfileState) {
        when (state) {
            is UserProfileState.Loading -> {
                // The follow button is disabled on Loading and re-enabled on Error and Success.
                binding?.let {
                    it.followButton.setCustomEnabled(false)
                }
            }
            is UserProfileState.Error -> {
                binding?.let {
                    it.followButton.setCustomEnabled(true)
                }
                // The toast is anchored on the activity's content view rather than on this
                // fragment's layout, so it does not depend on binding.
                activity?.findViewById<View>(android.R.id.content)?.let { view ->
                    SQDToast(view.context, view).setError(state.error).show()
                }
            }
            is UserProfileState.Success -> {
                binding?.let {
                    // The plural form is picked by totalPoints and the same number fills the
                    // format, e.g. in English 1 uses the one form and 12 the other form; the
                    // result is passed to setUsername.
                    val points = resources.getQuantityString(R.plurals.total_points, state.user.totalPoints, state.user.totalPoints)
                    it.setUserStats(state.user)
                    it.setUsername(points)
                    if (viewModel.isCurrentUser) {
                        it.topBar.setCustomTitle(viewModel.resourcesManager.getString(R.string.my_profile))
                    }
                    // Both flags are nullable, so null on either leaves the invite button's params
                    // as they were; the new params size it to its content and carry none of the
                    // constraints set in the layout.
                    if (state.user.isInviteable == true && state.user.isInvited == false) {
                        val params = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        it.inviteButton.layoutParams = params
                    }
                    if (state.user.isActivityPublic) {
                        it.divider.visible()
                        it.dividerBottom.visible()
                        it.levelText.visible()
                    } else {
                        it.divider.gone()
                        it.dividerBottom.gone()
                        it.levelText.gone()
                    }

                    // Other users' activities are hidden unless their profile is public
                    if (!viewModel.isCurrentUser && !state.user.isActivityPublic) {
                        it.postsList.gone()
                        it.headerLayout.visible()
                    } else {
                        it.postsList.visible()
                        it.headerLayout.gone()
                    }

                    val activities = state.user.activities
                    // A null or empty list is never submitted, so the adapter keeps the list from
                    // the previous Success.
                    if (!activities.isNullOrEmpty()) {
                        adapter?.submitList(activities)
                    }

                    it.followButton.setCustomEnabled(true)
                }
            }
            is UserProfileState.Back -> activity?.onBackPressed()
            is UserProfileState.GoToImageFullScreenActivity -> {
                (activity as? MainActivity)?.openImageFullScreen(state.imageUrl)
            }
        }
    }

    private fun handleNavigation(animation: NavigationWithAnimation) {
        val navigator = findNavController()
        Utils.navigate(navigator, animation)
    }

    private fun initViews(view: View, args: UserProfileViewArgs) {
        binding = FragmentUserProfileBinding.bind(view).apply {
            // The marquee text is the profile_marquee string followed by " - ", repeated 8 times
            // into one long line.
            val separator = getString(R.string.profile_marquee) + " - "
            val hw = separator.repeat(8)
            // Inside apply, viewModel is the binding's property, so the fragment's view model has
            // to be named through this@UserProfileView.
            viewModel = this@UserProfileView.viewModel
            // isOwnProfile in the layout comes from the hideNavBar argument, not from the view
            // model: the profile tab keeps the nav bar, a profile opened from elsewhere hides it.
            setIsOwnProfile(!args.hideNavBar)
            topBar.binding.rightContainer.setOnClickListener { this@UserProfileView.viewModel.openProfileOptions() }
            locationText.setOnClickListener { this@UserProfileView.viewModel.openTeam() }
            levelText.text = hw
            // A marquee TextView only scrolls while it is selected.
            levelText.isSelected = true
            adapter = ActivitiesAdapter(this@UserProfileView.viewModel)
            postsList.run {
                val drawable = ContextCompat.getDrawable(context, R.drawable.divider)
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)

                drawable?.let {
                    // 16dp in pixels, e.g. 32 at density 2, passed for all four padding arguments.
                    val padding = Utils.dpToPx(context, 16f).toInt()
                    // Alpha runs from 0 to 255, so 20 makes the divider faint; if the drawable is
                    // not found no divider is added.
                    drawable.alpha = 20
                    addItemDecoration(DividerItemDecoration(drawable, padding, padding, padding, padding))
                }

                // The qualifier is needed because inside run, adapter is the RecyclerView's own
                // property.
                adapter = this@UserProfileView.adapter
            }
        }
    }

    override fun onDestroyView() {
        // Both point into the destroyed view; clearing them lets it be collected and turns later
        // binding?.let calls into no-ops.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads the statistics; a null id is
        // passed on unchanged.
        val args: UserProfileViewArgs by navArgs()
        viewModel.getUserStatistics(args.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: UserProfileViewArgs by navArgs()
        initViews(view, args)
        observeViewModel()
        // Called once per view creation, while getUserStatistics runs on each resume.
        viewModel.trackView()
    }
}
