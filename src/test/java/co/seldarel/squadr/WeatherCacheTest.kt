/*
 * Tests WeatherUseCase's cache. Within an hour of weather_last_update it answers from the database
 * even with the server stopped. Once that timestamp is three hours old it asks the network, which
 * then fails.
 */
package co.seldarel.squadr

import android.app.Application
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.WeatherUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherCacheTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theWeatherComesFromRoomWithinTheHourAndFromTheNetworkAfterIt() = runBlocking {
        val weather = backend.get<WeatherUseCase>()
        val fetched = weather.getCurrentWeather(48.85, 2.35, "en").single()

        // With the server stopped any network call fails, so an equal answer can only come from
        // the cache.
        backend.server.stop()
        assertEquals(fetched, weather.getCurrentWeather(48.85, 2.35, "en").single())

        // Backdating the last update by three hours puts it past the hour, so the cached weather
        // counts as stale.
        backend.get<SQRPreferences>().put("weather_last_update", DateTime().minusHours(3).toString())
        try {
            weather.getCurrentWeather(48.85, 2.35, "en").single()
            fail("a stale weather was answered from the cache")
        } catch (e: Exception) {
            // the host is down: only the network was asked
        }
    }
}
