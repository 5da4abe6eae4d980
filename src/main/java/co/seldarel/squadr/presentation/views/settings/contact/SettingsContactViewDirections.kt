/*
 * Provides a factory for the single navigation action used from the contact screen, wrapping its
 * id in NavDirections that carry no arguments.
 */
package co.seldarel.squadr.presentation.views.settings.contact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class SettingsContactViewDirections {

  companion object {
		fun getActionG1(): NavDirections = ActionOnlyNavDirections(R.id.g1)
	}
}
