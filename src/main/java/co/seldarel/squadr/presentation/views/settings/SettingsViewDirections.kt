/*
 * Holds factories for the navigation actions available from the settings screen. Each factory
 * wraps a single action id in an ActionOnlyNavDirections. That object carries no arguments, so
 * callers can pass the result straight to a NavController.
 */
package co.seldarel.squadr.presentation.views.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R

class SettingsViewDirections {

  companion object {
		fun getActionH1(): NavDirections = ActionOnlyNavDirections(R.id.h1)
		fun getActionI1(): NavDirections = ActionOnlyNavDirections(R.id.i1)
		fun getActionJ1(): NavDirections = ActionOnlyNavDirections(R.id.j1)
		fun getActionK1(): NavDirections = ActionOnlyNavDirections(R.id.k1)
		fun getActionL1(): NavDirections = ActionOnlyNavDirections(R.id.l1)
		fun getActionM1(): NavDirections = ActionOnlyNavDirections(R.id.m1)
		fun getActionN1(): NavDirections = ActionOnlyNavDirections(R.id.n1)
		fun getActionO1(): NavDirections = ActionOnlyNavDirections(R.id.o1)
	}
}
