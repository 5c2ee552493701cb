/*
 * Lazily created singleton that switches the app's resource locale and passes request and report
 * calls on to AsyncRequest and Reporter. setLocale maps a language tag to a Locale and writes it
 * into the context's current Configuration. It then pushes that Configuration back to the
 * Resources. Each request call builds a fresh AsyncRequest, so no request state is kept here.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 用于切换语言
 */
public class LocaleManager {

    public LocaleManager() {
    }

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile LocaleManager instance;

    public static LocaleManager getInstance() {
        if (instance == null) {
            synchronized (LocaleManager.class) {
                if (instance == null) {
                    instance = new LocaleManager();
                }
            }
        }
        return instance;
    }

    public void reset() {
        Reporter.reset();
    }

    public void request(final Context context, final String url, final AsyncRequest.Callback callback) {
        AsyncRequest request = new AsyncRequest();
        request.load(context, url, callback);
    }

    public void requestWithArgs(final Context context, final String url, String[] args, final AsyncRequest.Callback callback) {
        AsyncRequest request = new AsyncRequest();
        request.loadWithArgs(context, url, args, callback);
    }

    public void report(String url) {
        Reporter.report(url);
    }

    /**
     * TextUtils.isEmpty is true for null as well, so null and empty URLs never reach Reporter.
     */
    public void reportIfNotEmpty(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Reporter.reportNonEmpty(url);
    }

    /**
     * set language
     *
     * @param context context
     * @param lang    language
     */
    public void setLocale(final Context context, final String lang) {
        // A missing context or tag leaves the configuration unchanged.
        if (context == null || lang == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = context.getResources().getConfiguration();
        String tempLang = lang;

        // Script tags are first rewritten into language_country form; for example, "zh-Hans-CN"
        // becomes "zh_CN" and "zh-Hant" becomes "zh_TW".
        if (lang.startsWith("zh-Hans")) {
            tempLang = "zh_CN";
        }
        if (lang.startsWith("zh-Hant")) {
            tempLang = "zh_TW";
        }

        Locale locale = null;
        // Only underscores split a tag: "en_AU" gives Locale("en", "AU"). A hyphenated tag such as
        // "en-US" stays whole and goes to the one-argument constructor.
        if (tempLang.contains("_")) {
            //如 zh_CN，en_AU
            String[] language = tempLang.split("_");
            String country = language[1];
            tempLang = language[0];
            locale = new Locale(tempLang, country);
        }

        if (locale == null) {
            //如 zh hu pl
            locale = new Locale(tempLang);
        }
        // From API 24 the configuration takes a locale list built from this locale, after
        // AndroidCompat.init(); older versions set the single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AndroidCompat.init();
            configuration.setLocales(Locales.toLocaleList(locale));
        } else {
            configuration.setLocale(locale);
        }
        //noinspection deprecation
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
