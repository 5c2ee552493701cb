package intents;

import android.content.Context;
import android.content.Intent;

/** Intents that open one of the app's screens with one extra. */
public final class IntentBuilder {

    private IntentBuilder() {
    }

    /** An intent for {@code screen} carrying {@code value} under {@code key}. */
    public static Intent build(Context context, Class<?> screen, String key, int value) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(key, value);
        return intent;
    }
}
