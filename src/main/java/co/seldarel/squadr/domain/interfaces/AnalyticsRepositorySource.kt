package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView

interface AnalyticsRepositorySource {
    /**
     * Screen and event may be null, but contentType must be non-null.
     */
    fun trackScreen(screen: SQDAnalyticsView?)
    fun trackEvent(event: SQDAnalyticsEvent?, contentType: String)
    fun setDeviceLocale(deviceLanguage: String, deviceRegion: String)
}
