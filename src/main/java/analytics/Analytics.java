package analytics;

import android.content.Context;

import com.dorratec.statistics.entity.EventEntity;
import com.google.firebase.analytics.FirebaseAnalytics;

import appcontext.AppContextHolder;
import reporting.StatisticsManager;

/**
 * The app's analytics: who uses it (user id and language as user properties of the analytics
 * service) and the usage events that go to the statistics server.
 */
public class Analytics {
    /** The user property that carries the chosen app language. */
    public static final String PROPERTY_LANGUAGE = "app_language";

    public static Analytics getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final Analytics INSTANCE = new Analytics();
    }

    public static class InstanceHolder {
        public static final Analytics INSTANCE = Holder.INSTANCE;
    }

    /** Ties the following events to a user; an id of -1 or less (signed out) clears it. */
    public void setUserId(int userId) {
        analytics().setUserId(userId > 0 ? String.valueOf(userId) : null);
    }

    public void setUserLanguage(int userId, String language) {
        setUserId(userId);
        analytics().setUserProperty(PROPERTY_LANGUAGE, language);
    }

    /** Hands a usage event to the statistics upload. */
    public void report(EventEntity event) {
        StatisticsManager.getInstance().report(event);
    }

    private static FirebaseAnalytics analytics() {
        Context context = AppContextHolder.getInstance().getContext();
        return FirebaseAnalytics.getInstance(context);
    }
}
