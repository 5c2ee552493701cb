/*
 * Reports system locale changes to analytics when the app's language mode follows the system.
 * registerLocaleReceiver registers a new receiver for ACTION_LOCALE_CHANGED on the given context.
 * onReceive ignores empty actions and reads the stored language mode. Only for mode "auto" does it
 * send both user IDs to Analytics.trackLocaleChange.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import account.AccountRepository;
import tracking.Tracker.Events.Analytics;
import appdata.AccountInfoProvider;

public class LocaleChangeReceiver extends BroadcastReceiver {
    public static void registerLocaleReceiver(Context context) {
        IntentFilter localeFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        context.registerReceiver(new LocaleChangeReceiver(), localeFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Guards the equals call below against a null action.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
            String mode = AccountInfoProvider.getLanguageMode(context);

            // 在设置中切换了语言区域，并且当前应用《更多 - 应用语言》中设置为“跟随系统”，则需要埋点上报语言区域变更事件
            if (TextUtils.equals("auto", mode)) {
                Analytics.trackLocaleChange(AccountRepository.getInstance().getUserId2(), AccountInfoProvider.getUserId());
            }
        }
    }
}
