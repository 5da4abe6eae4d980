package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView

interface AnalyticsRepositorySource {
    /**
     * contentType may be null, as for events that carry no content type.
     */
    fun trackScreen(screen: SQDAnalyticsView)
    fun trackEvent(event: SQDAnalyticsEvent, contentType: String?)
    fun setDeviceLocale(deviceLanguage: String, deviceRegion: String)
}
