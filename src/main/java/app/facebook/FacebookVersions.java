/*
 * Finds which protocol versions an installed package exposes through its PlatformProvider content
 * provider, and returns them as a sorted set. The provider authority is resolved through
 * PackageManager before any query is made. A package with no provider, a failed lookup or a
 * rejected query therefore yields an empty set instead of an exception. isFacebookInstalled counts
 * the Facebook app as installed only when this set has at least one entry. The shared instance
 * lives in a nested holder class, so it is created when getInstance is first called.
 */
package app.facebook;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.TreeSet;

import core.ContextHolder;
import app.muxer.Logger;

public class FacebookVersions {
    public static final String CONTENT_SCHEME = "content://";
    public static final String PROVIDER_AUTHORITY_SUFFIX = ".provider.PlatformProvider";
    public static final String VERSIONS_PATH_SUFFIX = ".provider.PlatformProvider/versions";

    public static final String ACTIVITY_NAME = "FacebookCheckActivity";
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String VERSION_COLUMN = "version";

    public static class SingletonHolder {
        public static final FacebookVersions INSTANCE = new FacebookVersions(0);

        public static FacebookVersions get() {
            return INSTANCE;
        }
    }

    public FacebookVersions() {
    }

    public FacebookVersions(int i) {
    }

    public static FacebookVersions getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isFacebookInstalled() {
        return getVersions(FACEBOOK_PACKAGE).size() > 0;
    }

    public final Uri buildVersionsUri(String packageName) {
        return Uri.parse(CONTENT_SCHEME + packageName + VERSIONS_PATH_SUFFIX);
    }

    public final TreeSet<Integer> getVersions(String packageName) {
        TreeSet<Integer> result = new TreeSet<>();
        ContentResolver contentResolver = ContextHolder.getContext().getContentResolver();
        String[] projection = new String[]{VERSION_COLUMN};
        final Uri uri = buildVersionsUri(packageName);
        Cursor c = null;
        try {
            PackageManager packageManager = ContextHolder.getContext().getPackageManager();
            String authority = packageName + PROVIDER_AUTHORITY_SUFFIX;
            ProviderInfo providerInfo = null;
            try {
                // Resolving the authority first means the query below runs only when the provider
                // exists, and lookup errors fall through with providerInfo left null.
                providerInfo = packageManager.resolveContentProvider(authority, 0);
            } catch (RuntimeException re) {
                // provider lookup failed; treated as not installed
            }

            if (providerInfo != null) {
                try {
                    c = contentResolver.query(uri, projection, null, null, null);
                } catch (NullPointerException | SecurityException | IllegalArgumentException e) {
                    Logger.log("Failed to query content resolver.");
                }
            }

            // The cursor stays null when the provider is missing or the query threw, so the result
            // is then empty.
            if (c != null) {
                while (c.moveToNext()) {
                    int version = c.getInt(c.getColumnIndex(VERSION_COLUMN));
                    // TreeSet drops repeated versions and keeps them in ascending order, so
                    // first() is the lowest.
                    result.add(version);
                }
            }

        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    public interface VersionCallback {
        void onComplete();
    }

}
