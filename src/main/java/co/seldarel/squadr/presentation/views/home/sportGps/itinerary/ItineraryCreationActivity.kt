/*
 * Hosts the itinerary-creation screens and hands off to the GPS sport screen once an itinerary is
 * chosen or dismissed. startSportGps reads the "intent_sport_gps" extra this activity was started
 * with and builds a new one for SportGpsActivity. The new extra keeps the activity id and name and
 * adds the requested mode and the optional start and end points. Fragments such as
 * ItineraryPreview call it through their host activity.
 */
package co.seldarel.squadr.presentation.views.home.sportGps.itinerary

import android.content.Intent
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseActivity
import co.seldarel.squadr.presentation.databinding.ActivityItineraryCreationBinding
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search.SearchItineraryStateViewModel
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity
import com.google.android.gms.maps.model.LatLng
import org.koin.androidx.viewmodel.ext.android.viewModel

class ItineraryCreationActivity : BaseActivity<ActivityItineraryCreationBinding, SearchItineraryStateViewModel>(
    R.layout.activity_itinerary_creation
) {
    override val viewModel: SearchItineraryStateViewModel by viewModel()

    fun startSportGps(mode: SportGpsMode,
                      itineraryStartLocation: LatLng? = null,
                      itineraryEndLocation: LatLng? = null) {
        val intent = Intent(this, SportGpsActivity::class.java)
        // `as?` gives null when the extra is absent or of another type. In that case
        // SportGpsActivity starts with no "intent_sport_gps" extra at all.
        val sportGpsExtras = this.intent.extras?.getSerializable("intent_sport_gps")
                as? SportGpsIntentExtrasPresentationEntity
        sportGpsExtras?.let {
            // Rebuilt from scratch so the remaining fields fall back to their defaults
            val extras = SportGpsIntentExtrasPresentationEntity(mode, it.activityId, it.activityName,
                    itineraryStartLocationLatitude = itineraryStartLocation?.latitude,
                    itineraryStartLocationLongitude = itineraryStartLocation?.longitude,
                    itineraryEndLocationLatitude = itineraryEndLocation?.latitude,
                    itineraryEndLocationLongitude = itineraryEndLocation?.longitude)
            intent.putExtra("intent_sport_gps", extras)
        }
        startActivity(intent)
        // Finishing here removes this activity from the back stack, so leaving the GPS screen does
        // not return to the itinerary flow.
        finish()
        // Called after startActivity and finish so the fade replaces the default transition for
        // this switch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
