/*
 * Defines schema migrations for one Room-managed SQLite database, with one Migration per version
 * step from 1 up to 18, each running raw SQL on the SupportSQLiteDatabase it is handed.
 * ALL_MIGRATIONS gathers them so they can be registered together. Each step assumes the schema
 * left by the step before it. Three patterns recur: rename, create, copy and drop to rebuild a
 * table while keeping its rows; drop and create, which discards rows; and ALTER TABLE ADD COLUMN
 * for additive changes.
 */
package yn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigrations {


    /**
     * Rebuilds focustl through a rename, create, copy and drop sequence so the new table has
     * wayPointsList as its primary key while keeping its name values. If two old rows share a
     * wayPointsList, the plain INSERT hits the key constraint and the migration fails.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Rename the current table
            database.execSQL("ALTER TABLE focustl" + " RENAME TO " + "focustl_tmp");
            // Create the new table
            database.execSQL("CREATE TABLE IF NOT EXISTS focustl (name TEXT NOT NULL, "
                    + "wayPointsList TEXT NOT NULL, PRIMARY KEY(wayPointsList))");
            // Copy the data
            database.execSQL("INSERT INTO focustl (name, wayPointsList)"
                    + " SELECT name, wayPointsList FROM focustl_tmp");
            // Remove the old table
            database.execSQL("DROP TABLE IF EXISTS focustl_tmp");
            // Independent of the focustl rebuild: adds phone_info, whose id SQLite assigns through
            // AUTOINCREMENT and whose deviceId and camera are the only nullable columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS phone_info (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `brand` TEXT NOT NULL, " +
                    "`marketingName` TEXT NOT NULL, `model` TEXT NOT NULL, " +
                    "`deviceId` TEXT, `camera` TEXT, `support` INTEGER NOT NULL)");
        }
    };

    /**
     * Rebuilds phone_info with the same columns, now backtick-quoted, and copies id explicitly so
     * existing rows keep their ids.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The old table must be renamed first, because the CREATE below uses the same name and
            // IF NOT EXISTS would otherwise skip it, leaving nothing rebuilt.
            database.execSQL("ALTER TABLE phone_info RENAME TO phone_info_tmp");
            // Create the new table
            database.execSQL("CREATE TABLE IF NOT EXISTS `phone_info` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `brand` TEXT NOT NULL, `marketingName` TEXT NOT NULL, " +
                    "`model` TEXT NOT NULL, `deviceId` TEXT, `camera` TEXT, `support` INTEGER NOT NULL)");

            database.execSQL("INSERT INTO phone_info (id, brand, marketingName, model, deviceId, camera, support)" +
                    " SELECT id, brand, marketingName, model, deviceId, camera, support FROM phone_info_tmp");
            database.execSQL("DROP TABLE IF EXISTS phone_info_tmp");
            // The preset table created here lasts only until step 3 to 4, which drops it.
            database.execSQL("CREATE TABLE IF NOT EXISTS preset (id INTEGER NOT NULL, shutter_index INTEGER NOT NULL," +
                    " duration_index INTEGER NOT NULL, save INTEGER NOT NULL, points TEXT NOT NULL," +
                    " PRIMARY KEY(id))");
        }
    };

    /**
     * Replaces preset with timelapsepresetentity; preset rows are discarded rather than copied,
     * and the new table starts empty.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS preset");
            // Only name and wayPointsList are required, and the four shutter and save settings are
            // nullable TEXT. wayPointsList is again the primary key, so there is one preset per
            // waypoint list.
            database.execSQL("CREATE TABLE IF NOT EXISTS timelapsepresetentity (name TEXT NOT NULL, wayPointsList TEXT NOT NULL," +
                    "shutterInterval TEXT," +
                    "shutterSpeed TEXT," +
                    "duration TEXT," +
                    "saveMode TEXT," +
                    " PRIMARY KEY(wayPointsList))");
        }
    };

    /**
     * Adds three new tables and changes none of the existing ones.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SplashAd's watchId, isWatched and watchTime are nullable here, whereas SplashAdWatch
            // below declares the same three names NOT NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `SplashAd` (`id` INTEGER NOT NULL, " +
                    "`code` TEXT, `text` TEXT, `image` TEXT, `url` TEXT, `refType` TEXT, `refId` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, `period` INTEGER NOT NULL, `region` TEXT, `startAt` TEXT, `endAt` TEXT, " +
                    "`startUnix` INTEGER NOT NULL, `endUnix` INTEGER NOT NULL, `filePath` TEXT, `isVideo` INTEGER NOT NULL, " +
                    "`isAutoDisappear` INTEGER NOT NULL, `lang` TEXT, `watchId` INTEGER, " +
                    "`isWatched` INTEGER, `watchTime` INTEGER, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `SplashAdWatch` (`watchId` INTEGER NOT NULL, " +
                    "`isWatched` INTEGER NOT NULL, `watchTime` INTEGER NOT NULL, PRIMARY KEY(`watchId`))");

            // This first AppDeviceInfo has userid as a required integer; steps 5 to 6 and 6 to 7
            // redefine it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AppDeviceInfo` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `userid` INTEGER NOT NULL, `phoneid` TEXT, " +
                    "`model` TEXT, `deviceid` TEXT, `bts` TEXT, `ets` TEXT)");
        }
    };

    /**
     * Drop and create, so any AppDeviceInfo rows are lost; the new definition appends nullable
     * longitude and latitude columns.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS AppDeviceInfo");
            database.execSQL("CREATE TABLE IF NOT EXISTS `AppDeviceInfo` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `userid` INTEGER NOT NULL, `phoneid` TEXT, " +
                    "`model` TEXT, `deviceid` TEXT, `bts` TEXT, `ets` TEXT, `longitude` TEXT, `latitude` TEXT)");
        }
    };

    /**
     * The same drop and create, again discarding rows; the only schema change is userid turning
     * from a required INTEGER into nullable TEXT.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS AppDeviceInfo");
            database.execSQL("CREATE TABLE IF NOT EXISTS `AppDeviceInfo` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `userid` TEXT, `phoneid` TEXT, " +
                    "`model` TEXT, `deviceid` TEXT, `bts` TEXT, `ets` TEXT, `longitude` TEXT, `latitude` TEXT)");
        }
    };

    //修改AppDeviceInfo表, 添加serial_num字段
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        // Uses rename, create, copy and drop so the rows survive this time. serial_num is absent
        // from the INSERT column list, so every copied row gets NULL there.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Rename the current table
            database.execSQL("ALTER TABLE AppDeviceInfo" + " RENAME TO " + "AppDeviceInfo_tmp");
            // Create the new table
            database.execSQL("CREATE TABLE IF NOT EXISTS `AppDeviceInfo` (`id` INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, `userid` TEXT, `phoneid` TEXT, " +
                    "`model` TEXT, `deviceid` TEXT, `bts` TEXT, `ets` TEXT, `longitude` TEXT, " +
                    "`latitude` TEXT, `serial_num` TEXT)");
            // Copy the data
            database.execSQL("INSERT INTO AppDeviceInfo (id, userid, phoneid, model, deviceid, bts, ets, longitude, latitude)" +
                    " SELECT id, userid, phoneid, model, deviceid, bts, ets, longitude, latitude FROM AppDeviceInfo_tmp");
            // Remove the old table
            database.execSQL("DROP TABLE IF EXISTS AppDeviceInfo_tmp");
        }
    };

    //添加设备字段
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        // Additive step: the ALTER keeps all timelapsepresetentity rows, which read NULL for
        // deviceType because the column has no default. Two empty preset tables are created beside
        // it.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE timelapsepresetentity " +
                    " ADD COLUMN deviceType TEXT ");
            database.execSQL("CREATE TABLE IF NOT EXISTS panoramapresetentity (name TEXT NOT NULL," +
                    "wayPointsList TEXT NOT NULL," +
                    "shutterInterval TEXT," +
                    "numHor INTEGER NOT NULL," +
                    "numVer INTEGER NOT NULL," +
                    "deviceType TEXT, PRIMARY KEY(wayPointsList))");
            // focuspresetentity mirrors the focustl columns from step 1 to 2 plus deviceType, with
            // the same wayPointsList key.
            database.execSQL("CREATE TABLE IF NOT EXISTS focuspresetentity (name TEXT NOT NULL," +
                    "wayPointsList TEXT NOT NULL," +
                    "deviceType TEXT, PRIMARY KEY(wayPointsList))");
        }
    };
    //镜头数据库添加
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        // Creates five empty tables for lens and camera data; nothing existing is altered.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `PelmeFen` (`id` INTEGER NOT NULL, " +
                    "`img` TEXT, `brand` TEXT, `model` TEXT, `lenses` TEXT, `createAt` TEXT, `updateAt` TEXT, " +
                    "`launchPrice` TEXT, `launchDate` TEXT, `DxOMarkScore` TEXT, `sharpness` TEXT, `distortion` TEXT, " +
                    "`vignetting` TEXT, `transmission` TEXT, `chrAberration` TEXT, `status` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");
            // CameraMode uses exactly the same column set as PelmeFen.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CameraMode` (`id` INTEGER NOT NULL, " +
                    "`img` TEXT, `brand` TEXT, `model` TEXT, `lenses` TEXT, `createAt` TEXT, `updateAt` TEXT, " +
                    "`launchPrice` TEXT, `launchDate` TEXT, `DxOMarkScore` TEXT, `sharpness` TEXT, `distortion` TEXT, " +
                    "`vignetting` TEXT, `transmission` TEXT, `chrAberration` TEXT, `status` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");
            // Every REAL and ranking INTEGER column in CameraLense is NOT NULL with no default, so
            // each insert has to provide them.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CameraLense` (`id` INTEGER NOT NULL, " +
                    "`ac` REAL NOT NULL, `ac_ranking` INTEGER NOT NULL, `autofocus` TEXT, `brand` TEXT, " +
                    "`brandSensor` TEXT, `chapo` TEXT, `distorsion` REAL NOT NULL, `distorsion_ranking` INTEGER NOT NULL, " +
                    "`effmpix` REAL NOT NULL, `effmpix_ranking` INTEGER NOT NULL, `global` REAL NOT NULL, " +
                    "`global_ranking` INTEGER NOT NULL, `lenseId` TEXT, `idCamera` TEXT, `idLen` INTEGER NOT NULL, " +
                    "`image` TEXT, `launchDate` TEXT, `launchDateGraph` TEXT, `lens_type` TEXT, `lens_zoom` TEXT, " +
                    "`lensrange` TEXT, `link` TEXT, `linkReview` TEXT, `macro` TEXT, `maxApertureAtMinFocal` REAL NOT NULL, " +
                    "`mountType` TEXT, `mountedOn` TEXT, `mountedOnLink` TEXT, `name` TEXT, `pixelDepth` REAL NOT NULL, " +
                    "`price` INTEGER NOT NULL, `priceSensor` INTEGER NOT NULL, `sensorformat` TEXT, " +
                    "`sensorraw` REAL NOT NULL, `status` TEXT, `tstop` REAL NOT NULL, `tstop_ranking` INTEGER NOT NULL, " +
                    "`type` TEXT, `vignetting` REAL NOT NULL, `vignetting_ranking` INTEGER NOT NULL, `weight` INTEGER NOT NULL, " +
                    "`year` TEXT, `zoomfactor` TEXT, `isDel` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `CameraSupport` (`id` INTEGER NOT NULL, " +
                    "`cameraModel` TEXT, `productModel` TEXT, `lang` TEXT, `createAt` TEXT, `updateAt` TEXT, " +
                    "`supportDetail` TEXT, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pelmeFen` TEXT, " +
                    "`productTitle` TEXT, `lense` TEXT, PRIMARY KEY(`id`))");


            // Keyed by the param text, so a second result for the same param collides with the
            // first on the primary key instead of adding a row; idList is nullable.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CameraCheckResult` (`param` TEXT NOT NULL, `createAt` INTEGER NOT NULL, `idList` TEXT, PRIMARY KEY(`param`))");
        }
    };
    //添加相册数据表
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        // Adds cam_album, with progress stored as REAL and state as INTEGER; only path may be
        // NULL.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS cam_album (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT, `state` INTEGER NOT NULL, `progress` REAL NOT NULL, PRIMARY KEY(`id`))");
        }
    };
    //添加固件库
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // device_info is keyed by the integer serial, and both timestamps are required.
            database.execSQL("CREATE TABLE IF NOT EXISTS device_info (`serial` INTEGER NOT NULL, " +
                    "`device_name` TEXT, `version` TEXT, `sub_model` TEXT, " +
                    "`create_timestamp` INTEGER NOT NULL, `update_timestamp` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`serial`))");
            // Although firmware_info has an _id column, its primary key is serial, so it holds at
            // most one firmware row per device serial.
            database.execSQL("CREATE TABLE IF NOT EXISTS firmware_info (`_id` INTEGER NOT NULL, `serial` INTEGER NOT NULL, `union_version` TEXT, " +
                    "`version` TEXT, `release_date` TEXT, `force_update` INTEGER NOT NULL, `need_update` INTEGER NOT NULL," +
                    " `notice` TEXT, `release_notes` TEXT, `md5` TEXT, `url` TEXT, `path` TEXT, " +
                    "`size` INTEGER NOT NULL, PRIMARY KEY(`serial`))");
        }
    };

    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a default is given; existing
            // firmware rows read 1 for ota_update.
            database.execSQL("ALTER TABLE firmware_info ADD COLUMN `ota_update` INTEGER NOT NULL DEFAULT 1 ");
            // activation_data gets an AUTOINCREMENT id, and userId and deviceModel are its only
            // other required columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `activation_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `account` TEXT, `serialNum` TEXT, `deviceModel` INTEGER NOT NULL, `deviceName` TEXT, `appVersion` TEXT, `longitude` TEXT, `latitude` TEXT, `activeCode` TEXT, `activeAt` TEXT, `activeStatus` TEXT, `ex` TEXT)");
        }
    };


    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing activation rows read 0 for isVisitor through the default.
            database.execSQL("ALTER TABLE activation_data ADD COLUMN isVisitor INTEGER NOT NULL DEFAULT 0");
        }
    };


    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Both tip columns are nullable TEXT, so existing firmware rows read NULL for them
            // until they are written.
            database.execSQL("ALTER TABLE firmware_info ADD COLUMN before_update_tip TEXT ");
            database.execSQL("ALTER TABLE firmware_info ADD COLUMN after_update_tip TEXT ");
        }
    };


    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // New table with an AUTOINCREMENT id; isRestrictions is its only other required
            // column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `regional_restrictions_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceName` TEXT, `deviceSn` TEXT, `isRestrictions` INTEGER NOT NULL)");
            // The unique index lets each deviceSn appear once, but SQLite treats NULLs as
            // distinct, so several rows may still have no deviceSn. The name follows Room's
            // index_table_column pattern so the schema check can match it.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_regional_restrictions_info_deviceSn` ON `regional_restrictions_info` (`deviceSn`)");
        }
    };

    /**
     * Removes device_info and firmware_info, including the columns added to firmware_info in steps
     * 12 to 13 and 14 to 15; no later step in this class recreates them.
     */
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS device_info");
            database.execSQL("DROP TABLE IF EXISTS firmware_info");
        }
    };


    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The activation's model name, device version and send flag (ActivationDaoImpl). One
            // column per ALTER; existing rows read NULL, NULL and 0 (not sent).
            database.execSQL("ALTER TABLE activation_data ADD COLUMN deviceModelName TEXT");
            database.execSQL("ALTER TABLE activation_data ADD COLUMN deviceVersion TEXT");
            database.execSQL("ALTER TABLE activation_data ADD COLUMN isActivationDataSendSuccess INTEGER NOT NULL DEFAULT 0");
        }
    };


    /**
     * Room chains these by their start and end versions. A version 1 database runs all seventeen
     * steps in order to reach 18.
     */
    public static final Migration[] ALL_MIGRATIONS = {MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4,
            MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11,
            MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
            MIGRATION_17_18};


}
