package app.database;

import androidx.room.migration.Migration;

import app.community.converter.DatabaseMigrations;

/**
 * The community database's migrations under the names that CommunityDatabase reads: MIGRATION_n
 * takes a file from version n to n + 1 (the steps themselves are those of DatabaseMigrations).
 */
public final class Migrations {
    public static final Migration MIGRATION_1 = DatabaseMigrations.MIGRATION_1_2;
    public static final Migration MIGRATION_2 = DatabaseMigrations.MIGRATION_2_3;
    public static final Migration MIGRATION_3 = DatabaseMigrations.MIGRATION_3_4;
    public static final Migration MIGRATION_4 = DatabaseMigrations.MIGRATION_4_5;
    public static final Migration MIGRATION_5 = DatabaseMigrations.MIGRATION_5_6;
    public static final Migration MIGRATION_6 = DatabaseMigrations.MIGRATION_6_7;
    public static final Migration MIGRATION_7 = DatabaseMigrations.MIGRATION_7_8;
    public static final Migration MIGRATION_8 = DatabaseMigrations.MIGRATION_8_9;
    public static final Migration MIGRATION_9 = DatabaseMigrations.MIGRATION_9_10;
    public static final Migration MIGRATION_10 = DatabaseMigrations.MIGRATION_10_11;
    public static final Migration MIGRATION_11 = DatabaseMigrations.MIGRATION_11_12;
    public static final Migration MIGRATION_12 = DatabaseMigrations.MIGRATION_12_13;
    public static final Migration MIGRATION_13 = DatabaseMigrations.MIGRATION_13_14;
    public static final Migration MIGRATION_14 = DatabaseMigrations.MIGRATION_14_15;

    private Migrations() {
    }
}
