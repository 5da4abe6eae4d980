/*
 * Carries display data for a running challenge: optional images, a formatted date, its text and
 * its solidary missions' adapter states.
 */
package co.seldarel.squadr.presentation.entities.challenge

import co.seldarel.squadr.presentation.views.home.challenge.MissionSolidaryAdapterState

data class ChallengePresentationEntity(
    val image: String?,
    val spaceImage: String?,
    val date: String,
    val title: String,
    val description: String,
    val missions: List<MissionSolidaryAdapterState>
)
