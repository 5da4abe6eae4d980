/*
 * Describes one mission step for display, with its progress and whether each side divider shows,
 * plus its colour.
 */
package co.seldarel.squadr.presentation.entities.challenge

data class MissionSolidaryStepPresentationEntity(
    val index: String,
    val goal: String,
    val progression: String,
    val progressionBarValue: Double,
    val progressionPercent: String,
    val showLeftDivider: Boolean,
    val leftDividerColor: Int,
    val showRightDivider: Boolean,
    val rightDividerColor: Int
)
