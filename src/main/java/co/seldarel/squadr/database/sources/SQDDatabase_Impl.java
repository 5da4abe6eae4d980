/*
 * Builds the SQLite store for cached weather and air-quality data on top of the Room library:
 * eight tables are created, dropped, emptied and checked against an expected layout, and two
 * data-access objects are handed out on demand. createOpenHelper wraps a RoomOpenHelper delegate
 * in a helper made by the configuration's factory, and that delegate's callbacks run as the file
 * is created, migrated and opened. onOpen stores the open handle and starts the invalidation
 * tracker, whose table list comes from createInvalidationTracker. Both DAO accessors pass this
 * database to the object they build, so all queries share its helper, transactions and tracker.
 */
package co.seldarel.squadr.database.sources;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co.seldarel.squadr.database.interfaces.AirQualityDAO;
import co.seldarel.squadr.database.interfaces.AirQualityDAO_Impl;
import co.seldarel.squadr.database.interfaces.WeatherDAO;
import co.seldarel.squadr.database.interfaces.WeatherDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies SQDDatabase, through the overrides below, with its open helper, invalidation tracker,
 * table clearing, converter list and the two DAO instances.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SQDDatabase_Impl extends SQDDatabase {
  // volatile is what makes the unlocked null check in weatherDao see a fully constructed
  // instance.
  private volatile WeatherDAO _weatherDAO;

  // volatile for the same reason as _weatherDAO: the unlocked read in airQualityDao depends on
  // it.
  private volatile AirQualityDAO _airQualityDAO;

  // The helper returned does not open the file by itself; the delegate callbacks below run when a
  // database handle is first requested from it, for example by clearAllTables or a DAO query.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. Opening a file with a lower version runs migrations or a
    // destructive fallback, and then onValidateSchema must pass before the database is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs for a brand-new file and again after dropAllTables during a destructive fallback; IF
      // NOT EXISTS keeps a repeated call from failing on tables that are already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column set here must match _columnsWeatherCurrent in onValidateSchema in name, type
        // and NOT NULL flag. For example, dropping NOT NULL from lat would leave the table
        // disagreeing with the notNull=true entry, and every open would fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherCurrentDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `lang` TEXT NOT NULL, `weatherCurrentItemId` INTEGER NOT NULL, `temperature` REAL NOT NULL, `dt` INTEGER NOT NULL, `weather` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL)");
        // hourly is a single TEXT column, so each row holds the whole hourly forecast as one
        // string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherForecastDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `lang` TEXT NOT NULL, `hourly` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL)");
        // Nothing ties the columns of this table to the matching columns in WeatherCurrentDatabaseEntity. No
        // foreign keys or indices are declared, and the validation sets for every table are empty
        // to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherCurrentItemDatabaseEntity` (`weatherCurrentItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `temperature` REAL NOT NULL, `dt` INTEGER NOT NULL, `weather` TEXT NOT NULL)");
        // temperature and dt have no NOT NULL here. They are the only nullable columns in the
        // weather tables, and their validation entries use notNull=false to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherItemDatabaseEntity` (`weatherItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `temperature` REAL, `dt` INTEGER, `description` TEXT NOT NULL, `icon` TEXT NOT NULL)");
        // Air-quality rows use latitude and longitude instead of lat and lon, and list is one TEXT
        // column holding the whole list as a single string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AirQualityDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `forecastRequest` INTEGER NOT NULL, `list` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL)");
        // Repeats every column of AirQualityComponentDatabaseEntity and
        // AirQualityAQIDatabaseEntity, including their id columns, beside its own key and dt. The
        // ten measurement fields from api to nh3 are nullable, while the two copied ids and aqi
        // are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AirQualityItemDatabaseEntity` (`airQualityItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dt` INTEGER NOT NULL, `airQualityComponentId` INTEGER NOT NULL, `api` INTEGER, `date` INTEGER, `co` REAL, `no` REAL, `no2` REAL, `o3` REAL, `so2` REAL, `pm2_5` REAL, `pm10` REAL, `nh3` REAL, `airQualityAQIId` INTEGER NOT NULL, `aqi` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AirQualityAQIDatabaseEntity` (`airQualityAQIId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aqi` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AirQualityComponentDatabaseEntity` (`airQualityComponentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `api` INTEGER, `date` INTEGER, `co` REAL, `no` REAL, `no2` REAL, `o3` REAL, `so2` REAL, `pm2_5` REAL, `pm10` REAL, `nh3` REAL)");
        // room_master_table holds the identity hash that RoomOpenHelper reads on later opens. It
        // is not one of the entity tables, so dropAllTables, clearAllTables and the invalidation
        // tracker all leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite a single row. The stored hash must equal
        // the first hash passed to RoomOpenHelper below, so a schema change has to update both
        // literals together or the open check rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18348d83a0dc84c7187f36c4ffdc2d51')");
      }

      // Called for a destructive fallback: it drops the eight entity tables and then notifies each
      // registered callback, leaving createAllTables to rebuild them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The order mirrors createAllTables; no table declares a foreign key, so the drop order
        // has no effect on success.
        _db.execSQL("DROP TABLE IF EXISTS `WeatherCurrentDatabaseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WeatherForecastDatabaseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WeatherCurrentItemDatabaseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WeatherItemDatabaseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AirQualityDatabaseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AirQualityItemDatabaseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AirQualityAQIDatabaseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AirQualityComponentDatabaseEntity`");
        // mCallbacks is null when no callbacks were registered, so each of the three loops over it
        // is guarded.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks run in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so registered callbacks already see the finished
      // tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first, so code that runs later in this method through the base
        // class finds it set.
        mDatabase = _db;
        // Sets up change tracking on this connection for the eight tables named in
        // createInvalidationTracker, before any user callback can run a query.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migration steps run. Dropping FTS sync triggers keeps them from firing while
      // tables are rewritten, although the empty shadow-table map in createInvalidationTracker
      // matches the absence of FTS tables in createAllTables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because, with no FTS tables, there are no sync triggers to recreate after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected layout of each table in the order of createAllTables and compares it
      // with what TableInfo.read finds in the file. It returns at the first mismatch with both
      // layouts in the message and reports success only when all eight tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 9 for WeatherCurrentDatabaseEntity. Adding a column means
        // updating the DDL, this map and the schema version together.
        final HashMap<String, TableInfo.Column> _columnsWeatherCurrent = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are name, SQL type, notNull, primary-key position and default
        // value. id has position 1 because it is the only key column, and every other column has
        // 0. So lat with (REAL, true, 0, null) reads as a REAL NOT NULL column outside the key
        // with no default.
        _columnsWeatherCurrent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrent.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrent.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrent.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrent.put("weatherCurrentItemId", new TableInfo.Column("weatherCurrentItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrent.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrent.put("dt", new TableInfo.Column("dt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrent.put("weather", new TableInfo.Column("weather", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrent.put("cachedAt", new TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherCurrent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeatherCurrent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherCurrent = new TableInfo("WeatherCurrentDatabaseEntity", _columnsWeatherCurrent, _foreignKeysWeatherCurrent, _indicesWeatherCurrent);
        // TableInfo.read inspects the live file. equals then compares the table name and the
        // column map, so a renamed, missing, extra or differently typed column, or a changed NOT
        // NULL flag, fails here.
        final TableInfo _existingWeatherCurrent = TableInfo.read(_db, "WeatherCurrentDatabaseEntity");
        // On a mismatch the result is false and validation stops, so tables after this one are not
        // checked on that open.
        if (!_infoWeatherCurrent.equals(_existingWeatherCurrent)) {
          return new RoomOpenHelper.ValidationResult(false, "WeatherCurrentDatabaseEntity(co.seldarel.squadr.database.entities.weather.WeatherCurrentDatabaseEntity).\n"
                  + " Expected:\n" + _infoWeatherCurrent + "\n"
                  + " Found:\n" + _existingWeatherCurrent);
        }
        // Six entries, all NOT NULL, with id as the sole key column and hourly typed TEXT as in
        // the DDL.
        final HashMap<String, TableInfo.Column> _columnsWeatherForecast = new HashMap<String, TableInfo.Column>(6);
        _columnsWeatherForecast.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherForecast.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherForecast.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherForecast.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherForecast.put("hourly", new TableInfo.Column("hourly", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherForecast.put("cachedAt", new TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherForecast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeatherForecast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherForecast = new TableInfo("WeatherForecastDatabaseEntity", _columnsWeatherForecast, _foreignKeysWeatherForecast, _indicesWeatherForecast);
        final TableInfo _existingWeatherForecast = TableInfo.read(_db, "WeatherForecastDatabaseEntity");
        if (!_infoWeatherForecast.equals(_existingWeatherForecast)) {
          return new RoomOpenHelper.ValidationResult(false, "WeatherForecastDatabaseEntity(co.seldarel.squadr.database.entities.weather.WeatherForecastDatabaseEntity).\n"
                  + " Expected:\n" + _infoWeatherForecast + "\n"
                  + " Found:\n" + _existingWeatherForecast);
        }
        // Here the key is weatherCurrentItemId at position 1. The column of the same name in
        // WeatherCurrentDatabaseEntity has position 0, which makes it an ordinary column there.
        final HashMap<String, TableInfo.Column> _columnsWeatherCurrentItemDatabaseEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsWeatherCurrentItemDatabaseEntity.put("weatherCurrentItemId", new TableInfo.Column("weatherCurrentItemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrentItemDatabaseEntity.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrentItemDatabaseEntity.put("dt", new TableInfo.Column("dt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCurrentItemDatabaseEntity.put("weather", new TableInfo.Column("weather", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherCurrentItemDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeatherCurrentItemDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherCurrentItemDatabaseEntity = new TableInfo("WeatherCurrentItemDatabaseEntity", _columnsWeatherCurrentItemDatabaseEntity, _foreignKeysWeatherCurrentItemDatabaseEntity, _indicesWeatherCurrentItemDatabaseEntity);
        final TableInfo _existingWeatherCurrentItemDatabaseEntity = TableInfo.read(_db, "WeatherCurrentItemDatabaseEntity");
        if (!_infoWeatherCurrentItemDatabaseEntity.equals(_existingWeatherCurrentItemDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WeatherCurrentItemDatabaseEntity(co.seldarel.squadr.database.entities.weather.WeatherCurrentItemDatabaseEntity).\n"
                  + " Expected:\n" + _infoWeatherCurrentItemDatabaseEntity + "\n"
                  + " Found:\n" + _existingWeatherCurrentItemDatabaseEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsWeatherItemDatabaseEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWeatherItemDatabaseEntity.put("weatherItemId", new TableInfo.Column("weatherItemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull=false for temperature and dt mirrors the DDL. Setting true here without adding
        // NOT NULL to the table would make every open fail validation.
        _columnsWeatherItemDatabaseEntity.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherItemDatabaseEntity.put("dt", new TableInfo.Column("dt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherItemDatabaseEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherItemDatabaseEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherItemDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeatherItemDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherItemDatabaseEntity = new TableInfo("WeatherItemDatabaseEntity", _columnsWeatherItemDatabaseEntity, _foreignKeysWeatherItemDatabaseEntity, _indicesWeatherItemDatabaseEntity);
        final TableInfo _existingWeatherItemDatabaseEntity = TableInfo.read(_db, "WeatherItemDatabaseEntity");
        if (!_infoWeatherItemDatabaseEntity.equals(_existingWeatherItemDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WeatherItemDatabaseEntity(co.seldarel.squadr.database.entities.weather.WeatherItemDatabaseEntity).\n"
                  + " Expected:\n" + _infoWeatherItemDatabaseEntity + "\n"
                  + " Found:\n" + _existingWeatherItemDatabaseEntity);
        }
        // The keys must be latitude and longitude exactly as in the DDL, since the column map is
        // compared by name.
        final HashMap<String, TableInfo.Column> _columnsAirQualityDatabaseEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAirQualityDatabaseEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityDatabaseEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityDatabaseEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityDatabaseEntity.put("forecastRequest", new TableInfo.Column("forecastRequest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityDatabaseEntity.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityDatabaseEntity.put("cachedAt", new TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirQualityDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirQualityDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirQualityDatabaseEntity = new TableInfo("AirQualityDatabaseEntity", _columnsAirQualityDatabaseEntity, _foreignKeysAirQualityDatabaseEntity, _indicesAirQualityDatabaseEntity);
        final TableInfo _existingAirQualityDatabaseEntity = TableInfo.read(_db, "AirQualityDatabaseEntity");
        if (!_infoAirQualityDatabaseEntity.equals(_existingAirQualityDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AirQualityDatabaseEntity(co.seldarel.squadr.database.entities.weather.AirQualityDatabaseEntity).\n"
                  + " Expected:\n" + _infoAirQualityDatabaseEntity + "\n"
                  + " Found:\n" + _existingAirQualityDatabaseEntity);
        }
        // Fifteen entries: the key and dt (2), airQualityComponentId (1), the ten nullable fields
        // api through nh3 (10), and airQualityAQIId with aqi (2). This gives 2 + 1 + 10 + 2 = 15,
        // the map capacity.
        final HashMap<String, TableInfo.Column> _columnsAirQualityItemDatabaseEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsAirQualityItemDatabaseEntity.put("airQualityItemId", new TableInfo.Column("airQualityItemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("dt", new TableInfo.Column("dt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("airQualityComponentId", new TableInfo.Column("airQualityComponentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("api", new TableInfo.Column("api", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("co", new TableInfo.Column("co", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("no", new TableInfo.Column("no", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("no2", new TableInfo.Column("no2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("o3", new TableInfo.Column("o3", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("so2", new TableInfo.Column("so2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("pm2_5", new TableInfo.Column("pm2_5", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("pm10", new TableInfo.Column("pm10", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("nh3", new TableInfo.Column("nh3", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // airQualityAQIId is an ordinary NOT NULL column here, position 0, while it is the key of
        // AirQualityAQIDatabaseEntity.
        _columnsAirQualityItemDatabaseEntity.put("airQualityAQIId", new TableInfo.Column("airQualityAQIId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityItemDatabaseEntity.put("aqi", new TableInfo.Column("aqi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirQualityItemDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirQualityItemDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirQualityItemDatabaseEntity = new TableInfo("AirQualityItemDatabaseEntity", _columnsAirQualityItemDatabaseEntity, _foreignKeysAirQualityItemDatabaseEntity, _indicesAirQualityItemDatabaseEntity);
        final TableInfo _existingAirQualityItemDatabaseEntity = TableInfo.read(_db, "AirQualityItemDatabaseEntity");
        if (!_infoAirQualityItemDatabaseEntity.equals(_existingAirQualityItemDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AirQualityItemDatabaseEntity(co.seldarel.squadr.database.entities.weather.AirQualityItemDatabaseEntity).\n"
                  + " Expected:\n" + _infoAirQualityItemDatabaseEntity + "\n"
                  + " Found:\n" + _existingAirQualityItemDatabaseEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAirQualityAQIDatabaseEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsAirQualityAQIDatabaseEntity.put("airQualityAQIId", new TableInfo.Column("airQualityAQIId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityAQIDatabaseEntity.put("aqi", new TableInfo.Column("aqi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirQualityAQIDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirQualityAQIDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirQualityAQIDatabaseEntity = new TableInfo("AirQualityAQIDatabaseEntity", _columnsAirQualityAQIDatabaseEntity, _foreignKeysAirQualityAQIDatabaseEntity, _indicesAirQualityAQIDatabaseEntity);
        final TableInfo _existingAirQualityAQIDatabaseEntity = TableInfo.read(_db, "AirQualityAQIDatabaseEntity");
        if (!_infoAirQualityAQIDatabaseEntity.equals(_existingAirQualityAQIDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AirQualityAQIDatabaseEntity(co.seldarel.squadr.database.entities.weather.AirQualityAQIDatabaseEntity).\n"
                  + " Expected:\n" + _infoAirQualityAQIDatabaseEntity + "\n"
                  + " Found:\n" + _existingAirQualityAQIDatabaseEntity);
        }
        // Eleven entries: the key at position 1, then api and date as nullable INTEGER and the
        // eight nullable REAL fields co through nh3.
        final HashMap<String, TableInfo.Column> _columnsAirQualityComponentDatabaseEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsAirQualityComponentDatabaseEntity.put("airQualityComponentId", new TableInfo.Column("airQualityComponentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("api", new TableInfo.Column("api", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("co", new TableInfo.Column("co", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("no", new TableInfo.Column("no", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("no2", new TableInfo.Column("no2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("o3", new TableInfo.Column("o3", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("so2", new TableInfo.Column("so2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("pm2_5", new TableInfo.Column("pm2_5", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("pm10", new TableInfo.Column("pm10", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirQualityComponentDatabaseEntity.put("nh3", new TableInfo.Column("nh3", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirQualityComponentDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirQualityComponentDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirQualityComponentDatabaseEntity = new TableInfo("AirQualityComponentDatabaseEntity", _columnsAirQualityComponentDatabaseEntity, _foreignKeysAirQualityComponentDatabaseEntity, _indicesAirQualityComponentDatabaseEntity);
        final TableInfo _existingAirQualityComponentDatabaseEntity = TableInfo.read(_db, "AirQualityComponentDatabaseEntity");
        if (!_infoAirQualityComponentDatabaseEntity.equals(_existingAirQualityComponentDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AirQualityComponentDatabaseEntity(co.seldarel.squadr.database.entities.weather.AirQualityComponentDatabaseEntity).\n"
                  + " Expected:\n" + _infoAirQualityComponentDatabaseEntity + "\n"
                  + " Found:\n" + _existingAirQualityComponentDatabaseEntity);
        }
        // Reached only after all eight tables have matched; a successful result needs no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "18348d83a0dc84c7187f36c4ffdc2d51", "ef0bdd32a10c216facd96c18c0fe4f17");
    // The file name comes from configuration.name, and _openCallback becomes the callback, so the
    // delegate above receives the create, upgrade and open events for that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the helper implementation; this method only
    // supplies the settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The shadow-table and view maps are empty because createAllTables defines no FTS tables or
  // views. The eight names are the tables whose writes notify observers, and they must stay in
  // step with createAllTables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WeatherCurrentDatabaseEntity","WeatherForecastDatabaseEntity","WeatherCurrentItemDatabaseEntity","WeatherItemDatabaseEntity","AirQualityDatabaseEntity","AirQualityItemDatabaseEntity","AirQualityAQIDatabaseEntity","AirQualityComponentDatabaseEntity");
  }

  // Deletes every row from all eight tables in one transaction, then checkpoints the log and
  // vacuums the file.
  @Override
  public void clearAllTables() {
    // Blocks use on the main thread, unless the configuration allows it, because the deletes, the
    // checkpoint and VACUUM are all blocking work.
    super.assertNotMainThread();
    // Requesting the writable handle can open the file, which runs the delegate's create or open
    // callbacks first on a first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begin, success and end all go through the base class. If any DELETE throws,
      // setTransactionSuccessful is skipped, so either all eight deletes commit or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WeatherCurrentDatabaseEntity`");
      _db.execSQL("DELETE FROM `WeatherForecastDatabaseEntity`");
      _db.execSQL("DELETE FROM `WeatherCurrentItemDatabaseEntity`");
      _db.execSQL("DELETE FROM `WeatherItemDatabaseEntity`");
      _db.execSQL("DELETE FROM `AirQualityDatabaseEntity`");
      _db.execSQL("DELETE FROM `AirQualityItemDatabaseEntity`");
      _db.execSQL("DELETE FROM `AirQualityAQIDatabaseEntity`");
      _db.execSQL("DELETE FROM `AirQualityComponentDatabaseEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE fails, so the transaction is always ended and the checkpoint and
      // VACUUM below run on that path too.
      super.endTransaction();
      // wal_checkpoint(FULL) copies the write-ahead log back into the main file. The returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this call is nested in an outer
      // transaction, endTransaction leaves that one open, so the vacuum is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Keyed by DAO interface, each value is the list of converter classes that the DAO's
  // implementation reports through its static getRequiredConverters.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeatherDAO.class, WeatherDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AirQualityDAO.class, AirQualityDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Creates the DAO on the first call and returns the same instance afterwards. The unlocked check
  // keeps later calls cheap, and the second check inside the lock stops two threads that both saw
  // null from building two instances.
  @Override
  public WeatherDAO weatherDao() {
    if (_weatherDAO != null) {
      return _weatherDAO;
    } else {
      // Locks on the database object itself, the same monitor airQualityDao uses, so first-time
      // creation of the two DAOs is serialized.
      synchronized(this) {
        if(_weatherDAO == null) {
          _weatherDAO = new WeatherDAO_Impl(this);
        }
        // Returning from inside the lock hands back the instance this thread or a competing thread
        // just stored.
        return _weatherDAO;
      }
    }
  }

  @Override
  public AirQualityDAO airQualityDao() {
    // Same double-checked pattern as weatherDao, so exactly one AirQualityDAO_Impl exists per
    // database.
    if (_airQualityDAO != null) {
      return _airQualityDAO;
    } else {
      synchronized(this) {
        if(_airQualityDAO == null) {
          // The new instance receives this database, the same one whose open helper and tracker
          // were set up above.
          _airQualityDAO = new AirQualityDAO_Impl(this);
        }
        return _airQualityDAO;
      }
    }
  }
}
