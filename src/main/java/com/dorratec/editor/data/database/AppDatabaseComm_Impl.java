/*
 * Builds, checks and clears the SQLite schema behind AppDatabaseComm with Room, and hands out one
 * lazily created DAO of each kind. createOpenHelper wires a RoomOpenHelper delegate that creates
 * the seven tables on a new database, drops them on destructive migration, turns on foreign keys
 * on every open and compares each live table to the expected layout when Room asks. The five DAO
 * getters pass this database object to their DAO constructors and cache each result in a volatile
 * field under double-checked locking. The same seven table names appear in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table added
 * to or removed from the schema needs a matching change in each of those places.
 */
package com.dorratec.editor.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao2.FileDao;
import app.data.dao2.FileDaoImpl;
import app.data.dao2.TemplateDao;
import app.data.dao2.TemplateDaoImpl;
import app.data.dao2.TemplateGlobalDao;
import app.data.dao2.TemplateGlobalDaoImpl;
import app.data.dao2.TemplateStickerDao;
import app.data.dao2.TemplateStickerDaoImpl;
import app.data.dao2.TemplateVideoDao;
import app.data.dao2.TemplateVideoDaoImpl;
import sql.RoomSqlExecutor;

/**
 * Overrides the abstract DAO accessors of AppDatabaseComm and the RoomDatabase hooks; Room's base
 * class calls createOpenHelper, createInvalidationTracker and the migration hooks itself, so
 * application code normally uses only the DAO getters and clearAllTables.
 */
@SuppressWarnings("unchecked")
public final class AppDatabaseComm_Impl extends AppDatabaseComm {
  /**
   * Cache for the TemplateDao built by templateDao(); null until the first call, and volatile so a
   * thread that reads it outside the lock sees a fully constructed instance.
   */
  public volatile TemplateDao templateDataDao;

  /**
   * Cache for the FileDao instance that fileDao() creates and returns; null until the first call.
   */
  public volatile FileDao templateGlobalDao;

  /**
   * Cache for the TemplateGlobalDao instance that templateGlobalDao() creates and returns; null
   * until the first call.
   */
  public volatile TemplateGlobalDao templateStickerDao;

  /**
   * Cache for the TemplateStickerDao instance that templateStickerDao() creates and returns; null
   * until the first call.
   */
  public volatile TemplateStickerDao templateVideoDao;

  /**
   * Cache for the TemplateVideoDao instance that templateVideoDao() creates and returns; null
   * until the first call.
   */
  public volatile TemplateVideoDao templateFileRelationDao;

