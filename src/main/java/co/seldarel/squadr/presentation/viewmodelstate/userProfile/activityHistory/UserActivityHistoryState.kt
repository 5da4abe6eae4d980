/*
 * View state for a user's activity history screen, holding loading and error flags, adapter rows
 * and identifiers; most fields are var, so an instance can be changed without copying it.
 */
package co.seldarel.squadr.presentation.viewmodelstate.userProfile.activityHistory

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.views.userProfile.activityHistory.UserActivityAdapterState

data class UserActivityHistoryState(var loading: Boolean = false,
                                    var error: SQDError? = null,
                                    val id: String? = null,
                                    var activityId: String? = null,
                                    var activities: List<UserActivityAdapterState>? = null,
                                    val goToActivityGpsEnd: Boolean = false)
