/*
 * Empty container for navigation actions; it declares none and cannot be instantiated.
 */
package co.seldarel.squadr.presentation.views.auth.register.team.details

class OnBoardingTeamDetailsViewDirections private constructor() {
    companion object
}