  /**
   * Builds the open helper Room uses for every connection: a RoomOpenHelper callback that owns
   * schema creation, validation and open-time setup, wrapped by the SQLite helper that the
   * configuration's factory produces.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1; the first string after it is the identity hash
    // that createAllTables also writes into room_master_table, so the two copies must stay
    // identical or an existing database will fail Room's identity check on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only for a database that has no tables yet; every statement uses IF NOT EXISTS, so a
      // partial rerun does not fail on objects that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // TemplateData is created first because TemplateGlobal and TemplateSticker declare foreign
        // keys to its id with CASCADE on update and delete, so removing a template also removes
        // those rows; each child table gets a tempId index in the same batch.
        RoomSqlExecutor.executeAll(_db, "CREATE TABLE IF NOT EXISTS `TemplateData` (`id` INTEGER NOT NULL, `titleZh` TEXT, `titleTw` TEXT, `titleEn` TEXT, `coverUrl` TEXT, `videoUrl` TEXT, `videoTime` REAL NOT NULL, `videoCount` INTEGER NOT NULL, `videoRatio` TEXT, `resSize` INTEGER NOT NULL, `templateType` INTEGER NOT NULL, `downloadFinished` INTEGER NOT NULL, `downloadTimestamp` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `TemplateGlobal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tempId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timebase` INTEGER NOT NULL, `filter_enable` INTEGER NOT NULL, `filter_name` TEXT, `isFilterLocalSource` INTEGER NOT NULL, `filter_strength` REAL NOT NULL, `rotate_enable` INTEGER NOT NULL, `rotate_rotate` INTEGER NOT NULL, `render` TEXT, `effect_enable` INTEGER NOT NULL, `effect_saturation` REAL NOT NULL, `effect_contrast` REAL NOT NULL, `effect_temperature` REAL NOT NULL, `effect_hue` REAL NOT NULL, `effect_exposure` REAL NOT NULL, `music_start_time` REAL NOT NULL, `music_end_time` REAL NOT NULL, `music_timebase` INTEGER NOT NULL, `music_volume` REAL NOT NULL, `music_mute` INTEGER NOT NULL, `music_name` TEXT, `isMusicLocalSource` INTEGER NOT NULL, FOREIGN KEY(`tempId`) REFERENCES `TemplateData`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_TemplateGlobal_tempId` ON `TemplateGlobal` (`tempId`)", "CREATE TABLE IF NOT EXISTS `TemplateSticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tempId` INTEGER NOT NULL, `startTime` REAL NOT NULL, `endTime` REAL NOT NULL, `angle` REAL NOT NULL, `center` TEXT, `type` TEXT, `scale` REAL NOT NULL, `text_font_size` REAL NOT NULL, `text_font_name` TEXT, `text_text_color` TEXT, `text_text` TEXT, `image_name` TEXT, `gif_name` TEXT, `isLocalSource` INTEGER NOT NULL, FOREIGN KEY(`tempId`) REFERENCES `TemplateData`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Continues the batch with the TemplateSticker index, then TemplateVideo, which also
        // cascades from TemplateData, and TemplateDataResult, which has no foreign key and is
        // keyed by its TEXT pageType.
        RoomSqlExecutor.executeAll(_db, "CREATE INDEX IF NOT EXISTS `index_TemplateSticker_tempId` ON `TemplateSticker` (`tempId`)", "CREATE TABLE IF NOT EXISTS `TemplateVideo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tempId` INTEGER NOT NULL, `timebase` INTEGER NOT NULL, `start_time` REAL NOT NULL, `end_time` REAL NOT NULL, `duration` REAL NOT NULL, `mute` INTEGER NOT NULL, `volume` REAL NOT NULL, `rate` REAL NOT NULL, `rotate_enable` INTEGER NOT NULL, `rotate_rotate` INTEGER NOT NULL, `filter_enable` INTEGER NOT NULL, `filter_name` TEXT, `isFilterLocalSource` INTEGER NOT NULL, `filter_strength` REAL NOT NULL, `effect_enable` INTEGER NOT NULL, `effect_saturation` REAL NOT NULL, `effect_contrast` REAL NOT NULL, `effect_temperature` REAL NOT NULL, `effect_hue` REAL NOT NULL, `effect_exposure` REAL NOT NULL, `transition_name` TEXT, `transition_duration` INTEGER NOT NULL, `transition_timebase` INTEGER NOT NULL, FOREIGN KEY(`tempId`) REFERENCES `TemplateData`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_TemplateVideo_tempId` ON `TemplateVideo` (`tempId`)", "CREATE TABLE IF NOT EXISTS `TemplateDataResult` (`pageType` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `idList` TEXT, PRIMARY KEY(`pageType`))");
        // FileData is created before TemplateFileRelation because the relation table references
        // both FileData.hash and TemplateData.id, with a composite primary key on tempId and
        // fileHash plus a separate index on each column.
        RoomSqlExecutor.executeAll(_db, "CREATE TABLE IF NOT EXISTS `FileData` (`hash` TEXT NOT NULL, `name` TEXT, `category` TEXT, `type` TEXT, `size` INTEGER NOT NULL, `url` TEXT, `path` TEXT, PRIMARY KEY(`hash`))", "CREATE TABLE IF NOT EXISTS `TemplateFileRelation` (`tempId` INTEGER NOT NULL, `fileHash` INTEGER NOT NULL, PRIMARY KEY(`tempId`, `fileHash`), FOREIGN KEY(`tempId`) REFERENCES `TemplateData`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`fileHash`) REFERENCES `FileData`(`hash`) ON UPDATE CASCADE ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_TemplateFileRelation_tempId` ON `TemplateFileRelation` (`tempId`)", "CREATE INDEX IF NOT EXISTS `index_TemplateFileRelation_fileHash` ON `TemplateFileRelation` (`fileHash`)");
        // Adds a unique index over the same two columns as the relation table's primary key;
        // onValidateSchema expects exactly this index, so dropping it would make validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TemplateFileRelation_tempId_fileHash` ON `TemplateFileRelation` (`tempId`, `fileHash`)");
        // room_master_table holds Room's record of which schema the file was created with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps a single row, so re-running
        // creation overwrites the stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4e9b713bda4e31bbb1e8c44aec60ce6')");
      }

      // Called when Room recreates the schema destructively; tables are dropped by name with IF
      // EXISTS, so a table already missing is skipped rather than raising an error.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        RoomSqlExecutor.executeAll(_db, "DROP TABLE IF EXISTS `TemplateData`", "DROP TABLE IF EXISTS `TemplateGlobal`", "DROP TABLE IF EXISTS `TemplateSticker`", "DROP TABLE IF EXISTS `TemplateVideo`");
        _db.execSQL("DROP TABLE IF EXISTS `TemplateDataResult`");
        _db.execSQL("DROP TABLE IF EXISTS `FileData`");
        _db.execSQL("DROP TABLE IF EXISTS `TemplateFileRelation`");
        // mCallbacks is null when no callbacks were registered on the database builder; after the
        // drops each registered callback is told through onDestructiveMigration that its data is
        // gone.
        if (mCallbacks != null) {
          // The size is read once before the loop, so callbacks are visited in registration order
          // from index 0 to the count taken at the start.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards the new-database event to registered callbacks; the tables themselves are
      // built by createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as dropAllTables: with no registered callbacks nothing runs.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration; the order matters because callbacks in
      // the loop below should see a connection that is already tracked and enforcing foreign keys.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class field so later base-class calls use this
        // connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables named in createInvalidationTracker before any
        // callback can issue queries or writes on the connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears full-text search sync triggers before any migration runs; the shadow table map in
      // createInvalidationTracker is empty, so this schema declares no full-text tables of its
      // own.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is re-created after migration, which fits a schema with no full-text sync triggers
      // to restore.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected layout of each table with the one read from the live database, in
      // the order TemplateData, TemplateGlobal, TemplateSticker, TemplateVideo,
      // TemplateDataResult, FileData, TemplateFileRelation; the first mismatch is returned and
      // later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 13 matches the thirteen columns put below; each Column takes name, SQL type,
        // not-null flag, primary key position (0 when not part of the key), default value and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsTemplateData = new HashMap<String, TableInfo.Column>(13);
        // For example id is INTEGER, not null and primary key position 1, matching PRIMARY
        // KEY(`id`) in createAllTables; the TEXT columns are nullable with position 0.
        _columnsTemplateData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("titleZh", new TableInfo.Column("titleZh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("titleTw", new TableInfo.Column("titleTw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("titleEn", new TableInfo.Column("titleEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("videoTime", new TableInfo.Column("videoTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("videoCount", new TableInfo.Column("videoCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("videoRatio", new TableInfo.Column("videoRatio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("resSize", new TableInfo.Column("resSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("templateType", new TableInfo.Column("templateType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("downloadFinished", new TableInfo.Column("downloadFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateData.put("downloadTimestamp", new TableInfo.Column("downloadTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TemplateData has no foreign keys and no indices, so both expected sets stay empty and
        // any extra index on the live table would cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateData = new TableInfo("TemplateData", _columnsTemplateData, _foreignKeysTemplateData, _indicesTemplateData);
        // TableInfo.read builds the same structure from the live table, so equality covers
        // columns, foreign keys and indices together.
        final TableInfo _existingTemplateData = TableInfo.read(_db, "TemplateData");
        // A failed result carries both the expected and the found layout in its message, naming
        // the entity class, so the log shows exactly which column or index differs.
        if (!_infoTemplateData.equals(_existingTemplateData)) {
          return new RoomOpenHelper.ValidationResult(false, "TemplateData(com.dorratec.editor.data.database.model.TemplateData).\n"
                  + " Expected:\n" + _infoTemplateData + "\n"
                  + " Found:\n" + _existingTemplateData);
        }
        // TemplateGlobal has twenty-four columns; id is the autoincrement key at position 1 and
        // the REAL and INTEGER columns are all declared not null, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTemplateGlobal = new HashMap<String, TableInfo.Column>(24);
        _columnsTemplateGlobal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("tempId", new TableInfo.Column("tempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("timebase", new TableInfo.Column("timebase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("filter_enable", new TableInfo.Column("filter_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("filter_name", new TableInfo.Column("filter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("isFilterLocalSource", new TableInfo.Column("isFilterLocalSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("filter_strength", new TableInfo.Column("filter_strength", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("rotate_enable", new TableInfo.Column("rotate_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("rotate_rotate", new TableInfo.Column("rotate_rotate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("render", new TableInfo.Column("render", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("effect_enable", new TableInfo.Column("effect_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("effect_saturation", new TableInfo.Column("effect_saturation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("effect_contrast", new TableInfo.Column("effect_contrast", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("effect_temperature", new TableInfo.Column("effect_temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("effect_hue", new TableInfo.Column("effect_hue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("effect_exposure", new TableInfo.Column("effect_exposure", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("music_start_time", new TableInfo.Column("music_start_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("music_end_time", new TableInfo.Column("music_end_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("music_timebase", new TableInfo.Column("music_timebase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("music_volume", new TableInfo.Column("music_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("music_mute", new TableInfo.Column("music_mute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("music_name", new TableInfo.Column("music_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateGlobal.put("isMusicLocalSource", new TableInfo.Column("isMusicLocalSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateGlobal = new HashSet<TableInfo.ForeignKey>(1);
        // Describes the tempId to TemplateData.id link with CASCADE for both delete and update;
        // changing either action in createAllTables without changing it here breaks validation.
        _foreignKeysTemplateGlobal.add(new TableInfo.ForeignKey("TemplateData", "CASCADE", "CASCADE", Arrays.asList("tempId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTemplateGlobal = new HashSet<TableInfo.Index>(1);
        // Expected non-unique index on tempId in ascending order; its name must match the one
        // created in createAllTables, since the index name is part of the comparison.
        _indicesTemplateGlobal.add(new TableInfo.Index("index_TemplateGlobal_tempId", false, Arrays.asList("tempId"), Arrays.asList("ASC")));
        final TableInfo _infoTemplateGlobal = new TableInfo("TemplateGlobal", _columnsTemplateGlobal, _foreignKeysTemplateGlobal, _indicesTemplateGlobal);
        final TableInfo _existingTemplateGlobal = TableInfo.read(_db, "TemplateGlobal");
        if (!_infoTemplateGlobal.equals(_existingTemplateGlobal)) {
          return new RoomOpenHelper.ValidationResult(false, "TemplateGlobal(com.dorratec.editor.data.database.model.TemplateGlobal).\n"
                  + " Expected:\n" + _infoTemplateGlobal + "\n"
                  + " Found:\n" + _existingTemplateGlobal);
        }
        // TemplateSticker, fifteen columns; text, image and gif fields are nullable TEXT, while
        // timing, angle, scale and font size are not-null REAL.
        final HashMap<String, TableInfo.Column> _columnsTemplateSticker = new HashMap<String, TableInfo.Column>(15);
        _columnsTemplateSticker.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("tempId", new TableInfo.Column("tempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("startTime", new TableInfo.Column("startTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("endTime", new TableInfo.Column("endTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("angle", new TableInfo.Column("angle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("center", new TableInfo.Column("center", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("text_font_size", new TableInfo.Column("text_font_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("text_font_name", new TableInfo.Column("text_font_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("text_text_color", new TableInfo.Column("text_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("text_text", new TableInfo.Column("text_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("image_name", new TableInfo.Column("image_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("gif_name", new TableInfo.Column("gif_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateSticker.put("isLocalSource", new TableInfo.Column("isLocalSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateSticker = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascading link to TemplateData as the other child tables.
        _foreignKeysTemplateSticker.add(new TableInfo.ForeignKey("TemplateData", "CASCADE", "CASCADE", Arrays.asList("tempId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTemplateSticker = new HashSet<TableInfo.Index>(1);
        _indicesTemplateSticker.add(new TableInfo.Index("index_TemplateSticker_tempId", false, Arrays.asList("tempId"), Arrays.asList("ASC")));
        final TableInfo _infoTemplateSticker = new TableInfo("TemplateSticker", _columnsTemplateSticker, _foreignKeysTemplateSticker, _indicesTemplateSticker);
        final TableInfo _existingTemplateSticker = TableInfo.read(_db, "TemplateSticker");
        if (!_infoTemplateSticker.equals(_existingTemplateSticker)) {
          return new RoomOpenHelper.ValidationResult(false, "TemplateSticker(com.dorratec.editor.data.database.model.TemplateSticker).\n"
                  + " Expected:\n" + _infoTemplateSticker + "\n"
                  + " Found:\n" + _existingTemplateSticker);
        }
        // TemplateVideo, twenty-four columns; unlike TemplateGlobal its duration is REAL, so the
        // expected type must be kept per table rather than shared.
        final HashMap<String, TableInfo.Column> _columnsTemplateVideo = new HashMap<String, TableInfo.Column>(24);
        _columnsTemplateVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("tempId", new TableInfo.Column("tempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("timebase", new TableInfo.Column("timebase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("start_time", new TableInfo.Column("start_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("end_time", new TableInfo.Column("end_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("mute", new TableInfo.Column("mute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("rotate_enable", new TableInfo.Column("rotate_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("rotate_rotate", new TableInfo.Column("rotate_rotate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("filter_enable", new TableInfo.Column("filter_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("filter_name", new TableInfo.Column("filter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("isFilterLocalSource", new TableInfo.Column("isFilterLocalSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("filter_strength", new TableInfo.Column("filter_strength", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("effect_enable", new TableInfo.Column("effect_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("effect_saturation", new TableInfo.Column("effect_saturation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("effect_contrast", new TableInfo.Column("effect_contrast", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("effect_temperature", new TableInfo.Column("effect_temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("effect_hue", new TableInfo.Column("effect_hue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("effect_exposure", new TableInfo.Column("effect_exposure", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("transition_name", new TableInfo.Column("transition_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("transition_duration", new TableInfo.Column("transition_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateVideo.put("transition_timebase", new TableInfo.Column("transition_timebase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateVideo = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascading link to TemplateData as the other child tables.
        _foreignKeysTemplateVideo.add(new TableInfo.ForeignKey("TemplateData", "CASCADE", "CASCADE", Arrays.asList("tempId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTemplateVideo = new HashSet<TableInfo.Index>(1);
        _indicesTemplateVideo.add(new TableInfo.Index("index_TemplateVideo_tempId", false, Arrays.asList("tempId"), Arrays.asList("ASC")));
        final TableInfo _infoTemplateVideo = new TableInfo("TemplateVideo", _columnsTemplateVideo, _foreignKeysTemplateVideo, _indicesTemplateVideo);
        final TableInfo _existingTemplateVideo = TableInfo.read(_db, "TemplateVideo");
        if (!_infoTemplateVideo.equals(_existingTemplateVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "TemplateVideo(com.dorratec.editor.data.database.model.TemplateVideo).\n"
                  + " Expected:\n" + _infoTemplateVideo + "\n"
                  + " Found:\n" + _existingTemplateVideo);
        }
        // TemplateDataResult is keyed by pageType, a not-null TEXT at primary key position 1, and
        // has no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTemplateDataResult = new HashMap<String, TableInfo.Column>(4);
        _columnsTemplateDataResult.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDataResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDataResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDataResult.put("idList", new TableInfo.Column("idList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateDataResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateDataResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateDataResult = new TableInfo("TemplateDataResult", _columnsTemplateDataResult, _foreignKeysTemplateDataResult, _indicesTemplateDataResult);
        final TableInfo _existingTemplateDataResult = TableInfo.read(_db, "TemplateDataResult");
        if (!_infoTemplateDataResult.equals(_existingTemplateDataResult)) {
          return new RoomOpenHelper.ValidationResult(false, "TemplateDataResult(com.dorratec.editor.data.database.model.TemplateDataResult).\n"
                  + " Expected:\n" + _infoTemplateDataResult + "\n"
                  + " Found:\n" + _existingTemplateDataResult);
        }
        // FileData is keyed by hash, a not-null TEXT at position 1; size is the only other
        // not-null column.
        final HashMap<String, TableInfo.Column> _columnsFileData = new HashMap<String, TableInfo.Column>(7);
        _columnsFileData.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileData.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileData.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileData.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileData.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileData.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileData = new TableInfo("FileData", _columnsFileData, _foreignKeysFileData, _indicesFileData);
        final TableInfo _existingFileData = TableInfo.read(_db, "FileData");
        if (!_infoFileData.equals(_existingFileData)) {
          return new RoomOpenHelper.ValidationResult(false, "FileData(com.dorratec.editor.data.database.model.FileData).\n"
                  + " Expected:\n" + _infoFileData + "\n"
                  + " Found:\n" + _existingFileData);
        }
        // The composite key is encoded by positions: tempId is 1 and fileHash is 2, matching
        // PRIMARY KEY(`tempId`, `fileHash`); swapping the positions would fail validation even
        // though the columns are the same.
        final HashMap<String, TableInfo.Column> _columnsTemplateFileRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsTemplateFileRelation.put("tempId", new TableInfo.Column("tempId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateFileRelation.put("fileHash", new TableInfo.Column("fileHash", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Two expected foreign keys, one to TemplateData.id and one to FileData.hash, both
        // cascading on delete and update.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateFileRelation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTemplateFileRelation.add(new TableInfo.ForeignKey("TemplateData", "CASCADE", "CASCADE", Arrays.asList("tempId"), Arrays.asList("id")));
        _foreignKeysTemplateFileRelation.add(new TableInfo.ForeignKey("FileData", "CASCADE", "CASCADE", Arrays.asList("fileHash"), Arrays.asList("hash")));
        // Three expected indices: one per key column plus the unique pair index created separately
        // in createAllTables.
        final HashSet<TableInfo.Index> _indicesTemplateFileRelation = new HashSet<TableInfo.Index>(3);
        _indicesTemplateFileRelation.add(new TableInfo.Index("index_TemplateFileRelation_tempId", false, Arrays.asList("tempId"), Arrays.asList("ASC")));
        _indicesTemplateFileRelation.add(new TableInfo.Index("index_TemplateFileRelation_fileHash", false, Arrays.asList("fileHash"), Arrays.asList("ASC")));
        // The true flag marks this index unique, with both columns in ascending order.
        _indicesTemplateFileRelation.add(new TableInfo.Index("index_TemplateFileRelation_tempId_fileHash", true, Arrays.asList("tempId", "fileHash"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTemplateFileRelation = new TableInfo("TemplateFileRelation", _columnsTemplateFileRelation, _foreignKeysTemplateFileRelation, _indicesTemplateFileRelation);
        final TableInfo _existingTemplateFileRelation = TableInfo.read(_db, "TemplateFileRelation");
        if (!_infoTemplateFileRelation.equals(_existingTemplateFileRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "TemplateFileRelation(com.dorratec.editor.data.database.model.TemplateFileRelation).\n"
                  + " Expected:\n" + _infoTemplateFileRelation + "\n"
                  + " Found:\n" + _existingTemplateFileRelation);
        }
        // Reached only when every one of the seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f4e9b713bda4e31bbb1e8c44aec60ce6", "3f85fcd33e3217e018427212424afa5b");
    // The helper is named after configuration.name, the database file name, which Room leaves null
    // for an in-memory database, and uses the RoomOpenHelper above as its lifecycle callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The concrete helper comes from the factory in the configuration, so the SQLite
    // implementation in use is chosen by whoever built that configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the seven tables whose writes Room reports to observers, so queries observing any of
   * them are re-run after a change.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text shadow tables and no views depend on these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TemplateData","TemplateGlobal","TemplateSticker","TemplateVideo","TemplateDataResult","FileData","TemplateFileRelation");
  }

  /**
   * Empties every table in one transaction, then reclaims disk space; assertNotMainThread stops it
   * from running on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs the deletes in a transaction so either all tables are emptied or, if a statement
      // throws, none are.
      super.beginTransaction();
      // Defers foreign key checks until commit, so the deletes can run in any order without a
      // check failing partway through, for example removing TemplateData rows before the
      // TemplateFileRelation rows that point at them.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // TemplateData goes first; with foreign keys on, its CASCADE rules also remove matching
      // child rows, and the later deletes clear anything left.
      _db.execSQL("DELETE FROM `TemplateData`");
      _db.execSQL("DELETE FROM `TemplateGlobal`");
      _db.execSQL("DELETE FROM `TemplateSticker`");
      _db.execSQL("DELETE FROM `TemplateVideo`");
      _db.execSQL("DELETE FROM `TemplateDataResult`");
      _db.execSQL("DELETE FROM `FileData`");
      _db.execSQL("DELETE FROM `TemplateFileRelation`");
      // Marks the transaction for commit; if any delete threw, this is skipped and endTransaction
      // rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths, committing only when setTransactionSuccessful was
      // reached.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main database file; the returned
      // cursor is closed at once since only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when the caller had an outer transaction open
      // the space reclaim is skipped and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each of the five DAO interfaces to an empty list, telling Room none of them needs a type
   * converter.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TemplateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FileDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TemplateGlobalDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TemplateStickerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TemplateVideoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set: the database declares no auto-migration specs.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list: no automatic migrations are registered.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Lazily creates the TemplateDao once and returns that same instance afterwards.
   */
  @Override
  public TemplateDao templateDao() {
    // Fast path without locking once the volatile field is set.
    if (templateDataDao != null) {
      return templateDataDao;
    } else {
      // Locks on the database object, which all five DAO getters share, so concurrent first calls
      // to different getters also wait for each other.
      synchronized(this) {
        // Rechecks inside the lock: if two threads both saw null, the first builds the DAO and the
        // second, entering afterwards, finds it set and returns the same instance instead of
        // building another.
        if(templateDataDao == null) {
          templateDataDao = new TemplateDaoImpl(this);
        }
        return templateDataDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building a FileDaoImpl on first use.
   */
  @Override
  public FileDao fileDao() {
    if (templateGlobalDao != null) {
      return templateGlobalDao;
    } else {
      synchronized(this) {
        if(templateGlobalDao == null) {
          templateGlobalDao = new FileDaoImpl(this);
        }
        return templateGlobalDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building a TemplateGlobalDaoImpl on first use.
   */
  @Override
  public TemplateGlobalDao templateGlobalDao() {
    if (templateStickerDao != null) {
      return templateStickerDao;
    } else {
      synchronized(this) {
        if(templateStickerDao == null) {
          templateStickerDao = new TemplateGlobalDaoImpl(this);
        }
        return templateStickerDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building a TemplateStickerDaoImpl on first use.
   */
  @Override
  public TemplateStickerDao templateStickerDao() {
    if (templateVideoDao != null) {
      return templateVideoDao;
    } else {
      synchronized(this) {
        if(templateVideoDao == null) {
          templateVideoDao = new TemplateStickerDaoImpl(this);
        }
        return templateVideoDao;
      }
    }
  }

  /**
   * Same double-checked pattern, building a TemplateVideoDaoImpl on first use.
   */
  @Override
  public TemplateVideoDao templateVideoDao() {
    if (templateFileRelationDao != null) {
      return templateFileRelationDao;
    } else {
      synchronized(this) {
        if(templateFileRelationDao == null) {
          templateFileRelationDao = new TemplateVideoDaoImpl(this);
        }
        return templateFileRelationDao;
      }
    }
  }
}
