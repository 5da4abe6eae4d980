/*
 * Room type converter that turns a list of current-weather items into one JSON text column and
 * back. The hourly list of WeatherForecastDatabaseEntity has this type. It uses a list adapter
 * made once from the Moshi instance passed in.
 */
package co.seldarel.squadr.database.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import co.seldarel.squadr.database.entities.weather.WeatherCurrentItemDatabaseEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Provided converter, so the database builder must receive a ready instance instead of Room
 * creating one.
 */
@ProvidedTypeConverter
class WeatherCurrentItemsConverter(moshi: Moshi) {

    private val listType = Types.newParameterizedType(List::class.java, WeatherCurrentItemDatabaseEntity::class.java)

    private val adapter: JsonAdapter<List<WeatherCurrentItemDatabaseEntity>> = moshi.adapter(listType)

    @TypeConverter
    fun fromJson(jsonStr: String?): List<WeatherCurrentItemDatabaseEntity>? {
        // A null column value maps straight to a null list.
        return jsonStr?.let { adapter.fromJson(jsonStr) }
    }

    @TypeConverter
    fun toJson(listMyModel: List<WeatherCurrentItemDatabaseEntity>?): String? {
        return adapter.toJson(listMyModel)
    }
}
