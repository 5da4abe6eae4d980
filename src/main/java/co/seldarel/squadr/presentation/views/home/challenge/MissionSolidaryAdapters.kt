/*
 * Builds the RecyclerView adapters for a list of solidary missions, where each row is either a
 * started or an ended mission. The outer adapter is created on first access to missionsAdapter and
 * registers one row layout per view holder type through the kiel adapterOf DSL. Each binding reads
 * colours and strings from the shared ResourcesManager. A started mission either fills a single
 * progress block or builds a fresh step adapter and hands it the mission's steps, which show as a
 * horizontal, page-snapping list. Rows are recycled across missions of different shapes, so every
 * bind sets again each visibility it toggles.
 */
package co.seldarel.squadr.presentation.views.home.challenge

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.itemDecoration.MissionSolidaryItemDecoration
import co.seldarel.squadr.presentation.databinding.ItemMissionSolidaryEndedBinding
import co.seldarel.squadr.presentation.databinding.ItemMissionSolidaryStartedBinding
import co.seldarel.squadr.presentation.databinding.ItemMissionSolidaryStepBinding
import co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryStepPresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.ResourcesManager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import me.ibrahimyilmaz.kiel.adapterOf
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

/**
 * Owns the mission and step adapters; the resources manager is its only dependency and every bind
 * lambda captures it.
 */
