/*
 * Holds the points-details screen state that the view model posts: a loading flag, an optional
 * error and optional mapped stats.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.pointsDetails

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.team.TeamActivityStatsPresentationEntity

data class TeamPointsDetailsState(var loading : Boolean = false,
                                  var error: SQDError? = null,
                                  var stats : List<TeamActivityStatsPresentationEntity>? = null)
