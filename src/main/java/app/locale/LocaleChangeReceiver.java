/*
 * Listens for system locale changes. When the user's language setting is "auto", it sends the new
 * language code and the current user id to the push service. Registration happens at runtime
 * through the static helper, not through a manifest entry.
 */
package app.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import account.AccountRepository;
import app.push.PushServiceImpl;
import language.LanguageHelper;

public class LocaleChangeReceiver extends BroadcastReceiver {

    public static void registerLocaleReceiver(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        // Each call registers a new receiver instance, so calling this twice means every locale
        // broadcast is handled twice.
        context.registerReceiver(new LocaleChangeReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;
        if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
            String lang = LanguageHelper.getLanguageSetting(context);
            // A language the user picked explicitly does not follow the system locale, so only the
            // "auto" setting leads to an update.
            if (!TextUtils.equals("auto", lang)) return;
            PushServiceImpl.PushImplHolder.getInstance().updateLanguage(AccountRepository.getInstance().getUserId(), LanguageHelper.getLanguageCode());
        }
    }


}
