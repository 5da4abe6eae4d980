/*
 * Describes one solidary mission for display: its texts, dates, objective, status, main goal and
 * steps.
 */
package co.seldarel.squadr.presentation.entities.challenge

import co.seldarel.squadr.common.entities.challenge.MissionSolidaryStatus

/**
 * Progress comes three ways: progression text, a Double for the bar and a formatted percent.
 */
data class MissionSolidaryPresentationEntity(
    val title: String,
    val description: String,
    val successDescription: String,
    val failureDescription: String,
    val dates: String,
    val objective: String,
    val progression: String,
    val progressionBarValue: Double,
    val progressionPercent: String,
    val status: MissionSolidaryStatus,
    val mainGoal: String,
    val isSteps: Boolean,
    val steps: List<MissionSolidaryStepPresentationEntity>
)