class MissionSolidaryAdapters(
    private val sqdResourcesManager: ResourcesManager
) {

    /**
     * Lazy, so the adapter is built on first read and the same instance, with its submitted list,
     * is returned on every later read.
     */
    val missionsAdapter by lazy { createMissionsAdapter() }

    /**
     * Registers two row types on one adapter, the started rows first and then the ended rows, each
     * with its own layout and view holder.
     */
    private fun createMissionsAdapter(): ListAdapter<MissionSolidaryAdapterState, RecyclerViewHolder<MissionSolidaryAdapterState>> {
        val adapter = adapterOf<MissionSolidaryAdapterState> {
            val layout = R.layout.item_mission_solidary_started

            // Started rows use MissionStartedViewHolder, so they are bound only for MissionStarted
            // states.
            register(
                layoutResource = layout,
                viewHolder = ::MissionStartedViewHolder,
                onBindViewHolder = { vh, position, state ->
                    vh.binding.run {
                        // Sets the layout's data-binding variables first; the view changes below
                        // are applied on top of them.
                        setResourcesManager(sqdResourcesManager)
                        setEntity(state.mission)

                        // The first mission is shown expanded, without its header
                        if (position == 0) {
                            expandableLayout.expand()

                            divider.hide()
                            titleText.hide()
                        } else {
                            divider.show()
                            titleText.show()
                            // Only rows other than the first write the progression into
                            // detailText; the first row leaves detailText as the binding set it.
                            detailText.text = state.mission.progression
                        }

                        // Reassigned on every bind, which replaces the previous listener instead
                        // of adding another. The arrow rotation follows the toggle: 180 degrees
                        // when opening, 0 when closing.
                        titleText.setOnClickListener {
                            if (expandableLayout.isExpanded) {
                                image.rotation = 0f
                                expandableLayout.collapse()
                            } else {
                                image.rotation = 180f
                                expandableLayout.expand()
                            }
                        }

                        // A step mission gets a new snap helper, layout manager and step adapter
                        // on each bind; only the snap helper and decoration are guarded against
                        // recycled views.
                        if (state.mission.isSteps) {
                            val snapHelper = PagerSnapHelper()
                            val layoutManager =
                                LinearLayoutManager(
                                    root.context,
                                    RecyclerView.HORIZONTAL,
                                    false
                                )
                            val adapter = createMissionStepAdapter()

                            // Hides the summary values and the single-goal progress block, then
                            // shows the step list in their place.
                            firstValueText.hide()
                            secondValueText.hide()
                            stepBinding.root.hide()

                            thirdValueText.show()
                            recyclerView.show()


                            // A recycled view already has a snap helper attached
                            if (recyclerView.onFlingListener == null) {
                                // SnapHelper.attachToRecyclerView installs itself as the fling
                                // listener and throws if another fling listener is already set, so
                                // it must be attached only once per view.
                                snapHelper.attachToRecyclerView(recyclerView)
                            }
                            recyclerView.layoutManager = layoutManager
                            recyclerView.setHasFixedSize(true)
                            // Without this check each rebind of a recycled row would add one more
                            // decoration and stack its offsets.
                            if (recyclerView.itemDecorationCount == 0) {
                                recyclerView.addItemDecoration(MissionSolidaryItemDecoration())
                            }
                            // Replacing the adapter drops the steps of whatever mission this view
                            // showed before.
                            recyclerView.adapter = adapter

                            // The adapter is new, so the list is diffed against an empty list and
                            // every step is inserted.
                            adapter.submitList(state.mission.steps)
                        } else {
                            // A mission without steps shows its values and one progress block
                            // instead of the step list.
                            firstValueText.show()
                            secondValueText.show()

                            thirdValueText.hide()
                            recyclerView.hide()
                            stepBinding.root.show()

                            stepBinding.progressIndicator.run {
                                // With a maximum of 100, progressionBarValue acts as a percentage;
                                // for example 45.0 fills 45 of 100.
                                maxProgress = 100.0
                                currentProgress = state.mission.progressionBarValue
                                // An alpha of 112 out of 255 gives onSecondaryColor at about 44%
                                // opacity for the unfilled track.
                                progressBackgroundColor =
                                    ColorUtils.setAlphaComponent(sqdResourcesManager.onSecondaryColor, 112)
                                setTextColor(sqdResourcesManager.secondaryColor)
                            }
                            stepBinding.secondaryText.run {
                                text = state.mission.progressionPercent
                                setTextColor(sqdResourcesManager.onSecondaryColor)
                            }
                            stepBinding.primaryText.run {
                                setTextColor(sqdResourcesManager.onSecondaryColor)

                                state.mission.mainGoal.let {
                                    text = it
                                }
                            }
                        }
                    }
                }
            )

            val layoutEnded = R.layout.item_mission_solidary_ended

            // Ended rows use MissionEndedViewHolder and share the expand and collapse behaviour of
            // started rows.
            register(
                layoutResource = layoutEnded,
                viewHolder = ::MissionEndedViewHolder,
                onBindViewHolder = { vh, position, state ->
                    vh.binding.run {
                        setResourcesManager(sqdResourcesManager)
                        setEntity(state.mission)

                        if (position == 0) {
                            expandableLayout.expand()

                            divider.hide()
                            titleText.visibility = View.GONE
                        } else {
                            divider.show()
                            titleText.show()
                            // As with started rows, only rows after the first write the
                            // progression, here into statusText.
                            statusText.text = state.mission.progression
                        }

                        titleText.setOnClickListener {
                            if (expandableLayout.isExpanded) {
                                startImage.rotation = 0f
                                expandableLayout.collapse()
                            } else {
                                startImage.rotation = 180f
                                expandableLayout.expand()
                            }
                        }
                        // The success flag decides three things together: the description, the
                        // achievement icon and the completion label.
                        if (state.success) {
                            pointsText.text = state.mission.successDescription
                            endImage.setImageResource(R.drawable.ic_achievement_success)
                            thirdValueText.text = sqdResourcesManager.getString(R.string.mission_detail_completed_second_value_successful)
                        } else {
                            pointsText.text = state.mission.failureDescription
                            endImage.setImageResource(R.drawable.ic_achievement_failure)
                            thirdValueText.text = sqdResourcesManager.getString(R.string.mission_detail_completed_second_value_failed)
                        }

                        // KeyPath("**") matches every layer of the Lottie animation, so each layer
                        // is tinted with onSecondaryColor. SRC_ATOP keeps each layer's own alpha.
                        // A new callback is added on every bind.
                        animation.addValueCallback(
                            KeyPath("**"),
                            LottieProperty.COLOR_FILTER
                        ) {
                            PorterDuffColorFilter(
                                sqdResourcesManager.onSecondaryColor,
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }
                    }
                }
            )
        }

        return adapter
    }

    /**
     * Inner so that it can be created through the constructor reference; the item binding is bound
     * once, when the view holder is created.
     */
    inner class MissionStartedViewHolder(view: View) :
        RecyclerViewHolder<MissionSolidaryAdapterState.MissionStarted>(view) {
        val binding = ItemMissionSolidaryStartedBinding.bind(view)
    }

    inner class MissionEndedViewHolder(view: View) :
        RecyclerViewHolder<MissionSolidaryAdapterState.MissionEnded>(view) {
        val binding = ItemMissionSolidaryEndedBinding.bind(view)
    }

    /**
     * Builds the adapter for one mission's steps. Each step card is styled by its
     * progressionBarValue in three bands: exactly 0.0, 100.0 or more, and everything in between.
     */
    private fun createMissionStepAdapter(): ListAdapter<MissionSolidaryStepPresentationEntity, RecyclerViewHolder<MissionSolidaryStepPresentationEntity>> {
        val adapter = adapterOf<MissionSolidaryStepPresentationEntity> {
            val layout = R.layout.item_mission_solidary_step

            register(
                layoutResource = layout,
                viewHolder = ::MissionStepViewHolder,
                onBindViewHolder = { vh, _, step ->
                    vh.binding.run {
                        setResourcesManager(sqdResourcesManager)
                        setEntity(step)

                        // Uses the same 112 alpha as the single-goal track, so untouched steps
                        // look dimmed.
                        val transparentColor =
                            ColorUtils.setAlphaComponent(sqdResourcesManager.onSecondaryColor, 112)

                        stepBinding.run {
                            // Only exactly 0.0 takes this branch. The step is drawn fully dimmed,
                            // with an icon in place of the percentage and no progress dot.
                            if (step.progressionBarValue == 0.0) {
                                progressIndicator.shouldDrawDot = false
                                progressIndicator.isFillBackgroundEnabled = false
                                progressIndicator.setTextColor(sqdResourcesManager.secondaryColor)
                                progressIndicator.progressBackgroundColor = transparentColor
                                titleView.setTextColor(transparentColor)
                                subtitleView.setTextColor(transparentColor)
                                primaryText.setTextColor(transparentColor)
                                iconView.setColorFilter(
                                    transparentColor,
                                    android.graphics.PorterDuff.Mode.SRC_ATOP
                                )

                                iconView.show()
                                secondaryText.hide()
                            }
                            else {
                                iconView.hide()
                                secondaryText.show()

                                // Completed steps, for example 100.0 or 120.0, get a filled
                                // background. Their texts switch to defaultSurfaceColor so they
                                // stay readable on the filled track.
                                if (step.progressionBarValue >= 100.0) {
                                    progressIndicator.shouldDrawDot = false
                                    progressIndicator.isFillBackgroundEnabled = true
                                    progressIndicator.progressColor = sqdResourcesManager.onSecondaryColor
                                    progressIndicator.progressBackgroundColor =
                                        sqdResourcesManager.onSecondaryColor
                                    progressIndicator.setTextColor(sqdResourcesManager.onSecondaryColor)
                                    secondaryText.setTextColor(sqdResourcesManager.defaultSurfaceColor)
                                    primaryText.setTextColor(sqdResourcesManager.defaultSurfaceColor)
                                    titleView.setTextColor(sqdResourcesManager.onSecondaryColor)
                                    subtitleView.setTextColor(sqdResourcesManager.onSecondaryColor)
                                } else {
                                    // Partial progress, for example 0.5 or 99.9, draws the dot on
                                    // a dimmed track with full-colour texts.
                                    progressIndicator.shouldDrawDot = true
                                    progressIndicator.isFillBackgroundEnabled = false
                                    progressIndicator.setTextColor(sqdResourcesManager.secondaryColor)
                                    progressIndicator.progressBackgroundColor = transparentColor
                                    secondaryText.setTextColor(sqdResourcesManager.onSecondaryColor)
                                    primaryText.setTextColor(sqdResourcesManager.onSecondaryColor)
                                    titleView.setTextColor(sqdResourcesManager.onSecondaryColor)
                                    subtitleView.setTextColor(sqdResourcesManager.onSecondaryColor)
                                    primaryText.setTextColor(sqdResourcesManager.onSecondaryColor)
                                }
                            }

                            // Progress values are set after styling, in every band, with the same
                            // 0 to 100 scale as the single-goal indicator.
                            progressIndicator.run {
                                maxProgress = 100.0
                                currentProgress = step.progressionBarValue
                            }

                            // The percentage text is set in every band, even when secondaryText is
                            // hidden for zero progress.
                            secondaryText.text = step.progressionPercent

                            step.goal.let {
                                primaryText.text = it
                            }
                        }
                    }
                }
            )
        }

        return adapter
    }

    /**
     * Binds the step item layout once per created view, so later binds reuse the same binding.
     */
    inner class MissionStepViewHolder(view: View) :
        RecyclerViewHolder<MissionSolidaryStepPresentationEntity>(view) {
        val binding = ItemMissionSolidaryStepBinding.bind(view)
    }
}
