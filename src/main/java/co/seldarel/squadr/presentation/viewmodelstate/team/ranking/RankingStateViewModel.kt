/*
 * Drives the team ranking screen by turning a remotely fetched ranking spec into list states for
 * the view and posting them on a LiveData. loadRankingSpec is the entry point: it maps the spec,
 * records the matching analytics views, and hands off to one of four loaders. Depending on the
 * spec and RankingType, those loaders fetch teams, groups, or season/global rankings. Every loader
 * posts Loading first, then either a success state with header rows prepended or an Error, all on
 * the shared mutableState. Navigation uses a separate event stream, and team-row taps depend on
 * setMainUserTeamId having been called first.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.RankingType
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.RankingUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.ranking.RankingGlobalDefaultHeaderPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingGroupHeaderPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingSeasonDefaultHeaderPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingSpecPresentationEntity
import co.seldarel.squadr.presentation.entities.ranking.group.RankingGroupPresentationEntity
import co.seldarel.squadr.presentation.formatRank
import co.seldarel.squadr.presentation.mappers.ranking.RankingSpecPresentationMapper
import co.seldarel.squadr.presentation.mappers.ranking.group.toPresentation
import co.seldarel.squadr.presentation.mappers.ranking.group.toPresentationList
import co.seldarel.squadr.presentation.mappers.team.ranking.RankingPresentationMapper
import co.seldarel.squadr.presentation.mappers.team.toPresentationList
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.team.ranking.RankingAdapterState
import co.seldarel.squadr.presentation.views.team.ranking.RankingPagerAdapterState
import co.seldarel.squadr.presentation.views.team.ranking.RankingViewDirections
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * ResourcesManager supplies the strings, plurals and locale that every header builder formats
 * with; the use cases provide the flows that the loaders collect, and preferences is passed only
 * to the team-list mapper in loadAllTeams.
 */
