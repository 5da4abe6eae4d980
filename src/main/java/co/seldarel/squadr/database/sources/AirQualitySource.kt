/*
 * Adapts the air-quality DAO to the data layer's source interface, mapping data entities to
 * database rows and back; rows are looked up by latitude, longitude and the forecast flag.
 */
package co.seldarel.squadr.database.sources

import co.seldarel.squadr.data.entities.weather.AirQualityDataEntity
import co.seldarel.squadr.data.interfaces.AirQualityDatabaseSource
import co.seldarel.squadr.database.interfaces.AirQualityDAO
import co.seldarel.squadr.database.mappers.airQuality.toAirQualityData
import co.seldarel.squadr.database.mappers.airQuality.toAirQualityDatabase

internal class AirQualitySource(private val airQualityDao: AirQualityDAO) : AirQualityDatabaseSource {
    override fun findAirQuality(latitude: Double, longitude: Double, forecast: Boolean): AirQualityDataEntity? =
        airQualityDao.findAirQuality(latitude, longitude, forecast)?.let { it.toAirQualityData() }

    /**
     * Returns whatever Long the DAO insert yields, after the mapper stamps the position and flag
     * onto the row.
     */
    override suspend fun saveAirQuality(airQuality: AirQualityDataEntity, latitude: Double, longitude: Double, forecast: Boolean): Long =
        airQualityDao.insertAirQuality(airQuality = airQuality.toAirQualityDatabase(latitude, longitude, forecast))
}
