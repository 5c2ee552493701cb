package tracking;

import java.util.Locale;

/**
 * The app's event tracking, grouped by where the events go: {@link Events.Analytics} goes to the
 * analytics service (user properties).
 */
public class Tracker {

    public static class Events {

        public static class Analytics {

            /**
             * The system locale changed while the app follows the system language: the user's
             * language property follows it. The account's id wins; the stored user id stands in
             * when the account has none.
             */
            public static void trackLocaleChange(int accountUserId, int userId) {
                int id = accountUserId > 0 ? accountUserId : userId;
                analytics.Analytics.getInstance().setUserLanguage(id, Locale.getDefault().toLanguageTag());
            }
        }
    }
}
