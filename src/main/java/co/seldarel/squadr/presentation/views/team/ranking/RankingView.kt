/*
 * Shows a team's ranking as tabbed pages in a ViewPager, where each page holds a RecyclerView of
 * headers, medal sections, teams or groups. When the view is created the fragment reads its
 * navigation args, sets up the top bar, builds the pager adapter and tab mediator, starts
 * observing the view model and then asks it to load the ranking spec. The first success state for
 * each view fills the fragment-scoped pagerStates list once, and each page bind attaches one of
 * the lazily built item adapters to its list. Row clicks call the view model, whose navigation
 * events come back through handleNavigation. onDestroyView detaches those adapters and releases
 * the per-view objects.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.common.RankingType
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.formatNumber
import co.seldarel.squadr.presentation.custom.setTrailingVisibility
import co.seldarel.squadr.presentation.custom.bindingAdapters.loadImageUrl
import co.seldarel.squadr.presentation.custom.itemDecoration.SpaceDividerItemDecorationLastExcluded
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentRankingBinding
import co.seldarel.squadr.presentation.databinding.ItemRankingGlobalDefaultHeaderBinding
import co.seldarel.squadr.presentation.databinding.ItemRankingGlobalMedalHeaderBinding
import co.seldarel.squadr.presentation.databinding.ItemRankingGlobalTeamBinding
import co.seldarel.squadr.presentation.databinding.ItemRankingGlobalTeamMedalBinding
import co.seldarel.squadr.presentation.databinding.ItemRankingGroupBinding
import co.seldarel.squadr.presentation.databinding.ItemRankingGroupHeaderBinding
import co.seldarel.squadr.presentation.databinding.ItemRankingSeasonDefaultHeaderBinding
import co.seldarel.squadr.presentation.databinding.ItemRankingSeasonMedalBinding
import co.seldarel.squadr.presentation.databinding.ItemRankingSeasonTeamBinding
import co.seldarel.squadr.presentation.databinding.PagerItemRankingChallengeNotStartedBinding
import co.seldarel.squadr.presentation.databinding.PagerItemRankingGlobal2Binding
import co.seldarel.squadr.presentation.databinding.PagerItemRankingSaison2Binding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.ranking.RankingMedalPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingSpecPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.group.GroupPresentationEntity
import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingState
import co.seldarel.squadr.presentation.viewmodelstate.team.ranking.RankingStateViewModel
import com.google.android.material.tabs.TabLayoutMediator
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The lazy item adapters live as long as the fragment, while the binding, pager adapter and tab
 * mediator are rebuilt for each view, so code reaching the binding or the pager adapter goes
 * through safe calls.
 */
class RankingView : Fragment(R.layout.fragment_ranking) {

    /**
     * Resolved through Koin on first access. Rows reach it either directly or through
     * binding?.viewModel, which holds this same instance once setupTopBar has run.
     */
    private val viewModel: RankingStateViewModel by viewModel()

    /**
     * Set in setupTopBar and cleared in onDestroyView, so it is null outside the view's lifetime
     * and reads of binding?.viewModel then yield null.
     */
    private var binding: FragmentRankingBinding? = null

    /**
     * Rebuilt by initPager for every new view and dropped in onDestroyView, because it belongs to
     * that view's ViewPager.
     */
    private var pagerAdapter: ListAdapter<RankingPagerAdapterState, RecyclerViewHolder<RankingPagerAdapterState>>? =
        null
    /**
     * Pages handed to the pager. It is a fragment field that outlives the view, and handleState
     * treats a non-empty list as a pager that is already filled.
     */
    private val pagerStates = mutableListOf<RankingPagerAdapterState>()

    /**
     * Each lazy adapter is built on first bind and then shared by every page and every later view
     * of this fragment. A page attaches it to its own list at bind time.
     */
    private val seasonAdapter by lazy { createSeasonAdapter() }

    private val globalAdapter by lazy { createGlobalAdapter() }

    private val teamsNotRankedAdapter by lazy { createTeamsNotRankedAdapter() }

    private val groupsAdapter by lazy { createGroupsAdapter() }

    private val medalsGlobalHeaderAdapter by lazy { createMedalsGlobalHeaderAdapter() }

