/*
 * Builds an explicit Intent from an Activity to a target class, with requestCode stored as an int
 * extra under extraName; nothing is started here.
 */
package app.nav;

import android.app.Activity;
import android.content.Intent;

public final class IntentHelper {

    public static Intent createIntent(Activity activity, Class clazz, String extraName, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(extraName, requestCode);
        return intent;
    }
}
