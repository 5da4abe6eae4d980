/*
 * Groups constants under nested object namespaces by area, such as fragments, intent results,
 * requests, defaults, weather, preference groups and tracker services.
 */
package co.seldarel.squadr.common

object Constants {

    object Fragment {
    }

    object Intent {
        object FragmentResult {
        }
    }

    object Request {
    }

    object Default {
    }

    object Weather {
    }

    object Preferences {
        object WhiteLabel {
        }

        object Space {
        }

        object User {
        }

        object SportGps {
        }
    }

    object Tracker {

        object Garmin {
        }

        object Strava {
        }

        object Fitbit {
        }

    }
}
