/*
 * Stores and reads cached current-weather and forecast rows in two Room tables, looked up by exact
 * latitude, longitude and language. Each insert is a suspending write in its own transaction and
 * returns the new row id. Each find is a blocking read in its own transaction and returns the
 * newest row by cachedAt, or null if none matches. The nested current item is flattened into four
 * columns and rebuilt on read unless all four are NULL. Weather lists travel as JSON text:
 * WeatherItemsConverter is created in this class, while WeatherCurrentItemsConverter comes lazily
 * from the database's registered converters.
 */
package co.seldarel.squadr.database.interfaces;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.seldarel.squadr.database.converters.WeatherCurrentItemsConverter;
import co.seldarel.squadr.database.converters.WeatherItemsConverter;
import co.seldarel.squadr.database.entities.weather.WeatherCurrentDatabaseEntity;
import co.seldarel.squadr.database.entities.weather.WeatherCurrentItemDatabaseEntity;
import co.seldarel.squadr.database.entities.weather.WeatherForecastDatabaseEntity;
import co.seldarel.squadr.database.entities.weather.WeatherItemDatabaseEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherDAO_Impl implements WeatherDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WeatherCurrentDatabaseEntity> __insertionAdapterOfWeatherCurrentDatabaseEntity;

  // Created directly with its no-argument constructor instead of being fetched from the database.
  // It serves only the nested weather column of the current table, both when writing and when
  // reading.
  private final WeatherItemsConverter __weatherItemsConverter = new WeatherItemsConverter();

  private final EntityInsertionAdapter<WeatherForecastDatabaseEntity> __insertionAdapterOfWeatherForecastDatabaseEntity;

  // Null until first use, when __weatherCurrentItemsConverter() fills it from the database. It
  // serves only the forecast's hourly column.
  private WeatherCurrentItemsConverter __weatherCurrentItemsConverter;

  public WeatherDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeatherCurrentDatabaseEntity = new EntityInsertionAdapter<WeatherCurrentDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine columns, four of which hold the embedded current item: weatherCurrentItemId,
        // temperature, dt and weather. nullif binds an id of 0 as NULL, so the table picks the
        // key.
        return "INSERT OR ABORT INTO `WeatherCurrentDatabaseEntity` (`id`,`lat`,`lon`,`lang`,`weatherCurrentItemId`,`temperature`,`dt`,`weather`,`cachedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeatherCurrentDatabaseEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        // A null language is stored as SQL NULL. Because lang = ? never matches NULL, neither find
        // method can return such a row.
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        // A null current item writes NULL into all four embedded columns. findWeatherCurrent sees
        // all four as NULL and reads the item back as null.
        final WeatherCurrentItemDatabaseEntity _tmpCurrent = value.getCurrent();
        if(_tmpCurrent != null) {
          stmt.bindLong(5, _tmpCurrent.getWeatherCurrentItemId());
          stmt.bindDouble(6, _tmpCurrent.getTemperature());
          stmt.bindLong(7, _tmpCurrent.getDt());
          final String _tmp;
          // The weather list becomes one JSON string. If the converter returns null, only column 8
          // is NULL and the other item columns keep their values.
          _tmp = __weatherItemsConverter.toJson(_tmpCurrent.getWeather());
          if (_tmp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Both find methods order by cachedAt to pick the newest row.
        stmt.bindLong(9, value.getCachedAt());
      }
    };
    this.__insertionAdapterOfWeatherForecastDatabaseEntity = new EntityInsertionAdapter<WeatherForecastDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns, with the whole hourly list stored as one JSON text column.
        return "INSERT OR ABORT INTO `WeatherForecastDatabaseEntity` (`id`,`lat`,`lon`,`lang`,`hourly`,`cachedAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeatherForecastDatabaseEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        final String _tmp;
        // Goes through the lazy getter, so the first forecast insert fetches the converter from
        // the database.
        _tmp = __weatherCurrentItemsConverter().toJson(value.getHourly());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getCachedAt());
      }
    };
  }

  @Override
  public Object insertWeatherCurrent(final WeatherCurrentDatabaseEntity weather,
      final Continuation<? super Long> continuation) {
    // Passing true runs the callable on Room's transaction executor, and the caller suspends until
    // the row id is returned.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If insertAndReturnId throws, for example on an existing id under INSERT OR ABORT,
          // setTransactionSuccessful is skipped and endTransaction rolls back.
          long _result = __insertionAdapterOfWeatherCurrentDatabaseEntity.insertAndReturnId(weather);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertWeatherForecast(final WeatherForecastDatabaseEntity weatherForecast,
      final Continuation<? super Long> continuation) {
    // Same pattern as insertWeatherCurrent, but with the forecast adapter and table.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfWeatherForecastDatabaseEntity.insertAndReturnId(weatherForecast);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public WeatherCurrentDatabaseEntity findWeatherCurrent(final double latitude,
      final double longitude, final String language) {
    // Coordinates match by exact double equality and language by =, which never matches NULL. A
    // null language argument therefore always yields null. Of the matching rows, the one with the
    // latest cachedAt wins.
    final String _sql = "SELECT * FROM WeatherCurrentDatabaseEntity WHERE lat = ? AND lon = ? AND lang = ? ORDER BY cachedAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Throws IllegalStateException when called from a suspending transaction's coroutine context,
    // since this read blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Name lookups throw if a column is missing, even when the query matches no row.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
        final int _cursorIndexOfWeatherCurrentItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherCurrentItemId");
        final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
        final int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_cursor, "dt");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
        final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
        final WeatherCurrentDatabaseEntity _result;
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          final WeatherCurrentItemDatabaseEntity _tmpCurrent;
          // The item is rebuilt unless all four of its columns are NULL. If only some are NULL,
          // the NULL numbers read as 0. For example, a NULL temperature with dt set gives
          // temperature 0.0, and a NULL weather column passes null to the converter.
          if (! (_cursor.isNull(_cursorIndexOfWeatherCurrentItemId) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfDt) && _cursor.isNull(_cursorIndexOfWeather))) {
            final long _tmpWeatherCurrentItemId;
            _tmpWeatherCurrentItemId = _cursor.getLong(_cursorIndexOfWeatherCurrentItemId);
            final double _tmpTemperature;
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            final long _tmpDt;
            _tmpDt = _cursor.getLong(_cursorIndexOfDt);
            final List<WeatherItemDatabaseEntity> _tmpWeather;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWeather)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWeather);
            }
            // Uses the converter created in this class, unlike the hourly column, which uses the
            // lazily fetched one.
            _tmpWeather = __weatherItemsConverter.fromJson(_tmp);
            _tmpCurrent = new WeatherCurrentItemDatabaseEntity(_tmpWeatherCurrentItemId,_tmpTemperature,_tmpDt,_tmpWeather);
          }  else  {
            _tmpCurrent = null;
          }
          final long _tmpCachedAt;
          _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
          // Built only when a row matched; without a match the result is null.
          _result = new WeatherCurrentDatabaseEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLanguage,_tmpCurrent,_tmpCachedAt);
        } else {
          _result = null;
        }
        // Nothing was written, so the read transaction is committed even for a null result.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement returned to Room's pool before the transaction
        // ends. The statement is not used again after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WeatherForecastDatabaseEntity findWeatherForecast(final double latitude,
      final double longitude, final String language) {
    // Same matching rules as findWeatherCurrent, but against the forecast table.
    final String _sql = "SELECT * FROM WeatherForecastDatabaseEntity WHERE lat = ? AND lon = ? AND lang = ? ORDER BY cachedAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
        final int _cursorIndexOfHourly = CursorUtil.getColumnIndexOrThrow(_cursor, "hourly");
        final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
        final WeatherForecastDatabaseEntity _result;
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          final List<WeatherCurrentItemDatabaseEntity> _tmpHourly;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfHourly)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfHourly);
          }
          // A NULL hourly column passes null to the converter. The first call here may fetch the
          // converter from the database.
          _tmpHourly = __weatherCurrentItemsConverter().fromJson(_tmp);
          final long _tmpCachedAt;
          _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
          _result = new WeatherForecastDatabaseEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpLanguage,_tmpHourly,_tmpCachedAt);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists only WeatherCurrentItemsConverter. WeatherItemsConverter is built inside this class and
  // needs no registered instance.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(WeatherCurrentItemsConverter.class);
  }

  // synchronized, so the converter is fetched once even if inserts and finds race on first use.
  // Later calls return the cached instance.
  private synchronized WeatherCurrentItemsConverter __weatherCurrentItemsConverter() {
    if (__weatherCurrentItemsConverter == null) {
      __weatherCurrentItemsConverter = __db.getTypeConverter(WeatherCurrentItemsConverter.class);
    }
    return __weatherCurrentItemsConverter;
  }
}
