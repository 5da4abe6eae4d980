/*
 * Holds a bottom sheet modal's screen state as one data class, and each field defaults to false or
 * null.
 */
package co.seldarel.squadr.presentation.viewmodelstate.bottomsheet

import android.os.Bundle
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity

/**
 * Five fields are var and can be changed on an existing instance, while showPopup, hide and
 * joinTeamCode are val.
 */
data class BottomSheetModalState(
  var loading: Boolean = false,
  var error: SQDError? = null,
  val showPopup: SQRPopupData? = null,
  val hide: Boolean = false,
  var finish: Boolean = false,
  var goToAuthActivity: UserStatusPresentationEntity? = null,
  val joinTeamCode: Bundle? = null,
  var deleteSocialPost: Boolean = false
)