    /**
     * Lists of the current view that hold one of the item adapters above.
     */
    private val itemRecyclerViews = mutableSetOf<RecyclerView>()

    /**
     * Records this list of the current view and drops the decorations an earlier bind gave it.
     */
    private fun RecyclerView.resetItemList() {
        // A set, so binding the same recycled list again does not register it twice for
        // onDestroyView.
        itemRecyclerViews.add(this)
        // Removes from the front until none remain, so after the single addItemDecoration that
        // each bind follows with, the list carries exactly one spacing decoration however often it
        // was rebound.
        while (itemDecorationCount > 0) removeItemDecorationAt(0)
    }

    /**
     * Order matters here. setupTopBar stores the binding and builds the pager before the observers
     * are registered, and the team id reaches the view model before loadRankingSpec starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ranking type from the args drives both the top bar setup and which spec the view
        // model loads.
        val args: RankingViewArgs by navArgs()
        setupTopBar(view, args.type)
        observeViewModel()

        // A recreated view would otherwise find the old pages still listed, and handleState would
        // skip filling its new pager.
        pagerStates.clear()
        viewModel.setMainUserTeamId(args.mainUserTeamId)
        viewModel.loadRankingSpec(args.type)
    }

    /**
     * Binds the fragment layout to the given root view, gives the layout its view model variable,
     * adapts the trailing top-bar button to the ranking type and then builds the pager.
     */
    private fun setupTopBar(view: View, rankingType: RankingType) {
        val binding = FragmentRankingBinding.bind(view).apply {
            viewModel = this@RankingView.viewModel
            // DEFAULT shows the trailing button, GROUP makes it INVISIBLE so it keeps its space,
            // and any other type leaves the layout's own setting.
            when (rankingType) {
                RankingType.DEFAULT -> {
                    topBar.setTrailingVisibility(View.VISIBLE)
                    // In DEFAULT the top bar's trailing button opens team search.
                    topBar.binding.rightContainer.setOnClickListener(::onRefreshClicked)
                }

                RankingType.GROUP -> {
                    topBar.setTrailingVisibility(View.INVISIBLE)
                }

                else -> Unit // Do nothing
            }
        }
        // Must be stored before initPager, which attaches the pager adapter and tab mediator
        // through binding?.
        this.binding = binding
        initPager()
    }

