/*
 * MVP contract for the settings screen. The presenter side takes the user's switch, cache and
 * logout actions. The view side receives the switch states, the cache size text, the
 * login-dependent visibility and messages. The cache methods take a Context explicitly.
 */
package com.dorratec.zyplay.app.me.set;

import android.content.Context;

import ui.Playable;
import ui.MvpView;
import ui.ContextProvider;

public class SettingContract {

        public interface SettingPresenter extends Playable {

            void setUsage(boolean isUse);

            void setSwitchEnabled(boolean enable);

            void loadCacheSize(Context context);

            void clearCache(Context context);

            void logout();

        }

        public interface SettingView extends MvpView<SettingPresenter>, ContextProvider {

            void showCacheSize(String cache);

            void setUsageChecked(boolean isUse);

            void setEnabledChecked(boolean enable);

            void setLogoutVisible(boolean isShow);

            void setBindOptionVisible(boolean isShow);

            void showMessage(String messageStr);
        }
    }
