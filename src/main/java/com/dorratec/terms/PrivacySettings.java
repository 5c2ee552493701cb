/*
 * Keeps one boolean flag, whether the service terms changed, in the private SharedPreferences file
 * "privacy_sp", defaulting to false. getInstance returns the instance that InstanceHolder creates
 * when that class is first used. The public constructor can still create other instances, and they
 * share the same file.
 */
package com.dorratec.terms;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * 服务条款和隐私政策
 */
public class PrivacySettings {

    public final SharedPreferences prefs;

    public static final String PREFS_NAME = "privacy_sp";

    /**
     * 服务条款是否发生改变
     */
    public static final String KEY_SERVICE_TERMS_CHANGED = "service_terms_changed";

    public PrivacySettings() {
        prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PrivacySettings getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isServiceTermsChanged() {
        return prefs.getBoolean(KEY_SERVICE_TERMS_CHANGED, false);
    }

    public void setServiceTermsChanged(boolean changed) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putBoolean(KEY_SERVICE_TERMS_CHANGED, changed).apply();
    }

    public static class InstanceHolder {
        public final static PrivacySettings INSTANCE = new PrivacySettings();

        public static PrivacySettings getInstance() {
            return INSTANCE;
        }
    }
}
