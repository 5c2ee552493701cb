package navigation;

import android.app.Activity;
import android.content.Intent;

/** Opens a screen of the app from another one: the screens' static start(...) helpers. */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void start(Activity activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void startActivity(Activity activity, Class<? extends Activity> target) {
        start(activity, target);
    }

    public static void open(Activity activity, Class<? extends Activity> target) {
        start(activity, target);
    }
}
