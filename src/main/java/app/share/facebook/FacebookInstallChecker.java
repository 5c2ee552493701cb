/*
 * Checks whether an app is installed by looking up the content provider whose authority is its
 * application id plus PROVIDER_SUFFIX and, if found, reading the integer version column from that
 * provider's versions URI. queryVersions gathers the values into a sorted set of distinct numbers,
 * and isInstalled treats any non-empty set for FACEBOOK_PACKAGE as installed. One shared instance
 * is reached through getInstance.
 */
package app.share.facebook;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import app.core.ContextProvider;
import app.log.Logger;

import java.util.TreeSet;

public class FacebookInstallChecker {

    public static final String CHECK_ACTIVITY = "FacebookCheckActivity";
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String CONTENT_SCHEME = "content://";
    public static final String PROVIDER_SUFFIX = ".provider.PlatformProvider";
    public static final String VERSIONS_PATH_SUFFIX = PROVIDER_SUFFIX + "/versions";
    public static final String COLUMN_VERSION = "version";

    public interface CompletionListener {
        void onComplete();
    }

    /**
     * Returns an empty set when the provider cannot be resolved, resolving throws a
     * RuntimeException, or the query fails or returns no cursor; the finally block closes any
     * cursor that was opened.
     */
    public final TreeSet<Integer> queryVersions(String applicationId) {
        TreeSet<Integer> result = new TreeSet<>();

        ContentResolver resolver = ContextProvider.getContext().getContentResolver();
        String[] projection = new String[]{COLUMN_VERSION};
        Uri uri = buildVersionsUri(applicationId);
        Cursor cursor = null;

        try {
            PackageManager manager = ContextProvider.getContext().getPackageManager();
            String providerName = applicationId + PROVIDER_SUFFIX;
            ProviderInfo providerInfo = null;

            try {
                providerInfo = manager.resolveContentProvider(providerName, 0);
            } catch (RuntimeException e) {
                // treated as provider not found
            }
            if (providerInfo == null) {
                return result;
            }

            try {
                cursor = resolver.query(uri, projection, null, null, null);
            } catch (NullPointerException | SecurityException | IllegalArgumentException e) {
                Logger.e("Failed to query content resolver.");
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex(COLUMN_VERSION);
                    int protocolVersion = cursor.getInt(columnIndex);
                    // Duplicate versions collapse into one entry in the TreeSet.
                    result.add(protocolVersion);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public boolean isInstalled() {
        TreeSet<Integer> availableVersions = queryVersions(FACEBOOK_PACKAGE);
        boolean appAvailable = (availableVersions.size() > 0);
        return appAvailable;
    }

    public static FacebookInstallChecker getInstance() {
        return SingletonHolder.get();
    }

    public final Uri buildVersionsUri(String applicationId) {
        return Uri.parse(CONTENT_SCHEME + applicationId + VERSIONS_PATH_SUFFIX);
    }

    /**
     * INSTANCE is built when this holder class is first initialized, and class initialization is
     * thread-safe in the JVM.
     */
    public static class SingletonHolder {
        public static final FacebookInstallChecker INSTANCE = new FacebookInstallChecker();

        public static FacebookInstallChecker get() {
            return INSTANCE;
        }
    }
}