class RankingStateViewModel(val resourcesManager: ResourcesManager,
                            private val rankingUseCase: RankingUseCase,
                            private val teamUseCase: TeamUseCase,
                            private val preferences: SQRPreferences,
                            private val analyticsUseCase: AnalyticsUseCase): BaseViewModel() {
    /**
     * Read-only views of the private holders below, so the view can observe but only this class
     * can post.
     */
    val state: LiveData<RankingState>
        get() = mutableState
    val navigation: LiveData<NavigationWithAnimation>
        get() = navigationEvent

    /**
     * Single state holder shared by every loader; whichever flow posts last decides what the
     * screen shows, because all loaders write here.
     */
    private val mutableState = MutableLiveData<RankingState>()
    /**
     * Navigation has its own channel rather than going through mutableState, so a posted direction
     * is never mixed into or overwritten by a list state.
     */
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    /**
     * Stays null until setMainUserTeamId is called; while it is null, openTeamRanking does
     * nothing.
     */
    private var mainUserTeamId: String? = null

    /**
     * Builds the first row of the global list: a fixed description plus a rank line that is filled
     * in only when the team has a rank.
     */
    private fun buildGlobalHeader(data: RankingPresentationEntity.RankingGlobalPresentationEntity): RankingAdapterState {
        val description = resourcesManager.getString(R.string.ranking_global_header_description)
        // Without a team or rank, the rank text is the empty string rather than a formatted
        // placeholder, and the header row is still built.
        val rank = data.team?.rank?.let {
            String.format(
                    resourcesManager.getString(R.string.ranking_global_header_rank),
                    formatRank(
                            it,
                            resourcesManager.locale
                    )
            )
        } ?: ""
        // data.team is passed through unchanged, so the header can show the team even when its
        // rank is missing.
        val entity = RankingGlobalDefaultHeaderPresentationEntity(rank, description, data.team)
        return RankingAdapterState.RankingGlobalDefaultHeader(header = entity)
    }

    /**
     * Builds the header row for group rankings, used for both the season and the global page, with
     * the group's rank formatted into a resource string.
     */
    private fun buildGroupHeader(data: RankingGroupPresentationEntity): RankingAdapterState {
        // data.rank goes straight into String.format without formatRank, so it is not localised
        // the way the season and global headers are.
        val rank = String.format(resourcesManager.getString(R.string.ranking_group_header_rank), data.rank)
        val description = resourcesManager.getString(R.string.ranking_group_header_description)

        return RankingAdapterState.RankingGroupHeader(
                header = RankingGroupHeaderPresentationEntity(title = rank, description = description)
        )
    }

    /**
     * Builds the season header: the medal's description as the title and a text that either
     * congratulates first place or gives the rank and a gap count.
     */
    private fun buildSeasonHeader(data: RankingPresentationEntity.RankingSeasonPresentationEntity): RankingAdapterState {
        // A missing rank becomes 0, which falls into the else branch; callers only build this
        // header when rank is non-null.
        val rank = data.rank ?: 0
        // Only rank 1 takes the dedicated first-place string, and no gap is shown for it.
        val medalRank = if (rank == 1) {
            resourcesManager.getString(R.string.ranking_season_header_first)
        } else {
            // Gap is rank minus the medal's minimalRank plus one, with a missing medal counting as
            // 0. For example, rank 7 with minimalRank 5 gives 3, and rank 7 with no medal gives 8.
            val promotedRank = (rank - (data.medal?.minimalRank ?: 0)) + 1
            // A result of exactly 0 is lifted to 1 so the plural text never says zero. For
            // example, rank 4 with minimalRank 5 gives 0, which becomes 1.
            val pos = if (promotedRank == 0) 1 else promotedRank
            String.format(resourcesManager
                    .getString(R.string.ranking_season_header_rank), formatRank(
                    rank,
                    resourcesManager.locale
            )) + " " + resourcesManager.formatQuantityString(R.plurals.ranking_season_header_medal_gap, pos, pos)
        }
        // Every medal field is nullable; a missing medal gives an empty title and null images, and
        // the view is left to handle that.
        val entity = RankingSeasonDefaultHeaderPresentationEntity(
                title = data.medal?.description ?: "",
                description = medalRank,
                medalImage = data.medal?.image,
                defaultMedalImage = data.medal?.defaultImage
        )
        return RankingAdapterState.RankingSeasonDefaultHeader(header = entity)
    }

    /**
     * Used when the challenge has not started and the type is GROUP: shows all groups alongside
     * the start date taken from the spec.
     */
    private fun loadAllGroups(started: RankingSpecPresentationEntity.ChallengeNotStarted) {
        viewModelScope.launch {
            // The onError branch below, repeated in every loader, unwraps an SQDException's error,
            // substitutes a default SQDError for any other throwable, and logs the original
            // exception.
            collectFlow(
                    flow = rankingUseCase.getRankingGroups(),
                    onStart = { mutableState.postValue(RankingState.Loading) },
                    onSuccess = {
                        val pagerState = RankingPagerAdapterState.RankingChallengeNotStarted(
                                challengeStartDate = started.date,
                                groups = it.toPresentationList()
                        )
                        mutableState.postValue(RankingState.RankingChallengeNotStartedSuccess(started, pagerState))
                    },
                    onError = { exception ->
                        val error = (exception as? SQDException)?.error ?: SQDError()

                        mutableState.postValue(RankingState.Error(error))
                        SQRLogger.logThrowable(exception)
                    },
                    onCompletion = {})
        }
    }

    /**
     * Loads both pages of a multi-season ranking at once and posts them together as one (season,
     * global) pair, so neither page appears before the other.
     */
    private fun loadAllRanking(rankingSpecs: RankingSpecPresentationEntity.MultiSeason, rankingType: RankingType) {
        viewModelScope.launch {
            when(rankingType) {
                RankingType.DEFAULT -> {
                    // combine emits only after both the season and global flows have produced a
                    // value, then again each time either one emits, so one list update rebuilds
                    // both pages.
                    collectFlow(
                            flow = combine(rankingUseCase.getRanking(true),
                                    rankingUseCase.getRanking(false)) { season, global ->
                                Pair(season, global)
                            },
                            onStart = { mutableState.postValue(RankingState.Loading) },
                            onSuccess = {
                                val season = ArrayList<RankingAdapterState>()
                                val global = ArrayList<RankingAdapterState>()

                                val seasonPresentation = RankingPresentationMapper(true)
                                        .toOutput(it.first) as RankingPresentationEntity.RankingSeasonPresentationEntity
                                val globalPresentation = RankingPresentationMapper(false)
                                        .toOutput(it.second) as RankingPresentationEntity.RankingGlobalPresentationEntity
                                seasonPresentation.rank?.let {
                                    // The season header is added only when the team has a season
                                    // rank; otherwise the season page starts straight with the
                                    // ranking rows, while the global page always gets its header.
                                    season.add(buildSeasonHeader(seasonPresentation))
                                }
                                season.addAll(seasonPresentation.rankingList)
                                global.add(buildGlobalHeader(globalPresentation))
                                global.addAll(globalPresentation.rankingList)

                                mutableState.postValue(RankingState.RankingMultiSeasonSuccess(rankingSpecs, Pair(RankingPagerAdapterState.RankingSaison2(season), RankingPagerAdapterState.RankingGlobal2(global))))
                            },
                            onError = { exception ->
                                val error = (exception as? SQDException)?.error ?: SQDError()

                                mutableState.postValue(RankingState.Error(error))
                                SQRLogger.logThrowable(exception)
                            },
                            onCompletion = {})
                }
                // The GROUP variant posts the same MultiSeason success state, but each page is a
                // group header followed by that page's groups.
                RankingType.GROUP -> {
                    collectFlow(
                            flow = combine(rankingUseCase.getRankingGroup(true),
                                            rankingUseCase.getRankingGroup(false)) { season, global ->
                                        Pair(season, global)
                                    },
                            onStart = { mutableState.postValue(RankingState.Loading) },
                            onSuccess = {
                                val season = ArrayList<RankingAdapterState>()
                                val global = ArrayList<RankingAdapterState>()

                                val seasonPresentation = it.first.toPresentation(resourcesManager)
                                val globalPresentation = it.second.toPresentation(resourcesManager)
                                season.add(buildGroupHeader(data = seasonPresentation))
                                global.add(buildGroupHeader(data = globalPresentation))
                                season.addAll(seasonPresentation.groups)
                                global.addAll(globalPresentation.groups)

                                mutableState.postValue(RankingState.RankingMultiSeasonSuccess(rankingSpecs, Pair(RankingPagerAdapterState.RankingSaison2(season), RankingPagerAdapterState.RankingGlobal2(global))))
                            },
                            onError = { exception ->
                                val error = (exception as? SQDException)?.error ?: SQDError()

                                mutableState.postValue(RankingState.Error(error))
                                SQRLogger.logThrowable(exception)
                            },
                            onCompletion = {})
                }
            }
        }
    }

    /**
     * Used when the challenge has not started and the type is DEFAULT: lists teams from
     * teamUseCase.teamSearchList as not yet ranked, next to the start date.
     */
    private fun loadAllTeams(started: RankingSpecPresentationEntity.ChallengeNotStarted) {
        viewModelScope.launch {
            // The team list comes from a property flow rather than a fetch call, and each of its
            // emissions re-posts the not-started state.
            collectFlow(
                    flow = teamUseCase.teamSearchList,
                    onStart = { mutableState.postValue(RankingState.Loading) },
                    onSuccess = {
                        val pagerState = RankingPagerAdapterState.RankingChallengeNotStarted(
                                challengeStartDate = started.date,
                                teamsNotRanked = it.toPresentationList(preferences)
                        )
                        mutableState.postValue(RankingState.RankingChallengeNotStartedSuccess(started, pagerState))
                    },
                    onError = { exception ->
                        val error = (exception as? SQDException)?.error ?: SQDError()

                        mutableState.postValue(RankingState.Error(error))
                        SQRLogger.logThrowable(exception)
                    },
                    onCompletion = {})
        }
    }

    /**
     * Loads a single page for specs that have only a season or only a global ranking; season
     * selects both the fetch flag and which success state is posted.
     */
    private fun loadRanking(rankingSpecs: RankingSpecPresentationEntity, rankingType: RankingType, season: Boolean) {
        viewModelScope.launch {
            when(rankingType) {
                RankingType.DEFAULT -> {
                    collectFlow(
                            flow = rankingUseCase.getRanking(season),
                            onStart = { mutableState.postValue(RankingState.Loading) },
                            onSuccess = {
                                if (season) {
                                    // The mapper is built with the same flag as the fetch, so the
                                    // cast below matches the subtype that this mapper produces.
                                    val rankingPresenter = RankingPresentationMapper(season = true)
                                    val ranking = ArrayList<RankingAdapterState>()
                                    // toOutput returns the base RankingPresentationEntity, so it
                                    // is narrowed to the season subtype in order to reach rank,
                                    // medal and rankingList.
                                    val presentationSeason = rankingPresenter.toOutput(it) as RankingPresentationEntity.RankingSeasonPresentationEntity
                                    // Same rule as the multi-season path: the season header is
                                    // added only when a rank exists.
                                    presentationSeason.rank?.let {
                                        ranking.add(buildSeasonHeader(presentationSeason))
                                    }
                                    ranking.addAll(presentationSeason.rankingList)

                                    mutableState.postValue(RankingState.RankingSeasonOnlySuccess(rankingSpecs, RankingPagerAdapterState.RankingSaison2(ranking)))
                                } else {
                                    // The global branch mirrors the season branch, but its header
                                    // is always added, even when the team has no rank.
                                    val rankingPresenter = RankingPresentationMapper(season = false)
                                    val ranking = ArrayList<RankingAdapterState>()
                                    val presentationGlobal = rankingPresenter.toOutput(it) as RankingPresentationEntity.RankingGlobalPresentationEntity

                                    // buildGlobalHeader itself handles a missing team or rank by
                                    // using an empty rank line.
                                    ranking.add(buildGlobalHeader(presentationGlobal))
                                    ranking.addAll(presentationGlobal.rankingList)

                                    mutableState.postValue(RankingState.RankingGlobalOnlySuccess(rankingSpecs, RankingPagerAdapterState.RankingGlobal2(ranking)))
                                }
                            },
                            onError = { exception ->
                                val error = (exception as? SQDException)?.error ?: SQDError()

                                mutableState.postValue(RankingState.Error(error))
                                SQRLogger.logThrowable(exception)
                            },
                            onCompletion = {})
                }
                // GROUP single-page path: the season flag only changes the fetch and the posted
                // state type; both branches build the rows in the same way.
                RankingType.GROUP -> {
                    collectFlow(
                            flow = rankingUseCase.getRankingGroup(season),
                            onStart = { mutableState.postValue(RankingState.Loading) },
                            onSuccess = {
                                if (season) {
                                    val ranking = ArrayList<RankingAdapterState>()
                                    // The group mapper needs resourcesManager, so the mapped
                                    // groups and rank may carry localised text.
                                    val seasonPresentation = it.toPresentation(resourcesManager)

                                    ranking.add(buildGroupHeader(data = seasonPresentation))
                                    ranking.addAll(seasonPresentation.groups)

                                    mutableState.postValue(RankingState.RankingSeasonOnlySuccess(rankingSpecs, RankingPagerAdapterState.RankingSaison2(ranking)))
                                } else {
                                    val ranking = ArrayList<RankingAdapterState>()
                                    // The global branch uses the same mapper and header as the
                                    // season branch; only the wrapper state differs.
                                    val globalPresentation = it.toPresentation(resourcesManager)

                                    ranking.add(buildGroupHeader(data = globalPresentation))
                                    ranking.addAll(globalPresentation.groups)

                                    mutableState.postValue(RankingState.RankingGlobalOnlySuccess(rankingSpecs, RankingPagerAdapterState.RankingGlobal2(ranking)))
                                }
                            },
                            onError = { exception ->
                                val error = (exception as? SQDException)?.error ?: SQDError()

                                mutableState.postValue(RankingState.Error(error))
                                SQRLogger.logThrowable(exception)
                            },
                            onCompletion = {})
                }
            }
        }
    }

    /**
     * Navigate to ranking tab if id is the user's team id, else the team view.
     */
    fun openTeamRanking(id: String) {
        // Calls made before setMainUserTeamId, or after it was never set, are dropped without
        // posting any navigation.
        mainUserTeamId?.let {
            // The user's own team opens its group ranking; any other id opens that team's page.
            val direction =
                    if (it == id) RankingViewDirections.toRankingView(mainUserTeamId = it, type = RankingType.GROUP)
                    else RankingViewDirections.toTeamView(id = id, true)

            navigationEvent.postValue(NavigationWithAnimation(direction))
        }
    }

    /**
     * Must be called before openTeamRanking can navigate; it has no effect on any loaded state.
     */
    fun setMainUserTeamId(mainUserTeamId: String) {
        this.mainUserTeamId = mainUserTeamId
    }

    /**
     * Entry point for the screen: each spec emission is mapped, tracked in analytics, and then
     * starts a new loader coroutine for that spec shape and type.
     */
    fun loadRankingSpec(rankingType: RankingType) {
        viewModelScope.launch {
            // Loading is posted here and again by the chosen loader's onStart, so the screen stays
            // in Loading until the second fetch finishes.
            collectFlow(
                    flow = rankingUseCase.getRankingSpec(),
                    onStart = { mutableState.postValue(RankingState.Loading) },
                    onSuccess = { spec ->
                        val rankingSpecsPresentation = RankingSpecPresentationMapper().convert(spec)

                        when (rankingSpecsPresentation) {
                            is RankingSpecPresentationEntity.ChallengeNotStarted -> {
                                // For a not-started challenge, DEFAULT lists teams and GROUP lists
                                // groups, each with its own analytics view.
                                when (rankingType) {
                                    RankingType.DEFAULT -> {
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_NOT_STARTED)

                                        loadAllTeams(started = rankingSpecsPresentation)
                                    }
                                    RankingType.GROUP -> {
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_ENTITY_NOT_STARTED)

                                        loadAllGroups(started = rankingSpecsPresentation)
                                    }
                                }
                            }
                            is RankingSpecPresentationEntity.SeasonOnly -> {
                                // Season-only specs track a season view for the type, then load
                                // just the season page.
                                when(rankingType) {
                                    RankingType.DEFAULT -> {
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_SEASON)
                                    }
                                    RankingType.GROUP -> {
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_ENTITY_SEASON)
                                    }
                                }

                                // The boolean true makes loadRanking fetch season data and post
                                // RankingSeasonOnlySuccess.
                                loadRanking(rankingSpecsPresentation, rankingType, true)
                            }
                            is RankingSpecPresentationEntity.TotalOnly -> {
                                when(rankingType) {
                                    RankingType.DEFAULT -> {
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_TOTAL)
                                    }
                                    RankingType.GROUP -> {
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_ENTITY_TOTAL)
                                    }
                                }

                                // The boolean false selects the global data and
                                // RankingGlobalOnlySuccess.
                                loadRanking(rankingSpecsPresentation, rankingType, false)
                            }
                            is RankingSpecPresentationEntity.MultiSeason -> {
                                // Multi-season specs show both pages, so both the season view and
                                // the total view are tracked before loading.
                                when(rankingType) {
                                    RankingType.DEFAULT -> {
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_SEASON)
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_TOTAL)
                                    }
                                    RankingType.GROUP -> {
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_ENTITY_SEASON)
                                        analyticsUseCase.trackView(SQDAnalyticsView.RANKING_ENTITY_TOTAL)
                                    }
                                }

                                // An Unknown spec, handled just below, starts no loader and posts
                                // no state, so the screen keeps the Loading state posted at start.
                                loadAllRanking(rankingSpecsPresentation, rankingType)
                            }
                            is RankingSpecPresentationEntity.Unknown -> Unit
                        }
                    },
                    onError = { exception ->
                        val error = (exception as? SQDException)?.error ?: SQDError()

                        mutableState.postValue(RankingState.Error(error))
                        SQRLogger.logThrowable(exception)
                    },
                    onCompletion = {})
        }
    }

    /**
     * Opens team search with the TEAM search type; this needs no loaded state and does not use
     * mainUserTeamId.
     */
    fun navigateToTeamSearch() {
        val direction = RankingViewDirections.toSearchView(SearchType.TEAM)

        navigationEvent.postValue(NavigationWithAnimation(direction))
    }
}
