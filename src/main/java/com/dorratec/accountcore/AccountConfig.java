package com.dorratec.accountcore;

import android.text.TextUtils;

import com.dorratec.net.NetConfiguration;

import thirdlogin.callback.ThirdPlatformSelectListener;

/**
 * How the account screens look and what they offer in this app: the light theme, a static
 * background (no video), the full-size layout, portrait dialogs, the bind options of the security
 * page, no visitor mode. Whether a user is signed in is what the network configuration carries
 * (a user id and token are set on sign-in and cleared on sign-out).
 */
public class AccountConfig {

    private static final AccountConfig INSTANCE = new AccountConfig();

    /** Shows the phone/mail bind options on the account security page. */
    public static boolean showBindOption = true;
    /** The smaller margins of the account main page. */
    public static boolean compactLayout = false;

    private static boolean darkMode = false;
    private static boolean landscape = false;
    private static boolean staticBackground = true;
    private static boolean visitorEnabled = false;
    private static boolean defaultStyle = true;
    /** What signs in with a third-party platform (the app's app.login.ThirdLoginHandler). */
    private static ThirdPlatformSelectListener thirdLoginConfig;

    public static AccountConfig getInstance() {
        return INSTANCE;
    }

    public static AccountConfig getConfig() {
        return INSTANCE;
    }

    /** The dark look of the account screens. */
    public static boolean isDarkMode() {
        return darkMode;
    }

    public static boolean isDarkTheme() {
        return darkMode;
    }

    public static boolean isGrayMode() {
        return darkMode;
    }

    public static boolean isBlackBg() {
        return darkMode;
    }

    public static void setDarkMode(boolean dark) {
        darkMode = dark;
    }

    public static boolean isLandscape() {
        return landscape;
    }

    public static void setLandscape(boolean isLandscape) {
        landscape = isLandscape;
    }

    /** A still background on the account main page instead of the video. */
    public static boolean isStaticBackground() {
        return staticBackground;
    }

    public static boolean isVisitorEnabled() {
        return visitorEnabled;
    }

    /** The buttons keep their default colours (no dark/light tint). */
    public static boolean isDefaultStyle() {
        return defaultStyle;
    }

    public static boolean isLoggedIn() {
        NetConfiguration configuration = NetConfiguration.getInstance();
        return configuration.getUserId() > 0 && !TextUtils.isEmpty(configuration.getToken());
    }

    /** Instance view of the flags, for data binding ({@code config.darkMode}). */
    public boolean getDarkMode() {
        return darkMode;
    }

    public boolean getLandscape() {
        return landscape;
    }

    /** The app's third-party sign-in, which the account screens hand the platform the user picks. */
    public static ThirdPlatformSelectListener getThirdLoginConfig() {
        return thirdLoginConfig;
    }

    public static void setThirdLoginConfig(ThirdPlatformSelectListener listener) {
        thirdLoginConfig = listener;
    }
}
