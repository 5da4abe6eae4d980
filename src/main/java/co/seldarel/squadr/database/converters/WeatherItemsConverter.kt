/*
 * Room type converter that stores a list of weather items as a JSON string and parses it back. The
 * weather field of WeatherCurrentItemDatabaseEntity has this type.
 */
package co.seldarel.squadr.database.converters

import androidx.room.TypeConverter
import co.seldarel.squadr.database.entities.weather.WeatherItemDatabaseEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Not marked as provided, so Room creates it through this no-argument constructor.
 */
class WeatherItemsConverter {
    /**
     * Builds its own reflection-based Moshi rather than sharing the injected one used by the other
     * converters.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val listType = Types.newParameterizedType(List::class.java, WeatherItemDatabaseEntity::class.java)

    private val adapter: JsonAdapter<List<WeatherItemDatabaseEntity>> = moshi.adapter(listType)

    @TypeConverter
    fun fromJson(jsonStr: String?): List<WeatherItemDatabaseEntity>? {
        // Null input gives null; otherwise the whole string is parsed as one list.
        return jsonStr?.let { adapter.fromJson(jsonStr) }
    }

    @TypeConverter
    fun toJson(listMyModel: List<WeatherItemDatabaseEntity>?): String? {
        return adapter.toJson(listMyModel)
    }
}
