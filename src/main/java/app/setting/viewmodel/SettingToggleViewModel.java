/*
 * Holds the state of a push toggle for the settings screen and changes it either through the
 * account API or in local settings. When SettingsStore reports a connection, the state is read as
 * the account's login type equal to 1 and changed by a network request; otherwise it is the
 * locally stored push flag. The loading field is false while a request is pending and true
 * otherwise, and failures post a message once through errorMessage.
 */
package app.setting.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.net.BaseEntity;

import account.AccountApi2;
import account.AccountRepository;

import app.errors.BaseNetCallback;

import livedata.EventLiveData;

import settings.SettingsStore;

public class SettingToggleViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    public final EventLiveData<String> errorMessage = new EventLiveData<>();

    public SettingToggleViewModel(){
        // The initial switch value comes from the same source that toggleEnabled later writes to,
        // chosen by the connection state at construction time.
        boolean on;
        boolean isConnected = SettingsStore.getInstance().isConnected();
        if (isConnected){
            on = AccountApi2.of(AccountRepository.getInstance()).getLoginType() == 1;
        }else {
            on = SettingsStore.getInstance().isPushEnabled();
        }
        enabled.setValue(on);
        loading.setValue(true);
    }

    public void toggleEnabled(Context context,boolean enable){
        if (SettingsStore.getInstance().isConnected()){
            boolean pushEnabled = AccountApi2.of(AccountRepository.getInstance()).getLoginType() == 1;
            // No request is sent when the account state already matches, so repeated taps with the
            // same value cost nothing.
            if (pushEnabled != enable){
                loading.setValue(false);
                boolean previous = pushEnabled;
                AccountApi2.of(AccountRepository.getInstance()).setPushEnabled(enable, new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity response) {
                        loading.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e, int code, String errorMessage) {
                        loading.setValue(true);
                        // Roll the switch back to the state before the failed request
                        enabled.setValue(previous);
                        String message = BaseNetCallback.getErrorMessage(context, code, errorMessage);
                        SettingToggleViewModel.this.errorMessage.setValue(message);
                    }
                });
            }
        }else {
            // Offline, the choice is only stored locally; neither enabled nor loading is changed
            // on this path.
            SettingsStore.getInstance().setPushEnabled(enable);
        }
    }

}
