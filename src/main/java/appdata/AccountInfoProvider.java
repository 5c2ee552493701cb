package appdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

import account.AccountRepository;

import com.dorratec.common.util.ChannelUtils;
import com.dorratec.common.util.LanguageUtil;
import com.dorratec.net.NetConfiguration;

/**
 * The app language chosen in "More - App language" ("auto" follows the system), and the account
 * values that go with the requests.
 */
public final class AccountInfoProvider {
    public static final String PREFS = "app_language";
    public static final String KEY_LANGUAGE = "language";
    public static final String AUTO = "auto";

    private AccountInfoProvider() {
    }

    /** The stored code: "auto", "en", "zh_CN", "pt_BR"... */
    public static String getLanguageMode(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, AUTO);
    }

    public static void setLanguage(Context context, String code) {
        prefs(context).edit().putString(KEY_LANGUAGE, code).apply();
    }

    public static int getUserId() {
        return AccountRepository.getInstance().getUserId();
    }

    /** The stored language mode of the settings screen ("auto", "en", "zh_CN"...). */
    public static String getLanguage(Context context) {
        return getLanguageMode(context);
    }

    /** The language the requests carry ("lang"): "zh_CN", "zh_TW", else the bare code ("en"). */
    public static String getLanguage() {
        return LanguageUtil.getLanguage();
    }

    /** The same language code, as the data bindings compare it. */
    public static String getLanguageTag() {
        return getLanguage();
    }

    /** The "lang" value that the message and splash requests carry. */
    public static String getAccountInfo() {
        return getLanguage();
    }

    /** The signed-in user's token, as the requests carry it (null when signed out). */
    public static String getToken() {
        return NetConfiguration.getInstance().getToken();
    }

    public static String getDeviceId() {
        return NetConfiguration.getInstance().getDeviceId();
    }

    /** The store the app was published to. */
    public static String getChannel() {
        return ChannelUtils.getChannel();
    }

    /** A base context wrapped with the chosen language (activities, fragments, dialogs). */
    public static Context wrap(Context context) {
        return applyLanguage(context);
    }

    public static Context wrapContext(Context context) {
        return applyLanguage(context);
    }

    /** The locale of a stored code; null for "auto" (the system's). */
    public static Locale toLocale(String code) {
        if (TextUtils.isEmpty(code) || AUTO.equals(code)) {
            return null;
        }
        int i = code.indexOf('_');
        return i < 0 ? new Locale(code) : new Locale(code.substring(0, i), code.substring(i + 1));
    }

    /** A context whose resources use the chosen language; the context itself when it is "auto". */
    public static Context applyLanguage(Context context) {
        if (context == null) {
            return null;
        }
        Locale locale = toLocale(getLanguageMode(context));
        if (locale == null) {
            return context;
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        } else {
            configuration.setLocale(locale);
        }
        return context.createConfigurationContext(configuration);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
