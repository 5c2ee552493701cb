/*
 * Reads network settings from the app's string resources, looked up by name, and pushes them into
 * the shared NetConfiguration singleton when the platform creates this provider. A resource that
 * does not exist reads as an empty string, and its setter is then skipped; the log flag is the one
 * value that is always set. The other-hosts resource holds newline-separated lines, each made of
 * two space-separated tokens. A host interceptor is installed when that split yields any line. The
 * query, insert, update, delete and getType methods do no work.
 */
package com.dorratec.net.init;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.net.ChangeHostInterceptor;
import com.dorratec.net.NetConfiguration;

import java.util.Arrays;

public class NetworkInitProvider extends ContentProvider {
    private static final String LOG_ENABLE = "net_init_log_enable";
    private static final String PRODUCT_NAME = "net_init_product_name";
    private static final String ENVIRONMENT = "net_init_environment";
    private static final String HOST_URL = "net_init_host_url";
    private static final String OTHER_HOSTS = "net_init_other_hosts";

    /**
     * Holds the product-name resource that initNet reads, or an empty string when the resource is
     * absent. It is public and static so other code can read it after the provider has started.
     */
    public static String productName;

    /**
     * Registers one "first second" line as a pair. For example, "a b" calls addOtherHost("a",
     * "b"), while "a" or "a  b" is skipped; the two spaces in the second split into three parts.
     * TextUtils.split treats the separator as a regular expression.
     */
    public static void parseOtherHost(NetConfiguration configuration, String hosts) {
        String[] split = TextUtils.split(hosts, " ");
        if (split.length == 2) {
            configuration.addOtherHost(split[0], split[1]);
        }
    }

    /**
     * Returns "" instead of failing when no string resource has this name, because getIdentifier
     * answers 0 in that case.
     */
    private String getString(String name) {
        int stringResourceId = getStringResourceId(name);
        if (stringResourceId == 0) {
            return "";
        }
        return getContext().getString(stringResourceId);
    }

    private int getStringResourceId(String name) {
        @SuppressLint("DiscouragedApi") final int id = getContext().getResources().getIdentifier(
                name,
                "string",
                getContext().getApplicationInfo().packageName
        );
        return id;
    }

    private void initNet() {
        productName = getString(PRODUCT_NAME);
        String env = getString(ENVIRONMENT);
        String host = getString(HOST_URL);
        // parseBoolean is true only for "true" in any letter case, so an absent or empty resource
        // turns logging off.
        boolean logEnable = Boolean.parseBoolean(getString(LOG_ENABLE));
        NetConfiguration configuration = NetConfiguration.getInstance();
        if (!TextUtils.isEmpty(productName)) {
            configuration.setZyProduction(productName);
        }
        if (!TextUtils.isEmpty(env)) {
            configuration.setEnv(env);
        }
        if (!TextUtils.isEmpty(host)) {
            configuration.setHost(host);
        }
        configuration.setLogEnable(logEnable);
        // An absent resource gives "", and TextUtils.split returns an empty array for empty text,
        // so no interceptor is set and no hosts are added.
        String[] otherHosts = TextUtils.split(getString(OTHER_HOSTS), "\\n");
        if (otherHosts.length != 0) {
            configuration.setHostInterceptor(new ChangeHostInterceptor());
        }
        Arrays.stream(otherHosts).forEach(hostLine -> parseOtherHost(configuration, hostLine));
    }

    @Override
    public boolean onCreate() {
        initNet();
        return false;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
