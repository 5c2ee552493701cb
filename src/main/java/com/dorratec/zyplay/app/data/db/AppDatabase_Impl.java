/*
 * Builds, checks and empties the app's local SQLite schema through Room, and hands out the
 * data-access objects that read and write it. createOpenHelper plugs a RoomOpenHelper delegate
 * into the configured SQLiteOpenHelper factory. Room then calls back into that delegate to build
 * tables for a new file, drop them on a destructive upgrade, record the open connection and start
 * change tracking, and compare each table with its expected shape when the schema must be checked.
 * createInvalidationTracker names the tables observers can follow, and clearAllTables empties them
 * in one transaction. Each DAO getter builds its implementation lazily under a lock on this
 * instance and caches it in a volatile field.
 */
package com.dorratec.zyplay.app.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import device.ActivationDao;
import device.ActivationDaoImpl;
import dao.DeviceDao;
import dao.DeviceDao_Impl;
import app.data.dao.CamAlbumDao;
import dao.CamAlbumDao_Impl;
import app.data.dao.PelmeFenDao;
import dao.CameraBrandDao_Impl;
import app.data.dao.CameraDao;
import app.data.dao.CameraDaoImpl;
import app.data.dao.FocusPresetDao;
import app.data.dao.FocusPresetDaoImpl;
import app.data.dao.FocusTlDao;
import app.data.dao.FocusTlDaoImpl;
import app.data.dao.PanoramaPresetDao;
import app.data.dao.PanoramaPresetDaoImpl;
import app.data.dao.PhoneInfoDao;
import app.data.dao.PhoneInfoDaoImpl;
import app.data.dao.RegionalRestrictionsDao;
import app.data.dao.RegionalRestrictionsDaoImpl;
import app.data.dao.SplashAdDao;
import dao.SplashAdDao_Impl;
import app.data.dao.TimeLapsePresetDao;
import dao.TimeLapsePresetDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, with sixteen tables at schema version 18 and eleven DAOs
 * that are built on first use. The same table list appears in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. A table added or removed has to
 * change in all five places.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once by its getter below. volatile lets the getter's
   * first, unlocked read see a DAO that another thread has fully built. The double-checked pattern
   * in the getters depends on this. Without it, a thread could see the reference before the
   * constructor's writes to the object were visible.
   */
  public volatile FocusTlDao focusTlDao;

  public volatile PhoneInfoDao phoneInfoDao;

  public volatile TimeLapsePresetDao timeLapsePresetDao;

  public volatile SplashAdDao splashAdDao;

  /**
   * Holds a CameraBrandDao_Impl, because getPelmeFenDao builds that class for the PelmeFenDao
   * interface. Queries made through PelmeFenDao therefore run in CameraBrandDao_Impl.
   */
  public volatile PelmeFenDao pelmeFenDao;

  public volatile PanoramaPresetDao panoramaPresetDao;

  public volatile FocusPresetDao focusPresetDao;

  public volatile CameraDao cameraDao;

  public volatile CamAlbumDao camAlbumDao;

  /**
   * ActivationDao and ActivationDaoImpl are imported from the device package, and DeviceDao from
   * the dao package, rather than from app.data.dao like most DAOs here. Moving either package
   * means changing those imports.
   */
  public volatile ActivationDao activationDao;

  public volatile DeviceDao deviceDao;

  public volatile RegionalRestrictionsDao regionalRestrictionsDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for every connection. The configuration
   * supplies the context, database name and helper factory. The anonymous delegate holds all
   * knowledge of the schema, and RoomOpenHelper decides when each of its methods runs. The helper
   * it returns has not yet opened the file. Opening happens on the first getWritableDatabase or
   * getReadableDatabase call.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 18 is the schema version. When the file's stored version differs, RoomOpenHelper runs the
    // Migrations given on the builder. If none covers the gap and destructive fallback is enabled,
    // it calls dropAllTables and then createAllTables. If neither applies, opening throws. Raising
    // this number therefore needs a matching Migration or fallback, or every older install fails
    // to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      // Runs for a brand-new file before onCreate notifies callbacks, and again right after
      // dropAllTables during a destructive migration. IF NOT EXISTS stops a statement from failing
      // when its table already exists, but it never changes an existing table whose columns
      // differ; onValidateSchema reports that case. Every column list here must match the
      // TableInfo built for the same table in onValidateSchema, or even a fresh install fails its
      // own check.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // FocusTl is keyed by wayPointsList, not by name. Two rows with the same waypoint text and
        // different names cannot both exist, while two rows with the same name and different
        // waypoints can. Both columns are NOT NULL, so every row must hold a non-null string in
        // each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FocusTl` (`name` TEXT NOT NULL, `wayPointsList` TEXT NOT NULL, PRIMARY KEY(`wayPointsList`))");
        // AUTOINCREMENT makes SQLite record the highest id ever issued in sqlite_sequence. A new
        // phone_info row therefore gets an id above every earlier one, even after rows are
        // deleted. brand, marketingName, model and support are required. deviceId and camera may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phone_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT NOT NULL, `marketingName` TEXT NOT NULL, `model` TEXT NOT NULL, `deviceId` TEXT, `camera` TEXT, `support` INTEGER NOT NULL)");
        // Uses the same wayPointsList key as FocusTl, so a time-lapse preset whose waypoints match
        // an existing row collides on the primary key. shutterInterval, shutterSpeed, duration,
        // saveMode and deviceType are all nullable TEXT, so even numeric-looking settings reach
        // the DAO as strings or null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeLapsePresetEntity` (`name` TEXT NOT NULL, `wayPointsList` TEXT NOT NULL, `shutterInterval` TEXT, `shutterSpeed` TEXT, `duration` TEXT, `saveMode` TEXT, `deviceType` TEXT, PRIMARY KEY(`wayPointsList`))");
        // SplashAd has no AUTOINCREMENT, so each row's id comes from the caller. watchId,
        // isWatched and watchTime are nullable INTEGERs here, while the same names are NOT NULL in
        // SplashAdWatch. A SplashAd row can therefore exist with no watch data. refId, type,
        // period, startUnix, endUnix, isVideo and isAutoDisappear must always have values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SplashAd` (`id` INTEGER NOT NULL, `code` TEXT, `text` TEXT, `image` TEXT, `url` TEXT, `refType` TEXT, `refId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `period` INTEGER NOT NULL, `region` TEXT, `startAt` TEXT, `endAt` TEXT, `startUnix` INTEGER NOT NULL, `endUnix` INTEGER NOT NULL, `filePath` TEXT, `isVideo` INTEGER NOT NULL, `isAutoDisappear` INTEGER NOT NULL, `lang` TEXT, `watchId` INTEGER, `isWatched` INTEGER, `watchTime` INTEGER, PRIMARY KEY(`id`))");
        // SplashAdWatch is keyed by watchId alone, so each watchId has at most one row, and all
        // three columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SplashAdWatch` (`watchId` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `watchTime` INTEGER NOT NULL, PRIMARY KEY(`watchId`))");
        // Every AppDeviceInfo column except id is nullable TEXT. That includes longitude, latitude
        // and serial_num, so coordinates are kept as strings and any field may be missing. id is
        // AUTOINCREMENT like phone_info.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDeviceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` TEXT, `phoneid` TEXT, `model` TEXT, `deviceid` TEXT, `bts` TEXT, `ets` TEXT, `longitude` TEXT, `latitude` TEXT, `serial_num` TEXT)");
        // Panorama presets share the wayPointsList primary key used by the other preset tables.
        // numHor and numVer are NOT NULL INTEGERs, so each row holds both. shutterInterval and
        // deviceType may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PanoramaPresetEntity` (`name` TEXT NOT NULL, `wayPointsList` TEXT NOT NULL, `shutterInterval` TEXT, `numHor` INTEGER NOT NULL, `numVer` INTEGER NOT NULL, `deviceType` TEXT, PRIMARY KEY(`wayPointsList`))");
        // The smallest preset table. name and wayPointsList are required, wayPointsList alone is
        // the key, and only deviceType may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FocusPresetEntity` (`name` TEXT NOT NULL, `wayPointsList` TEXT NOT NULL, `deviceType` TEXT, PRIMARY KEY(`wayPointsList`))");
        // PelmeFen and the CameraMode table below have the same sixteen columns, with the same
        // types and nullability; only the table name differs. The caller supplies id. status is
        // the only required value outside the key. DxOMarkScore, launchPrice, launchDate and the
        // other measures are all nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PelmeFen` (`id` INTEGER NOT NULL, `img` TEXT, `brand` TEXT, `model` TEXT, `lenses` TEXT, `createAt` TEXT, `updateAt` TEXT, `launchPrice` TEXT, `launchDate` TEXT, `DxOMarkScore` TEXT, `sharpness` TEXT, `distortion` TEXT, `vignetting` TEXT, `transmission` TEXT, `chrAberration` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Has the same shape as PelmeFen, but the two are separate tables with separate TableInfo
        // checks. Changing a column in one leaves the other as it is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CameraMode` (`id` INTEGER NOT NULL, `img` TEXT, `brand` TEXT, `model` TEXT, `lenses` TEXT, `createAt` TEXT, `updateAt` TEXT, `launchPrice` TEXT, `launchDate` TEXT, `DxOMarkScore` TEXT, `sharpness` TEXT, `distortion` TEXT, `vignetting` TEXT, `transmission` TEXT, `chrAberration` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every REAL and INTEGER column in this table is NOT NULL; only the TEXT columns accept
        // null. status is TEXT here but INTEGER in PelmeFen, CameraMode and CameraSupport.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CameraLense` (`id` INTEGER NOT NULL, `ac` REAL NOT NULL, `ac_ranking` INTEGER NOT NULL, `autofocus` TEXT, `brand` TEXT, `brandSensor` TEXT, `chapo` TEXT, `distorsion` REAL NOT NULL, `distorsion_ranking` INTEGER NOT NULL, `effmpix` REAL NOT NULL, `effmpix_ranking` INTEGER NOT NULL, `global` REAL NOT NULL, `global_ranking` INTEGER NOT NULL, `lenseId` TEXT, `idCamera` TEXT, `idLen` INTEGER NOT NULL, `image` TEXT, `launchDate` TEXT, `launchDateGraph` TEXT, `lens_type` TEXT, `lens_zoom` TEXT, `lensrange` TEXT, `link` TEXT, `linkReview` TEXT, `macro` TEXT, `maxApertureAtMinFocal` REAL NOT NULL, `mountType` TEXT, `mountedOn` TEXT, `mountedOnLink` TEXT, `name` TEXT, `pixelDepth` REAL NOT NULL, `price` INTEGER NOT NULL, `priceSensor` INTEGER NOT NULL, `sensorformat` TEXT, `sensorraw` REAL NOT NULL, `status` TEXT, `tstop` REAL NOT NULL, `tstop_ranking` INTEGER NOT NULL, `type` TEXT, `vignetting` REAL NOT NULL, `vignetting_ranking` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `year` TEXT, `zoomfactor` TEXT, `isDel` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // CameraSupport requires two integers, status and type, and keeps everything else as
        // nullable TEXT. pelmeFen and lense are plain TEXT columns with no foreign key. No table
        // in this schema declares a foreign key, so SQLite enforces no links between tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CameraSupport` (`id` INTEGER NOT NULL, `cameraModel` TEXT, `productModel` TEXT, `lang` TEXT, `createAt` TEXT, `updateAt` TEXT, `supportDetail` TEXT, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pelmeFen` TEXT, `productTitle` TEXT, `lense` TEXT, PRIMARY KEY(`id`))");
        // CameraCheckResult is keyed by the param string, so each distinct param has at most one
        // row. createAt is a required INTEGER, and idList is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CameraCheckResult` (`param` TEXT NOT NULL, `createAt` INTEGER NOT NULL, `idList` TEXT, PRIMARY KEY(`param`))");
        // cam_album uses a caller-supplied TEXT id as its primary key. state is a required INTEGER
        // and progress a required REAL, so every entry carries both. path is the only column that
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cam_album` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT, `state` INTEGER NOT NULL, `progress` REAL NOT NULL, PRIMARY KEY(`id`))");
        // The id is auto-incremented like phone_info, so activation rows keep rising ids across
        // deletes. userId, deviceModel, isVisitor and isActivationDataSendSuccess are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activation_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `account` TEXT, `serialNum` TEXT, `deviceModel` INTEGER NOT NULL, `deviceName` TEXT, `appVersion` TEXT, `longitude` TEXT, `latitude` TEXT, `activeCode` TEXT, `activeAt` TEXT, `activeStatus` TEXT, `isVisitor` INTEGER NOT NULL, `ex` TEXT, `deviceModelName` TEXT, `deviceVersion` TEXT, `isActivationDataSendSuccess` INTEGER NOT NULL)");
        // isRestrictions is the only required value besides the key. deviceName and deviceSn may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `regional_restrictions_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceName` TEXT, `deviceSn` TEXT, `isRestrictions` INTEGER NOT NULL)");
        // The unique index makes SQLite reject a second row with the same non-null deviceSn.
        // SQLite treats NULLs as distinct in a unique index, so any number of rows with a null
        // deviceSn can coexist. onValidateSchema expects this exact index name, uniqueness and
        // column, so renaming it here alone makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_regional_restrictions_info_deviceSn` ON `regional_restrictions_info` (`deviceSn`)");
        // room_master_table holds the identity hash that Room reads on open to confirm the file
        // was built for this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row. Running createAllTables again
        // after a destructive migration therefore overwrites the hash instead of adding a second
        // row. The stored string must equal the identity hash passed to RoomOpenHelper below; if
        // the file holds a different value, opening the database throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5beab904952dacd2376acb61f6df4651')");
      }

      // RoomOpenHelper calls this when the stored version differs from 18, no Migration covers the
      // gap and destructive fallback is enabled; createAllTables follows at once. DROP TABLE IF
      // EXISTS keeps it working when a table is already gone. All rows are lost. room_master_table
      // is not dropped here, and createAllTables replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `FocusTl`");
        _db.execSQL("DROP TABLE IF EXISTS `phone_info`");
        _db.execSQL("DROP TABLE IF EXISTS `TimeLapsePresetEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SplashAd`");
        _db.execSQL("DROP TABLE IF EXISTS `SplashAdWatch`");
        _db.execSQL("DROP TABLE IF EXISTS `AppDeviceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `PanoramaPresetEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FocusPresetEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PelmeFen`");
        _db.execSQL("DROP TABLE IF EXISTS `CameraMode`");
        _db.execSQL("DROP TABLE IF EXISTS `CameraLense`");
        _db.execSQL("DROP TABLE IF EXISTS `CameraSupport`");
        _db.execSQL("DROP TABLE IF EXISTS `CameraCheckResult`");
        _db.execSQL("DROP TABLE IF EXISTS `cam_album`");
        _db.execSQL("DROP TABLE IF EXISTS `activation_data`");
        _db.execSQL("DROP TABLE IF EXISTS `regional_restrictions_info`");
        // Callbacks learn of the destructive migration only after every table has been dropped and
        // before createAllTables rebuilds them, so at this point they see no app tables. The null
        // check covers a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so each registered callback sees the complete,
      // empty schema and may seed rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the RoomDatabase base class so that its transaction and
        // query helpers use it from here on. It is set first so that the tracker setup and the
        // callbacks that follow already find it in place.
        mDatabase = _db;
        // Prepares the invalidation tracker's bookkeeping on this connection, so that later writes
        // to the tables named in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, once the connection is recorded and the tracker is set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any Migration. It removes Room's FTS content-sync triggers so a migration can
      // alter tables without them firing. This schema has no FTS tables, which matches the empty
      // shadow-table map in createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after migrations, because this schema has no FTS triggers or views
      // to rebuild.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo, reads the real one from the file with
      // TableInfo.read, and compares the two. The first mismatch returns an invalid result whose
      // message shows both, and RoomOpenHelper turns that into an exception. Tables after a
      // failing one are not checked. Only a full pass returns a valid result. Any change to a
      // CREATE statement above needs the matching Column entries here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFocusTl = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, declared type, not-null flag, position in the primary key,
        // default value and origin. Position is 0 for a non-key column and 1 for the only column
        // of a single-column key. For FocusTl, name is TEXT, not null and position 0, while
        // wayPointsList on the next line is the key at position 1.
        _columnsFocusTl.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusTl.put("wayPointsList", new TableInfo.Column("wayPointsList", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so both sets are empty. An index that a
        // migration adds to FocusTl would appear in the table read from the file and make the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFocusTl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFocusTl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFocusTl = new TableInfo("FocusTl", _columnsFocusTl, _foreignKeysFocusTl, _indicesFocusTl);
        // TableInfo.read asks SQLite for the table's columns, foreign keys and indices. For a
        // table that does not exist it finds no columns, so the comparison fails rather than
        // throwing here.
        final TableInfo _existingFocusTl = TableInfo.read(_db, "FocusTl");
        if (!_infoFocusTl.equals(_existingFocusTl)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions. This lets the resulting error show which table no longer matches and
          // how.
          return new RoomOpenHelper.ValidationResult(false, "FocusTl(com.dorratec.zyplay.app.data.db.entities.FocusTl).\n"
                  + " Expected:\n" + _infoFocusTl + "\n"
                  + " Found:\n" + _existingFocusTl);
        }
        // id is the key at position 1. TableInfo describes a column only by type, nullability and
        // key position, so the AUTOINCREMENT in the CREATE statement is not part of this check.
        // deviceId and camera are the nullable columns.
        final HashMap<String, TableInfo.Column> _columnsPhoneInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsPhoneInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneInfo.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneInfo.put("marketingName", new TableInfo.Column("marketingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneInfo.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneInfo.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneInfo.put("camera", new TableInfo.Column("camera", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneInfo.put("support", new TableInfo.Column("support", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneInfo = new TableInfo("phone_info", _columnsPhoneInfo, _foreignKeysPhoneInfo, _indicesPhoneInfo);
        final TableInfo _existingPhoneInfo = TableInfo.read(_db, "phone_info");
        if (!_infoPhoneInfo.equals(_existingPhoneInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "phone_info(com.dorratec.zyplay.app.data.db.entities.PhoneInfo).\n"
                  + " Expected:\n" + _infoPhoneInfo + "\n"
                  + " Found:\n" + _existingPhoneInfo);
        }
        // Seven columns: name and wayPointsList as required TEXT, with wayPointsList as the key,
        // followed by five nullable TEXT settings.
        final HashMap<String, TableInfo.Column> _columnsTimeLapsePresetEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsTimeLapsePresetEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapsePresetEntity.put("wayPointsList", new TableInfo.Column("wayPointsList", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapsePresetEntity.put("shutterInterval", new TableInfo.Column("shutterInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapsePresetEntity.put("shutterSpeed", new TableInfo.Column("shutterSpeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapsePresetEntity.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapsePresetEntity.put("saveMode", new TableInfo.Column("saveMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeLapsePresetEntity.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeLapsePresetEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeLapsePresetEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeLapsePresetEntity = new TableInfo("TimeLapsePresetEntity", _columnsTimeLapsePresetEntity, _foreignKeysTimeLapsePresetEntity, _indicesTimeLapsePresetEntity);
        final TableInfo _existingTimeLapsePresetEntity = TableInfo.read(_db, "TimeLapsePresetEntity");
        if (!_infoTimeLapsePresetEntity.equals(_existingTimeLapsePresetEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeLapsePresetEntity(com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity).\n"
                  + " Expected:\n" + _infoTimeLapsePresetEntity + "\n"
                  + " Found:\n" + _existingTimeLapsePresetEntity);
        }
        // The map is sized for SplashAd's 21 columns. The capacity only affects allocation,
        // because a HashMap grows as needed and validation ignores it.
        final HashMap<String, TableInfo.Column> _columnsSplashAd = new HashMap<String, TableInfo.Column>(21);
        _columnsSplashAd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("refType", new TableInfo.Column("refType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("refId", new TableInfo.Column("refId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("startAt", new TableInfo.Column("startAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("endAt", new TableInfo.Column("endAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("startUnix", new TableInfo.Column("startUnix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("endUnix", new TableInfo.Column("endUnix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("isAutoDisappear", new TableInfo.Column("isAutoDisappear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three watch columns are expected nullable here, matching the SplashAd CREATE
        // statement, while SplashAdWatch below expects the same names to be not null.
        _columnsSplashAd.put("watchId", new TableInfo.Column("watchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAd.put("watchTime", new TableInfo.Column("watchTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplashAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplashAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplashAd = new TableInfo("SplashAd", _columnsSplashAd, _foreignKeysSplashAd, _indicesSplashAd);
        final TableInfo _existingSplashAd = TableInfo.read(_db, "SplashAd");
        if (!_infoSplashAd.equals(_existingSplashAd)) {
          return new RoomOpenHelper.ValidationResult(false, "SplashAd(com.dorratec.zyplay.app.data.db.entities.SplashAd).\n"
                  + " Expected:\n" + _infoSplashAd + "\n"
                  + " Found:\n" + _existingSplashAd);
        }
        // All three SplashAdWatch columns are not null, and watchId is the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsSplashAdWatch = new HashMap<String, TableInfo.Column>(3);
        _columnsSplashAdWatch.put("watchId", new TableInfo.Column("watchId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAdWatch.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashAdWatch.put("watchTime", new TableInfo.Column("watchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplashAdWatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplashAdWatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplashAdWatch = new TableInfo("SplashAdWatch", _columnsSplashAdWatch, _foreignKeysSplashAdWatch, _indicesSplashAdWatch);
        final TableInfo _existingSplashAdWatch = TableInfo.read(_db, "SplashAdWatch");
        if (!_infoSplashAdWatch.equals(_existingSplashAdWatch)) {
          return new RoomOpenHelper.ValidationResult(false, "SplashAdWatch(com.dorratec.zyplay.app.data.db.entities.SplashAdWatch).\n"
                  + " Expected:\n" + _infoSplashAdWatch + "\n"
                  + " Found:\n" + _existingSplashAdWatch);
        }
        // Ten columns, all nullable TEXT except the id key, matching the AppDeviceInfo statement.
        final HashMap<String, TableInfo.Column> _columnsAppDeviceInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsAppDeviceInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDeviceInfo.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDeviceInfo.put("phoneid", new TableInfo.Column("phoneid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDeviceInfo.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDeviceInfo.put("deviceid", new TableInfo.Column("deviceid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDeviceInfo.put("bts", new TableInfo.Column("bts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDeviceInfo.put("ets", new TableInfo.Column("ets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDeviceInfo.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDeviceInfo.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDeviceInfo.put("serial_num", new TableInfo.Column("serial_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDeviceInfo = new TableInfo("AppDeviceInfo", _columnsAppDeviceInfo, _foreignKeysAppDeviceInfo, _indicesAppDeviceInfo);
        final TableInfo _existingAppDeviceInfo = TableInfo.read(_db, "AppDeviceInfo");
        if (!_infoAppDeviceInfo.equals(_existingAppDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "AppDeviceInfo(com.dorratec.zyplay.app.data.db.entities.AppDeviceInfo).\n"
                  + " Expected:\n" + _infoAppDeviceInfo + "\n"
                  + " Found:\n" + _existingAppDeviceInfo);
        }
        // numHor and numVer are the two not-null INTEGER checks in this table, and the key is
        // still wayPointsList.
        final HashMap<String, TableInfo.Column> _columnsPanoramaPresetEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPanoramaPresetEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanoramaPresetEntity.put("wayPointsList", new TableInfo.Column("wayPointsList", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanoramaPresetEntity.put("shutterInterval", new TableInfo.Column("shutterInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanoramaPresetEntity.put("numHor", new TableInfo.Column("numHor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanoramaPresetEntity.put("numVer", new TableInfo.Column("numVer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPanoramaPresetEntity.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanoramaPresetEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPanoramaPresetEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPanoramaPresetEntity = new TableInfo("PanoramaPresetEntity", _columnsPanoramaPresetEntity, _foreignKeysPanoramaPresetEntity, _indicesPanoramaPresetEntity);
        final TableInfo _existingPanoramaPresetEntity = TableInfo.read(_db, "PanoramaPresetEntity");
        if (!_infoPanoramaPresetEntity.equals(_existingPanoramaPresetEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PanoramaPresetEntity(com.dorratec.zyplay.app.data.db.entities.PanoramaPresetEntity).\n"
                  + " Expected:\n" + _infoPanoramaPresetEntity + "\n"
                  + " Found:\n" + _existingPanoramaPresetEntity);
        }
        // Three columns: required name, required key wayPointsList and nullable deviceType.
        final HashMap<String, TableInfo.Column> _columnsFocusPresetEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFocusPresetEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusPresetEntity.put("wayPointsList", new TableInfo.Column("wayPointsList", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusPresetEntity.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFocusPresetEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFocusPresetEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFocusPresetEntity = new TableInfo("FocusPresetEntity", _columnsFocusPresetEntity, _foreignKeysFocusPresetEntity, _indicesFocusPresetEntity);
        final TableInfo _existingFocusPresetEntity = TableInfo.read(_db, "FocusPresetEntity");
        if (!_infoFocusPresetEntity.equals(_existingFocusPresetEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FocusPresetEntity(com.dorratec.zyplay.app.data.db.entities.FocusPresetEntity).\n"
                  + " Expected:\n" + _infoFocusPresetEntity + "\n"
                  + " Found:\n" + _existingFocusPresetEntity);
        }
        // PelmeFen and CameraMode build equal column maps; only the table name and the entity
        // class in the message differ. Keeping the two tables alike means changing both CREATE
        // statements and both maps together.
        final HashMap<String, TableInfo.Column> _columnsPelmeFen = new HashMap<String, TableInfo.Column>(16);
        _columnsPelmeFen.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("lenses", new TableInfo.Column("lenses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("updateAt", new TableInfo.Column("updateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("launchPrice", new TableInfo.Column("launchPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("launchDate", new TableInfo.Column("launchDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("DxOMarkScore", new TableInfo.Column("DxOMarkScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("sharpness", new TableInfo.Column("sharpness", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("distortion", new TableInfo.Column("distortion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("vignetting", new TableInfo.Column("vignetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("transmission", new TableInfo.Column("transmission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("chrAberration", new TableInfo.Column("chrAberration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelmeFen.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPelmeFen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPelmeFen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPelmeFen = new TableInfo("PelmeFen", _columnsPelmeFen, _foreignKeysPelmeFen, _indicesPelmeFen);
        final TableInfo _existingPelmeFen = TableInfo.read(_db, "PelmeFen");
        if (!_infoPelmeFen.equals(_existingPelmeFen)) {
          return new RoomOpenHelper.ValidationResult(false, "PelmeFen(com.dorratec.zyplay.app.data.db.entities.PelmeFen).\n"
                  + " Expected:\n" + _infoPelmeFen + "\n"
                  + " Found:\n" + _existingPelmeFen);
        }
        // Same sixteen expectations as PelmeFen, compared against the CameraMode table in the
        // file.
        final HashMap<String, TableInfo.Column> _columnsCameraMode = new HashMap<String, TableInfo.Column>(16);
        _columnsCameraMode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("lenses", new TableInfo.Column("lenses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("updateAt", new TableInfo.Column("updateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("launchPrice", new TableInfo.Column("launchPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("launchDate", new TableInfo.Column("launchDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("DxOMarkScore", new TableInfo.Column("DxOMarkScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("sharpness", new TableInfo.Column("sharpness", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("distortion", new TableInfo.Column("distortion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("vignetting", new TableInfo.Column("vignetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("transmission", new TableInfo.Column("transmission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("chrAberration", new TableInfo.Column("chrAberration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraMode.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameraMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCameraMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCameraMode = new TableInfo("CameraMode", _columnsCameraMode, _foreignKeysCameraMode, _indicesCameraMode);
        final TableInfo _existingCameraMode = TableInfo.read(_db, "CameraMode");
        if (!_infoCameraMode.equals(_existingCameraMode)) {
          return new RoomOpenHelper.ValidationResult(false, "CameraMode(com.dorratec.zyplay.app.data.db.entities.CameraMode).\n"
                  + " Expected:\n" + _infoCameraMode + "\n"
                  + " Found:\n" + _existingCameraMode);
        }
        // Sized for CameraLense's 45 columns, the widest table here. A single wrong type or
        // not-null flag among them fails the whole table and stops all later checks.
        final HashMap<String, TableInfo.Column> _columnsCameraLense = new HashMap<String, TableInfo.Column>(45);
        _columnsCameraLense.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("ac", new TableInfo.Column("ac", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("ac_ranking", new TableInfo.Column("ac_ranking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("autofocus", new TableInfo.Column("autofocus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("brandSensor", new TableInfo.Column("brandSensor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("chapo", new TableInfo.Column("chapo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("distorsion", new TableInfo.Column("distorsion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("distorsion_ranking", new TableInfo.Column("distorsion_ranking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("effmpix", new TableInfo.Column("effmpix", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("effmpix_ranking", new TableInfo.Column("effmpix_ranking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("global", new TableInfo.Column("global", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("global_ranking", new TableInfo.Column("global_ranking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("lenseId", new TableInfo.Column("lenseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("idCamera", new TableInfo.Column("idCamera", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("idLen", new TableInfo.Column("idLen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("launchDate", new TableInfo.Column("launchDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("launchDateGraph", new TableInfo.Column("launchDateGraph", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("lens_type", new TableInfo.Column("lens_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("lens_zoom", new TableInfo.Column("lens_zoom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("lensrange", new TableInfo.Column("lensrange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("linkReview", new TableInfo.Column("linkReview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("macro", new TableInfo.Column("macro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("maxApertureAtMinFocal", new TableInfo.Column("maxApertureAtMinFocal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("mountType", new TableInfo.Column("mountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("mountedOn", new TableInfo.Column("mountedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("mountedOnLink", new TableInfo.Column("mountedOnLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("pixelDepth", new TableInfo.Column("pixelDepth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("priceSensor", new TableInfo.Column("priceSensor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("sensorformat", new TableInfo.Column("sensorformat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("sensorraw", new TableInfo.Column("sensorraw", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected TEXT and nullable, as in the CameraLense statement. Copying the INTEGER NOT
        // NULL status definition from the neighbouring tables would fail validation against files
        // created by createAllTables.
        _columnsCameraLense.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("tstop", new TableInfo.Column("tstop", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("tstop_ranking", new TableInfo.Column("tstop_ranking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("vignetting", new TableInfo.Column("vignetting", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("vignetting_ranking", new TableInfo.Column("vignetting_ranking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("zoomfactor", new TableInfo.Column("zoomfactor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraLense.put("isDel", new TableInfo.Column("isDel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameraLense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCameraLense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCameraLense = new TableInfo("CameraLense", _columnsCameraLense, _foreignKeysCameraLense, _indicesCameraLense);
        final TableInfo _existingCameraLense = TableInfo.read(_db, "CameraLense");
        if (!_infoCameraLense.equals(_existingCameraLense)) {
          return new RoomOpenHelper.ValidationResult(false, "CameraLense(com.dorratec.zyplay.app.data.db.entities.CameraLense).\n"
                  + " Expected:\n" + _infoCameraLense + "\n"
                  + " Found:\n" + _existingCameraLense);
        }
        // Twelve CameraSupport columns. status and type are the only not-null non-key checks.
        final HashMap<String, TableInfo.Column> _columnsCameraSupport = new HashMap<String, TableInfo.Column>(12);
        _columnsCameraSupport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("cameraModel", new TableInfo.Column("cameraModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("productModel", new TableInfo.Column("productModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("updateAt", new TableInfo.Column("updateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("supportDetail", new TableInfo.Column("supportDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("pelmeFen", new TableInfo.Column("pelmeFen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("productTitle", new TableInfo.Column("productTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraSupport.put("lense", new TableInfo.Column("lense", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameraSupport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCameraSupport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCameraSupport = new TableInfo("CameraSupport", _columnsCameraSupport, _foreignKeysCameraSupport, _indicesCameraSupport);
        final TableInfo _existingCameraSupport = TableInfo.read(_db, "CameraSupport");
        if (!_infoCameraSupport.equals(_existingCameraSupport)) {
          return new RoomOpenHelper.ValidationResult(false, "CameraSupport(com.dorratec.zyplay.app.data.db.entities.CameraSupport).\n"
                  + " Expected:\n" + _infoCameraSupport + "\n"
                  + " Found:\n" + _existingCameraSupport);
        }
        // The key is the TEXT column param at position 1. createAt is a not-null INTEGER, so no
        // row can be stored without it.
        final HashMap<String, TableInfo.Column> _columnsCameraCheckResult = new HashMap<String, TableInfo.Column>(3);
        _columnsCameraCheckResult.put("param", new TableInfo.Column("param", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraCheckResult.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameraCheckResult.put("idList", new TableInfo.Column("idList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameraCheckResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCameraCheckResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCameraCheckResult = new TableInfo("CameraCheckResult", _columnsCameraCheckResult, _foreignKeysCameraCheckResult, _indicesCameraCheckResult);
        final TableInfo _existingCameraCheckResult = TableInfo.read(_db, "CameraCheckResult");
        if (!_infoCameraCheckResult.equals(_existingCameraCheckResult)) {
          return new RoomOpenHelper.ValidationResult(false, "CameraCheckResult(com.dorratec.zyplay.app.data.db.entities.CameraCheckResult).\n"
                  + " Expected:\n" + _infoCameraCheckResult + "\n"
                  + " Found:\n" + _existingCameraCheckResult);
        }
        final HashMap<String, TableInfo.Column> _columnsCamAlbum = new HashMap<String, TableInfo.Column>(7);
        // The cam_album key is TEXT, unlike the INTEGER ids of most other tables. The key's type
        // must stay TEXT both here and in the CREATE statement.
        _columnsCamAlbum.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamAlbum.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamAlbum.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamAlbum.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamAlbum.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamAlbum.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCamAlbum.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCamAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCamAlbum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCamAlbum = new TableInfo("cam_album", _columnsCamAlbum, _foreignKeysCamAlbum, _indicesCamAlbum);
        final TableInfo _existingCamAlbum = TableInfo.read(_db, "cam_album");
        if (!_infoCamAlbum.equals(_existingCamAlbum)) {
          return new RoomOpenHelper.ValidationResult(false, "cam_album(com.dorratec.zyplay.app.data.db.entities.CamAlbum).\n"
                  + " Expected:\n" + _infoCamAlbum + "\n"
                  + " Found:\n" + _existingCamAlbum);
        }
        // Seventeen activation_data columns. id, userId, deviceModel, isVisitor and
        // isActivationDataSendSuccess are the not-null INTEGERs, and every other column is
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsActivationData = new HashMap<String, TableInfo.Column>(17);
        _columnsActivationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("serialNum", new TableInfo.Column("serialNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("deviceModel", new TableInfo.Column("deviceModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("activeCode", new TableInfo.Column("activeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("activeAt", new TableInfo.Column("activeAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("activeStatus", new TableInfo.Column("activeStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("isVisitor", new TableInfo.Column("isVisitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("ex", new TableInfo.Column("ex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("deviceModelName", new TableInfo.Column("deviceModelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("deviceVersion", new TableInfo.Column("deviceVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivationData.put("isActivationDataSendSuccess", new TableInfo.Column("isActivationDataSendSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivationData = new TableInfo("activation_data", _columnsActivationData, _foreignKeysActivationData, _indicesActivationData);
        final TableInfo _existingActivationData = TableInfo.read(_db, "activation_data");
        if (!_infoActivationData.equals(_existingActivationData)) {
          return new RoomOpenHelper.ValidationResult(false, "activation_data(com.dorratec.zyplay.app.data.db.entities.ActivationData).\n"
                  + " Expected:\n" + _infoActivationData + "\n"
                  + " Found:\n" + _existingActivationData);
        }
        // Four columns. isRestrictions is the only not-null column besides the id key.
        final HashMap<String, TableInfo.Column> _columnsRegionalRestrictionsInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsRegionalRestrictionsInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionalRestrictionsInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionalRestrictionsInfo.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegionalRestrictionsInfo.put("isRestrictions", new TableInfo.Column("isRestrictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionalRestrictionsInfo = new HashSet<TableInfo.ForeignKey>(0);
        // This is the only table with an expected index, so its set is sized 1.
        final HashSet<TableInfo.Index> _indicesRegionalRestrictionsInfo = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. All four must match what
        // SQLite reports for the index created in createAllTables, and ASC is the order that index
        // gets by default.
        _indicesRegionalRestrictionsInfo.add(new TableInfo.Index("index_regional_restrictions_info_deviceSn", true, Arrays.asList("deviceSn"), Arrays.asList("ASC")));
        final TableInfo _infoRegionalRestrictionsInfo = new TableInfo("regional_restrictions_info", _columnsRegionalRestrictionsInfo, _foreignKeysRegionalRestrictionsInfo, _indicesRegionalRestrictionsInfo);
        final TableInfo _existingRegionalRestrictionsInfo = TableInfo.read(_db, "regional_restrictions_info");
        if (!_infoRegionalRestrictionsInfo.equals(_existingRegionalRestrictionsInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "regional_restrictions_info(com.dorratec.zyplay.app.data.db.entities.RegionalRestrictionsInfo).\n"
                  + " Expected:\n" + _infoRegionalRestrictionsInfo + "\n"
                  + " Found:\n" + _existingRegionalRestrictionsInfo);
        }
        // Reached only when every table matched. A valid result needs no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5beab904952dacd2376acb61f6df4651", "c599013db55be68110e672d77587cd45");
    // The two strings given to RoomOpenHelper above are the identity hash, which must equal the
    // value written to room_master_table, and a legacy hash that Room also accepts when checking a
    // file. This config binds the callback to the database name from the builder, and a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder and defaults to the framework SQLite factory. The helper
    // is returned unopened, and Room opens it on first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes observable queries can follow. These are SQL table names such
   * as phone_info and cam_album, not entity class names. Both maps are empty because the schema
   * has no FTS shadow tables and no views. A table added to the schema but left out of this list
   * is not tracked.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FocusTl","phone_info","TimeLapsePresetEntity","SplashAd","SplashAdWatch","AppDeviceInfo","PanoramaPresetEntity","FocusPresetEntity","PelmeFen","CameraMode","CameraLense","CameraSupport","CameraCheckResult","cam_album","activation_data","regional_restrictions_info");
  }

  /**
   * Deletes every row from each table in one transaction and keeps the tables themselves. It must
   * run off the main thread, because assertNotMainThread throws there unless main-thread queries
   * were allowed on the builder. DELETE does not reset the AUTOINCREMENT counters in
   * sqlite_sequence, so phone_info, AppDeviceInfo and regional_restrictions_info keep numbering
   * above their old maximum.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // getWritableDatabase opens the file if needed, which can run creation or migration before any
    // row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base-class transaction is used instead of calling _db directly so that Room's
      // invalidation tracker takes part in it. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every deletion made so far, leaving all tables as
      // they were.
      super.beginTransaction();
      // Tables are emptied in the order they are created. With no foreign keys, the order does not
      // change the result.
      _db.execSQL("DELETE FROM `FocusTl`");
      _db.execSQL("DELETE FROM `phone_info`");
      _db.execSQL("DELETE FROM `TimeLapsePresetEntity`");
      _db.execSQL("DELETE FROM `SplashAd`");
      _db.execSQL("DELETE FROM `SplashAdWatch`");
      _db.execSQL("DELETE FROM `AppDeviceInfo`");
      _db.execSQL("DELETE FROM `PanoramaPresetEntity`");
      _db.execSQL("DELETE FROM `FocusPresetEntity`");
      _db.execSQL("DELETE FROM `PelmeFen`");
      _db.execSQL("DELETE FROM `CameraMode`");
      _db.execSQL("DELETE FROM `CameraLense`");
      _db.execSQL("DELETE FROM `CameraSupport`");
      _db.execSQL("DELETE FROM `CameraCheckResult`");
      _db.execSQL("DELETE FROM `cam_album`");
      _db.execSQL("DELETE FROM `activation_data`");
      _db.execSQL("DELETE FROM `regional_restrictions_info`");
      // Marks the deletions for commit. It is the last step inside try, so a failure in any DELETE
      // leaves the transaction unmarked.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. When this was the outermost transaction, it also lets the
      // invalidation tracker report the cleared tables to observers.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. It therefore runs only when clearAllTables was
      // not called within an outer transaction, and then rebuilds the file to release the freed
      // space. Inside an outer transaction the rows are still removed, but the file keeps its
      // size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No auto-migration uses a spec class, so the empty set tells Room the builder does not need to
   * supply one.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Declares no auto-migrations. Upgrading from an older version therefore relies on Migration
   * objects given to the builder, or on destructive fallback through dropAllTables and
   * createAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Maps each DAO interface to the type converter classes it needs. Every list is empty, so none
   * of these DAOs needs a converter supplied through the builder. The keys are the interfaces, not
   * their implementation classes.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FocusTlDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PhoneInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimeLapsePresetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SplashAdDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PelmeFenDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PanoramaPresetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FocusPresetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CameraDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CamAlbumDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ActivationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DeviceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RegionalRestrictionsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO once it exists.
   * Otherwise the lock on this database is taken, the field is checked again in case another
   * thread built it meanwhile, and only then is a FocusTlDaoImpl created. Every caller therefore
   * gets the same instance, and construction happens at most once.
   */
  @Override
  public FocusTlDao getFocusTlDao() {
    if (focusTlDao != null) {
      return focusTlDao;
    } else {
      // Every getter locks on this same object, so first calls to different getters briefly wait
      // for one another. Once a field is set, calls to its getter no longer take the lock.
      synchronized(this) {
        // The second check stops two threads that both saw null from each building a DAO and
        // overwriting the other's.
        if(focusTlDao == null) {
          focusTlDao = new FocusTlDaoImpl(this);
        }
        // Returning inside the synchronized block hands back whichever instance won, whether this
        // thread created it or another thread did first.
        return focusTlDao;
      }
    }
  }

  /**
   * Same pattern as getFocusTlDao, caching a PhoneInfoDaoImpl bound to this database.
   */
  @Override
  public PhoneInfoDao getPhoneInfoDao() {
    if (phoneInfoDao != null) {
      return phoneInfoDao;
    } else {
      synchronized(this) {
        if(phoneInfoDao == null) {
          phoneInfoDao = new PhoneInfoDaoImpl(this);
        }
        return phoneInfoDao;
      }
    }
  }

  /**
   * Same pattern, caching a TimeLapsePresetDao_Impl. The class name uses an underscore, unlike
   * FocusTlDaoImpl.
   */
  @Override
  public TimeLapsePresetDao getTimeLapsePresetDao() {
    if (timeLapsePresetDao != null) {
      return timeLapsePresetDao;
    } else {
      synchronized(this) {
        if(timeLapsePresetDao == null) {
          timeLapsePresetDao = new TimeLapsePresetDao_Impl(this);
        }
        return timeLapsePresetDao;
      }
    }
  }

  /**
   * Same pattern, caching a SplashAdDao_Impl from the dao package.
   */
  @Override
  public SplashAdDao getSplashAdDao() {
    if (splashAdDao != null) {
      return splashAdDao;
    } else {
      synchronized(this) {
        if(splashAdDao == null) {
          splashAdDao = new SplashAdDao_Impl(this);
        }
        return splashAdDao;
      }
    }
  }

  /**
   * Same pattern. The PelmeFenDao interface is served by a CameraBrandDao_Impl, so that class is
   * where this DAO's queries run.
   */
  @Override
  public PelmeFenDao getPelmeFenDao() {
    if (pelmeFenDao != null) {
      return pelmeFenDao;
    } else {
      synchronized(this) {
        if(pelmeFenDao == null) {
          pelmeFenDao = new CameraBrandDao_Impl(this);
        }
        return pelmeFenDao;
      }
    }
  }

  /**
   * Same pattern, caching a PanoramaPresetDaoImpl.
   */
  @Override
  public PanoramaPresetDao getPanoramaPresetDao() {
    if (panoramaPresetDao != null) {
      return panoramaPresetDao;
    } else {
      synchronized(this) {
        if(panoramaPresetDao == null) {
          panoramaPresetDao = new PanoramaPresetDaoImpl(this);
        }
        return panoramaPresetDao;
      }
    }
  }

  /**
   * Same pattern, caching a FocusPresetDaoImpl.
   */
  @Override
  public FocusPresetDao getFocusPresetDao() {
    if (focusPresetDao != null) {
      return focusPresetDao;
    } else {
      synchronized(this) {
        if(focusPresetDao == null) {
          focusPresetDao = new FocusPresetDaoImpl(this);
        }
        return focusPresetDao;
      }
    }
  }

  /**
   * Same pattern, caching a CameraDaoImpl.
   */
  @Override
  public CameraDao getCameraDao() {
    if (cameraDao != null) {
      return cameraDao;
    } else {
      synchronized(this) {
        if(cameraDao == null) {
          cameraDao = new CameraDaoImpl(this);
        }
        return cameraDao;
      }
    }
  }

  /**
   * Same pattern, caching a CamAlbumDao_Impl from the dao package, while the CamAlbumDao interface
   * comes from app.data.dao.
   */
  @Override
  public CamAlbumDao getCamAlbumDao() {
    if (camAlbumDao != null) {
      return camAlbumDao;
    } else {
      synchronized(this) {
        if(camAlbumDao == null) {
          camAlbumDao = new CamAlbumDao_Impl(this);
        }
        return camAlbumDao;
      }
    }
  }

  /**
   * Same pattern, caching a DeviceDao_Impl. Both DeviceDao and its implementation come from the
   * dao package.
   */
  @Override
  public DeviceDao getDeviceDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new DeviceDao_Impl(this);
        }
        return deviceDao;
      }
    }
  }

  /**
   * Same pattern, caching an ActivationDaoImpl from the device package.
   */
  @Override
  public ActivationDao getActivationDao() {
    if (activationDao != null) {
      return activationDao;
    } else {
      synchronized(this) {
        if(activationDao == null) {
          activationDao = new ActivationDaoImpl(this);
        }
        return activationDao;
      }
    }
  }

  /**
   * Same pattern, caching a RegionalRestrictionsDaoImpl. It is the last lazily built DAO and
   * shares the same lock as the others.
   */
  @Override
  public RegionalRestrictionsDao getRegionalRestrictionsDao() {
    if (regionalRestrictionsDao != null) {
      return regionalRestrictionsDao;
    } else {
      synchronized(this) {
        if(regionalRestrictionsDao == null) {
          regionalRestrictionsDao = new RegionalRestrictionsDaoImpl(this);
        }
        return regionalRestrictionsDao;
      }
    }
  }
}
