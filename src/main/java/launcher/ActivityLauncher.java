package launcher;

import android.app.Activity;

import navigation.ActivityNavigator;

/** Opens a screen of the app from another one (the name ResetPassActivity's start helper uses). */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Activity activity, Class<? extends Activity> target) {
        ActivityNavigator.start(activity, target);
    }
}
