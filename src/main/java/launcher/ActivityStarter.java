package launcher;

import android.app.Activity;

import navigation.ActivityNavigator;

/** Opens a screen of the app from another one (the name the account screens' start helpers use). */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void start(Activity activity, Class<? extends Activity> target) {
        ActivityNavigator.start(activity, target);
    }
}
