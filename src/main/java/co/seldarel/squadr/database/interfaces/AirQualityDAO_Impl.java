/*
 * Stores and reads cached air quality rows in Room's AirQualityDatabaseEntity table. Inserts are
 * suspending writes, each in its own transaction, and they return the new row id. findAirQuality
 * is a blocking read, also in its own transaction, and returns the newest row for an exact
 * latitude, longitude and forecast flag. The item list crosses the table as one JSON text column
 * through AirQualityItemsConverter. Both the insert and read paths fetch that converter lazily
 * from the database on first use.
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

import co.seldarel.squadr.database.converters.AirQualityItemsConverter;
import co.seldarel.squadr.database.entities.weather.AirQualityDatabaseEntity;
import co.seldarel.squadr.database.entities.weather.AirQualityItemDatabaseEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AirQualityDAO_Impl implements AirQualityDAO {
  private final RoomDatabase __db;

  // One insert statement is reused for every insert, and each call binds the six columns in the
  // order of its column list.
  private final EntityInsertionAdapter<AirQualityDatabaseEntity> __insertionAdapterOfAirQualityDatabaseEntity;

  // Null until first use, when __airQualityItemsConverter() fills it from the database's
  // registered converters.
  private AirQualityItemsConverter __airQualityItemsConverter;

  public AirQualityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirQualityDatabaseEntity = new EntityInsertionAdapter<AirQualityDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so a new entity with id 0 takes its key from the table
        // rather than storing 0. INSERT OR ABORT fails the statement on a constraint clash, for
        // example an id that already exists.
        return "INSERT OR ABORT INTO `AirQualityDatabaseEntity` (`id`,`latitude`,`longitude`,`forecastRequest`,`list`,`cachedAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirQualityDatabaseEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. findAirQuality reads
        // any nonzero value back as true.
        _tmp = value.getForecast() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        // The whole item list becomes one JSON string. If the converter returns null, SQL NULL is
        // stored in column 5.
        _tmp_1 = __airQualityItemsConverter().toJson(value.getList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getCachedAt());
      }
    };
  }

  @Override
  public Object insertAirQuality(final AirQualityDatabaseEntity airQuality,
      final Continuation<? super Long> continuation) {
    // Passing true runs the callable on Room's transaction executor, and the caller suspends until
    // the row id comes back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id. If the insert throws, setTransactionSuccessful is skipped and
          // endTransaction rolls back.
          long _result = __insertionAdapterOfAirQualityDatabaseEntity.insertAndReturnId(airQuality);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public AirQualityDatabaseEntity findAirQuality(final double latitude, final double longitude,
      final boolean forecast) {
    // Coordinates match only on exact double equality with the stored values. Of the matching
    // rows, the one with the latest cachedAt is returned, so at most one row comes back.
    final String _sql = "SELECT * FROM AirQualityDatabaseEntity WHERE latitude = ? AND longitude = ? AND forecastRequest = ? ORDER BY cachedAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    final int _tmp;
    _tmp = forecast ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Throws IllegalStateException when called from a suspending transaction's coroutine context,
    // since this call blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name, so a missing column throws before any row is read, even
        // when no row matches.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfForecast = CursorUtil.getColumnIndexOrThrow(_cursor, "forecastRequest");
        final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
        final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
        final AirQualityDatabaseEntity _result;
        // When no row matches, the method returns null instead of throwing.
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final boolean _tmpForecast;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfForecast);
          _tmpForecast = _tmp_1 != 0;
          final List<AirQualityItemDatabaseEntity> _tmpList;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfList)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfList);
          }
          // A NULL list column passes null to the converter.
          _tmpList = __airQualityItemsConverter().fromJson(_tmp_2);
          final long _tmpCachedAt;
          _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
          _result = new AirQualityDatabaseEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpForecast,_tmpList,_tmpCachedAt);
        } else {
          _result = null;
        }
        // The transaction only read, so it is committed even when the result is null.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement is released back to Room's pool before
        // endTransaction runs. The statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the converter this class expects the database to have registered, so that
  // __airQualityItemsConverter() can find an instance.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(AirQualityItemsConverter.class);
  }

  // synchronized, so concurrent first calls from insert and find fetch and store the converter
  // once. Later calls return the cached instance.
  private synchronized AirQualityItemsConverter __airQualityItemsConverter() {
    if (__airQualityItemsConverter == null) {
      __airQualityItemsConverter = __db.getTypeConverter(AirQualityItemsConverter.class);
    }
    return __airQualityItemsConverter;
  }
}
