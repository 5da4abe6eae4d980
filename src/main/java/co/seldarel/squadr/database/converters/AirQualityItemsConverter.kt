/*
 * Room type converter that stores a list of air-quality items as one JSON text column and reads it
 * back, through a list adapter built once from the Moshi instance passed in.
 */
package co.seldarel.squadr.database.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import co.seldarel.squadr.database.entities.weather.AirQualityItemDatabaseEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * With this annotation Room does not create the converter itself; an instance must be handed to
 * the database builder.
 */
@ProvidedTypeConverter
class AirQualityItemsConverter(moshi: Moshi) {

    private val listType = Types.newParameterizedType(List::class.java, AirQualityItemDatabaseEntity::class.java)

    private val adapter: JsonAdapter<List<AirQualityItemDatabaseEntity>> = moshi.adapter(listType)

    @TypeConverter
    fun fromJson(jsonStr: String?): List<AirQualityItemDatabaseEntity>? {
        // Null text returns null without touching the adapter.
        return jsonStr?.let { adapter.fromJson(jsonStr) }
    }

    @TypeConverter
    fun toJson(listMyModel: List<AirQualityItemDatabaseEntity>?): String? {
        return adapter.toJson(listMyModel)
    }
}
