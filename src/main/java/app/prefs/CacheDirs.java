/*
 * Interface exposing getters for internal, external, no-backup and general cache directories.
 */
package app.prefs;

import java.io.File;

public interface CacheDirs {

    File getInternalCacheDir();

    File getExternalCacheDir();

    File getNoBackupDir();

    File getCacheDir();
}