    /**
     * Goes through binding?.viewModel, so a click arriving after onDestroyView does nothing.
     */
    private fun onRefreshClicked(view: View) {
        binding?.viewModel?.navigateToTeamSearch()
    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner and are removed with the view, so no state
        // or navigation event reaches a cleared binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        viewModel.navigation.observe(viewLifecycleOwner) { action ->
            handleNavigation(action)
        }
    }

    private fun handleState(state: RankingState) {
        when (state) {
            is RankingState.Loading -> Unit // Do nothing
            is RankingState.Error -> activity?.findViewById<View>(android.R.id.content)?.let {
                SQDToast(it.context, it)
                    .setError(state.error)
                    .show()
            }

            is RankingState.Clear -> Unit // Do nothing
            is RankingState.RankingChallengeNotStartedSuccess -> {
                // Tabs are hidden before the guard, so a repeated success still applies the spec
                // to the tab row.
                hideTabsForSpec(state.rankingSpec)

                // Only the first success for a view fills the pager. Later ones change nothing but
                // tab visibility until onViewCreated clears the list.
                if (pagerStates.isNotEmpty()) return

                pagerStates.add(state.ranking)
                pagerAdapter?.submitList(pagerStates)
            }

            is RankingState.RankingMultiSeasonSuccess -> {
                hideTabsForSpec(state.rankingSpec)

                if (pagerStates.isNotEmpty()) return

                // The second element becomes page 0 (tab text R.string.M0) and the first becomes
                // page 1 (R.string.N0).
                pagerStates.add(state.ranking.second)
                pagerStates.add(state.ranking.first)
                pagerAdapter?.submitList(pagerStates)
            }

            is RankingState.RankingSeasonOnlySuccess -> {
                hideTabsForSpec(state.rankingSpec)

                if (pagerStates.isNotEmpty()) return

                pagerStates.add(state.ranking)
                pagerAdapter?.submitList(pagerStates)
            }

            is RankingState.RankingGlobalOnlySuccess -> {
                hideTabsForSpec(state.rankingSpec)

                if (pagerStates.isNotEmpty()) return

                pagerStates.add(state.ranking)
                pagerAdapter?.submitList(pagerStates)
            }
        }
    }

    private fun handleNavigation(navigationAction: NavigationWithAnimation) {
        // The navigation action and its animation are handed to Utils.navigate with this
        // fragment's NavController.
        Utils.navigate(findNavController(), navigationAction)
    }

    /**
     * Registers three page layouts. Each page is bound with the layout whose holder takes its
     * state type, and each bind wires that page's inner list to a shared item adapter.
     */
    private fun initPager() {
        pagerAdapter = adapterOf<RankingPagerAdapterState> {
            register(
                layoutResource = R.layout.pager_item_ranking_challenge_not_started,
                viewHolder = ::RankingChallengeNotStartedViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        // Uses the fragment binding's copy of the view model, so it is null if
                        // this bind runs after onDestroyView.
                        setViewModel(this@RankingView.binding?.viewModel)
                        // Formats the string resource with the challenge start date.
                        firstStatView.text = getString(R.string.O0)
                            .format(item.challengeStartDate)

                        // Teams not ranked yet
                        item.teamsNotRanked?.let { teams ->
                            fourthStatView.setText(R.string.U0)
                            // The count fills the resource's placeholder. For example, three
                            // unranked teams give getString(R.string.P0).format(3).
                            thirdStatView.text = getString(R.string.P0).format(teams.size)

                            // Clears earlier decorations before adding the 24dp spacing, so
                            // rebinding a recycled page does not stack the gaps.
                            recyclerView.resetItemList()
                            recyclerView.addItemDecoration(
                                SpaceDividerItemDecorationLastExcluded(
                                    heightPx = Utils.dpToPx(root.context, 24F).toInt()
                                )
                            )
                            recyclerView.adapter = teamsNotRankedAdapter

                            teamsNotRankedAdapter.submitList(teams)
                        }

                        // Groups
                        item.groups?.let { groups ->
                            fourthStatView.setText(R.string.K0)
                            // If both teamsNotRanked and groups are present, this block runs
                            // second and its labels, spacing and adapter replace the team ones. If
                            // both are null, the stats and list are left as the layout or an
                            // earlier bind set them.
                            thirdStatView.text = getString(R.string.J0).format(groups.size)

                            // Groups use 12dp spacing instead of the 24dp used for teams.
                            recyclerView.resetItemList()
                            recyclerView.addItemDecoration(
                                SpaceDividerItemDecorationLastExcluded(
                                    heightPx = Utils.dpToPx(root.context, 12F).toInt()
                                )
                            )
                            recyclerView.adapter = groupsAdapter

                            groupsAdapter.submitList(groups)
                        }
                    }
                }
            )
            register(
                layoutResource = R.layout.pager_item_ranking_saison_2,
                viewHolder = ::RankingSaison2ViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        setViewModel(this@RankingView.viewModel)
                        // The adapter is set before resetItemList here. The order does not matter,
                        // because resetItemList only registers the list and removes decorations.
                        recyclerView.adapter = seasonAdapter
                        recyclerView.resetItemList()
                        recyclerView.addItemDecoration(
                            SpaceDividerItemDecorationLastExcluded(
                                heightPx = Utils.dpToPx(root.context, 24F).toInt()
                            )
                        )
                        // All season pages share one adapter, so the latest bound page's items are
                        // what it holds.
                        seasonAdapter.submitList(item.items)
                    }
                }
            )
            register(
                layoutResource = R.layout.pager_item_ranking_global_2,
                viewHolder = ::RankingGlobal2ViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        setViewModel(this@RankingView.viewModel)
                        recyclerView.adapter = globalAdapter
                        recyclerView.resetItemList()
                        recyclerView.addItemDecoration(
                            SpaceDividerItemDecorationLastExcluded(
                                heightPx = Utils.dpToPx(root.context, 24F).toInt()
                            )
                        )
                        // Like the season page, every global page shares globalAdapter and its
                        // latest list.
                        globalAdapter.submitList(item.items)
                    }
                }
            )
        }
        binding?.apply {
            viewPager.adapter = pagerAdapter
            // The mediator creates one tab per pager item. Position 0 gets R.string.M0 and
            // position 1 gets R.string.N0, and any later position returns early, leaving that tab
            // without text.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.M0)
                    1 -> getString(R.string.N0)
                    else -> return@TabLayoutMediator
                }
            }.attach()
        }
    }

    /**
     * Specs that produce a single page hide the tab row. This code only ever hides it, so any
     * other spec leaves its current visibility unchanged.
     */
    private fun hideTabsForSpec(rankingSpec: RankingSpecPresentationEntity) {
        if (rankingSpec is RankingSpecPresentationEntity.ChallengeNotStarted ||
            rankingSpec is RankingSpecPresentationEntity.SeasonOnly ||
            rankingSpec is RankingSpecPresentationEntity.TotalOnly
        ) {
            binding?.tabLayout?.isVisible = false
        }
    }

    /**
     * One adapter for the global pages, with a layout for each row kind: default header, group
     * header, team row and group row.
     */
    private fun createGlobalAdapter(): ListAdapter<RankingAdapterState, RecyclerViewHolder<RankingAdapterState>> {
        return adapterOf<RankingAdapterState> {

            // HEADER
            register(
                layoutResource = R.layout.item_ranking_global_default_header,
                viewHolder = ::HeaderGlobalDefaultViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        setViewModel(this@RankingView.viewModel)
                        // The header entity goes to the layout's data binding, and the medal grid
                        // below is built only when that header carries a team.
                        setEntity(item.header)

                        item.header.team?.let { team ->
                            recyclerView.layoutManager = GridLayoutManager(root.context, 6).apply {
                                // Each medal spans 6 divided by the medal count clamped to 1..6.
                                // With 3 medals each takes 2 columns, with 4 each takes 1 (integer
                                // 6/4), and with 0 or 1 it takes 6; 10 medals clamp to 6 and take
                                // 1 each.
                                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                    // Medals share the six columns of a row evenly
                                    override fun getSpanSize(position: Int): Int =
                                        6 / team.medals.size.coerceIn(1, 6)
                                }
                            }
                            // The header grid always uses the single lazy medals adapter, so the
                            // last bound header decides its contents.
                            recyclerView.adapter = medalsGlobalHeaderAdapter
                            recyclerView.resetItemList()
                            recyclerView.addItemDecoration(
                                SpaceDividerItemDecorationLastExcluded(
                                    heightPx = Utils.dpToPx(root.context, 24F).toInt()
                                )
                            )
                            // Each medal in the list gets its own entry, labelled with how many
                            // medals share its id. Medals A, A, B give "A x2", "A x2", "B x1".
                            medalsGlobalHeaderAdapter.submitList(team.medals.toList().map {
                                it to "${it.name} x${team.medals.count { medal -> medal.id == it.id }}"
                            })
                        }
                    }
                }
            )

            // GROUP HEADER
            register(
                layoutResource = R.layout.item_ranking_group_header,
                viewHolder = ::HeaderGroupViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        setRankingState(this@RankingView.viewModel)
                        setGroupHeader(item.header)
                    }
                }
            )

            // TEAM
            register(
                layoutResource = R.layout.item_ranking_global_team,
                viewHolder = ::ItemGlobalViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        // A fresh adapter per bind rather than a shared lazy one, so each team row
                        // keeps its own medal list. It is not recorded in itemRecyclerViews.
                        val medalAdapter = createTeamMedalsGlobalAdapter()

                        viewModel = this@RankingView.viewModel
                        image.loadImageUrl(
                            url = item.team.image,
                            placeholder = ContextCompat.getDrawable(
                                root.context,
                                R.drawable.R
                            )
                        )
                        firstLabel.text = item.team.name
                        // A null rank shows an empty label. Otherwise the number is formatted in
                        // the resources manager's locale.
                        secondLabel.text = item.team.rank?.formatNumber(
                            this@RankingView.viewModel.resourcesManager.locale
                        ).orEmpty()

                        // Two spans with the default span size of 1, so medals sit two per row.
                        recyclerView.layoutManager = GridLayoutManager(root.context, 2)
                        recyclerView.adapter = medalAdapter
                        medalAdapter.submitList(
                            item.team.medals.toList().map {
                                // Pairs the medal colour with the same per-id count label as the
                                // header, so duplicate ids repeat the entry.
                                it.color to "${it.name} x${item.team.medals
                                    .count { medal -> medal.id == it.id }}"
                            }
                        )

                        root.setOnClickListener {
                            // Opening the team goes through the view model, and its navigation
                            // event returns via handleNavigation.
                            this@RankingView.viewModel.openTeamRanking(item.team.id)
                        }
                    }
                }
            )

            // GROUP
            register(
                layoutResource = R.layout.item_ranking_group,
                viewHolder = ::ItemGroupViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        // The group row sets only the three labels, and the text values are taken
                        // from the entity as they are.
                        viewModel = this@RankingView.binding?.viewModel
                        firstLabel.text = item.group.name
                        secondLabel.text = item.group.points
                        thirdLabel.text = item.group.rank
                    }
                }
            )
        }
    }

    /**
     * The list for groups of a challenge that has not started. It reuses the group row layout but
     * fills only the name, so the other labels keep their layout or recycled text.
     */
    private fun createGroupsAdapter(): ListAdapter<GroupPresentationEntity, RecyclerViewHolder<GroupPresentationEntity>> {
        return adapterOf<GroupPresentationEntity> {
            register(
                layoutResource = R.layout.item_ranking_group,
                viewHolder = ::GroupViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        viewModel = this@RankingView.binding?.viewModel
                        firstLabel.text = item.name
                    }
                }
            )
        }
    }

    /**
     * Items pair a medal with its prebuilt count label, and the medal's image, if any, is loaded
     * directly.
     */
    private fun createMedalsGlobalHeaderAdapter(): ListAdapter<Pair<RankingMedalPresentationEntity, String>, RecyclerViewHolder<Pair<RankingMedalPresentationEntity, String>>> {
        return adapterOf<Pair<RankingMedalPresentationEntity, String>> {
            register(
                layoutResource = R.layout.item_ranking_global_medal_header,
                viewHolder = ::MedalGlobalHeaderViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        viewModel = this@RankingView.binding?.viewModel
                        // A URL is loaded when present. Otherwise the drawable is looked up by the
                        // lower-cased default image name, with R.drawable.Q as placeHolderResId.
                        item.first.image
                            ?.let { image.loadImageUrl(it) }
                            ?: run {
                                image.setImageResource(
                                    this@RankingView.viewModel
                                        .resourcesManager
                                        .getDrawableByName(
                                            resName = item
                                                .first
                                                .defaultImage
                                                .lowercase(this@RankingView.viewModel.resourcesManager.locale),
                                            placeHolderResId = R.drawable.Q
                                        )
                                )
                            }
                        labelView.text = item.second
                    }
                }
            )
        }
    }

    /**
     * One adapter for the season pages, with five row kinds: default header, group header, medal
     * section, team and group.
     */
    private fun createSeasonAdapter(): ListAdapter<RankingAdapterState, RecyclerViewHolder<RankingAdapterState>> {
        return adapterOf<RankingAdapterState> {

            // HEADER
            register(
                layoutResource = R.layout.item_ranking_season_default_header,
                viewHolder = ::HeaderSeasonDefaultViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        setRankingState(viewModel)

                        // Prefers the URL, then the named default image. When both are null the
                        // icon is not touched.
                        item.header.medalImage?.let {
                            icon.loadImageUrl(it)
                        } ?: run {
                            item.header.defaultMedalImage?.let { iconResId ->
                                icon.setImageResource(
                                    viewModel
                                        .resourcesManager
                                        .getDrawableByName(
                                            resName = iconResId
                                                .lowercase(viewModel.resourcesManager.locale),
                                            placeHolderResId = R.drawable.Q
                                        )
                                )
                            }
                        }
                        pointsText.text = item.header.description
                        nameText.text = item.header.title
                    }
                }
            )

            // GROUP HEADER
            register(
                layoutResource = R.layout.item_ranking_group_header,
                viewHolder = ::HeaderGroupViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        setRankingState(this@RankingView.viewModel)
                        setGroupHeader(item.header)
                    }
                }
            )

            // SECTION
            register(
                layoutResource = R.layout.item_ranking_season_medal,
                viewHolder = ::MedalSeasonViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        // A section starting at rank 1 uses R.string.G0 whatever its maximal rank.
                        // Otherwise R.string.L0 is formatted with both bounds, so ranks 4 to 10
                        // give format(4, 10).
                        val sectionLabel =
                            if (item.medal.minimalRank == 1) {
                                getString(R.string.G0)
                            } else {
                                getString(R.string.L0).format(item.medal.minimalRank, item.medal.maximalRank)
                            }
                        setRankingState(this@RankingView.binding?.viewModel)
                        setMedal(item.medal)
                        setLabel(sectionLabel)

                        // Same fallback as the global medal header: URL first, then the drawable
                        // found by the lower-cased default name, with R.drawable.Q passed as
                        // placeholder.
                        item.medal.image?.let {
                            icon.loadImageUrl(it)
                        } ?: run {
                            icon.setImageResource(
                                viewModel
                                    .resourcesManager
                                    .getDrawableByName(
                                        resName = item
                                            .medal
                                            .defaultImage
                                            .lowercase(viewModel.resourcesManager.locale),
                                        placeHolderResId = R.drawable.Q
                                    )
                            )
                        }
                    }
                }
            )

            // TEAM
            register(
                layoutResource = R.layout.item_ranking_season_team,
                viewHolder = ::TeamViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        // The points value picks the plural form and also fills its placeholder,
                        // so 1 and 5 can select different quantity strings.
                        val points = resources.getQuantityString(
                            R.plurals.g, item.team.points, item.team.points
                        )
                        setRankingState(this@RankingView.binding?.viewModel)
                        icon.loadImageUrl(
                            url = item.team.image,
                            placeholder = ContextCompat.getDrawable(
                                root.context,
                                R.drawable.R
                            )
                        )
                        nameText.text = item.team.name
                        pointsText.text = points
                        // A missing rank leaves the label empty.
                        rankText.text = item.team.rank?.formatNumber(
                            viewModel.resourcesManager.locale
                        ).orEmpty()

                        root.setOnClickListener {
                            viewModel.openTeamRanking(item.team.id)
                        }
                    }
                }
            )

            // GROUP
            register(
                layoutResource = R.layout.item_ranking_group,
                viewHolder = ::ItemGroupViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        viewModel = this@RankingView.binding?.viewModel
                        firstLabel.text = item.group.name
                        secondLabel.text = item.group.points
                        thirdLabel.text = item.group.rank
                    }
                }
            )
        }
    }

    /**
     * Items pair a colour int with a label, and one adapter is built for each bound team row.
     */
    private fun createTeamMedalsGlobalAdapter(): ListAdapter<Pair<Int, String>, RecyclerViewHolder<Pair<Int, String>>> {
        return adapterOf<Pair<Int, String>> {
            register(
                layoutResource = R.layout.item_ranking_global_team_medal,
                viewHolder = ::TeamMedalGlobalViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        viewModel = this@RankingView.binding?.viewModel
                        // The first value of the pair is applied directly as a colour int.
                        shapeImage.setBackgroundColor(item.first)
                        labelView.text = item.second
                    }
                }
            )
        }
    }

    /**
     * Unranked teams reuse the season team layout. Points are always the zero plural, and the rank
     * label is never written here.
     */
    private fun createTeamsNotRankedAdapter(): ListAdapter<TeamSearchPresentationEntity, RecyclerViewHolder<TeamSearchPresentationEntity>> {
        return adapterOf<TeamSearchPresentationEntity> {
            register(
                layoutResource = R.layout.item_ranking_season_team,
                viewHolder = ::TeamNotRankedViewHolder,
                onBindViewHolder = { vh, _, item ->
                    vh.binding.apply {
                        // Quantity and value are both 0, so the zero-count plural form is used.
                        val points = resources.getQuantityString(
                            R.plurals.g, 0, 0
                        )
                        setRankingState(this@RankingView.binding?.viewModel)
                        icon.loadImageUrl(
                            url = item.image,
                            placeholder = ContextCompat.getDrawable(
                                root.context,
                                R.drawable.R
                            )
                        )
                        nameText.text = item.name
                        pointsText.text = points

                        root.setOnClickListener {
                            // Same navigation path as ranked teams, keyed by the search entity's
                            // id.
                            viewModel.openTeamRanking(item.id)
                        }
                    }
                }
            )
        }
    }

    /**
     * The pager adapter and the binding are released before the view is destroyed. The lazy item
     * adapters are fragment fields; they are detached from this view's lists here and kept.
     */
    override fun onDestroyView() {
        // Setting a null adapter unregisters each list from its adapter, so the long-lived lazy
        // adapters stop referring to this view's lists.
        itemRecyclerViews.forEach { it.adapter = null }
        // Emptied so the next view starts recording its own lists.
        itemRecyclerViews.clear()
        pagerAdapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Each inner holder binds its row layout once at construction. The holder's type parameter
     * names the item type that register's onBindViewHolder receives.
     */
    inner class ItemGlobalViewHolder(view: View): RecyclerViewHolder<RankingAdapterState.RankingGlobalItem>(view) {
        val binding = ItemRankingGlobalTeamBinding.bind(view)
    }

    /**
     * Shares item_ranking_group with GroupViewHolder, but is bound with ranking group items rather
     * than plain group entities.
     */
    inner class ItemGroupViewHolder(view: View): RecyclerViewHolder<RankingAdapterState.RankingGroupItem>(view) {
        val binding = ItemRankingGroupBinding.bind(view)
    }

    inner class HeaderGlobalDefaultViewHolder(view: View): RecyclerViewHolder<RankingAdapterState.RankingGlobalDefaultHeader>(view) {
        val binding = ItemRankingGlobalDefaultHeaderBinding.bind(view)
    }

    inner class HeaderSeasonDefaultViewHolder(view: View): RecyclerViewHolder<RankingAdapterState.RankingSeasonDefaultHeader>(view) {
        val binding = ItemRankingSeasonDefaultHeaderBinding.bind(view)
    }

    inner class HeaderGroupViewHolder(view: View): RecyclerViewHolder<RankingAdapterState.RankingGroupHeader>(view) {
        val binding = ItemRankingGroupHeaderBinding.bind(view)
    }

    inner class TeamMedalGlobalViewHolder(view: View): RecyclerViewHolder<Pair<Int, String>>(view) {
        val binding = ItemRankingGlobalTeamMedalBinding.bind(view)
    }

    inner class MedalGlobalHeaderViewHolder(view: View): RecyclerViewHolder<Pair<RankingMedalPresentationEntity, String>>(view) {
        val binding = ItemRankingGlobalMedalHeaderBinding.bind(view)
    }

    inner class MedalSeasonViewHolder(view: View): RecyclerViewHolder<RankingAdapterState.RankingSection>(view) {
        val binding = ItemRankingSeasonMedalBinding.bind(view)
    }

    /**
     * The same season team layout also backs TeamNotRankedViewHolder, which is bound with team
     * search entities.
     */
    inner class TeamViewHolder(view: View): RecyclerViewHolder<RankingAdapterState.RankingItem>(view) {
        val binding = ItemRankingSeasonTeamBinding.bind(view)
    }

    inner class GroupViewHolder(view: View): RecyclerViewHolder<GroupPresentationEntity>(view) {
        val binding = ItemRankingGroupBinding.bind(view)
    }

    /**
     * Holds the page shown before the challenge starts, whose one list switches between unranked
     * teams and groups.
     */
    inner class RankingChallengeNotStartedViewHolder(view: View): RecyclerViewHolder<RankingPagerAdapterState.RankingChallengeNotStarted>(view) {
        val binding = PagerItemRankingChallengeNotStartedBinding.bind(view)
    }

    inner class RankingSaison2ViewHolder(view: View): RecyclerViewHolder<RankingPagerAdapterState.RankingSaison2>(view) {
        val binding = PagerItemRankingSaison2Binding.bind(view)
    }

    inner class RankingGlobal2ViewHolder(view: View): RecyclerViewHolder<RankingPagerAdapterState.RankingGlobal2>(view) {
        val binding = PagerItemRankingGlobal2Binding.bind(view)
    }

    /**
     * Binds the season team layout for unranked teams, so the rank view is present in the layout
     * but left unwritten by its bind.
     */
    inner class TeamNotRankedViewHolder(view: View): RecyclerViewHolder<TeamSearchPresentationEntity>(view) {
        val binding = ItemRankingSeasonTeamBinding.bind(view)
    }
}
