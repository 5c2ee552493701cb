package com.dorratec.common.util;

import appcontext.AppContextHolder;

/** What the app tells its server about the client: its language and the phone's region. */
public final class ClientInfo {
    private ClientInfo() {
    }

    public static String getLanguage() {
        return LanguageUtil.getLanguage();
    }

    public static String current() {
        return getLanguage();
    }

    public static String get() {
        return getLanguage();
    }

    /** The phone's country code, e.g. "US"; "" when it has none. */
    public static String getDefaultRegion() {
        return LanguageUtil.currentLocale(AppContextHolder.getInstance().getContext()).getCountry();
    }
}
