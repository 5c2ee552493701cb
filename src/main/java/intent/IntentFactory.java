package intent;

import android.content.Context;
import android.content.Intent;

/**
 * Intents that open one of the app's screens with one int extra (an id); create, newIntent and
 * createIntent are the same under the names the callers use.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** An intent for {@code screen} carrying {@code value} under {@code key}. */
    public static Intent create(Context context, Class<?> screen, String key, int value) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(key, value);
        return intent;
    }

    public static Intent newIntent(Context context, Class<?> screen, String key, int value) {
        return create(context, screen, key, value);
    }

    public static Intent createIntent(Context context, Class<?> screen, String key, int value) {
        return create(context, screen, key, value);
    }
}
