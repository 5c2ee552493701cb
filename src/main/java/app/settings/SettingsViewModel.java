/*
 * Backs a settings switch for product-info subscription. When the user is logged in, the state
 * comes from the account status and changes go to the server. When logged out, it is read from and
 * written to local MobileNetPrefs only. enabled greys the switch out while a request is pending.
 * errorMessage delivers each failure once.
 */
package app.settings;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.net.BaseEntity;

import account.AccountRepository;
import app.livedata2.SingleLiveEvent;
import app.net.ApiCallback;
import settings.network.MobileNetPrefs;

public class SettingsViewModel extends ViewModel {

    public final MutableLiveData<Boolean> enabled = new MutableLiveData<> ();
    public final MutableLiveData<Boolean> checked = new MutableLiveData<> ();
    public final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<> ();


    public SettingsViewModel() {
        boolean ck;
        if (AccountRepository.getInstance ().isLoggedIn ()) {
            // An account status of 1 counts as subscribed; every other value counts as not
            // subscribed.
            ck = AccountRepository.getInstance ().getAccountStatus () == 1;
        } else {
            ck = MobileNetPrefs.isSubscribingProductInfo ();
        }
        checked.setValue (ck);
        enabled.setValue (true);
    }


    public void toggleSwitch(Context context, boolean ck) {
        if (!AccountRepository.getInstance ().isLoggedIn ()) {
            // Logged-out changes are only saved locally and make no network call.
            MobileNetPrefs.setSubscribingProductInfo (ck);
            return;
        }

        final int status = AccountRepository.getInstance ().getAccountStatus ();
        final boolean subscribed = status == 1;
        // Skips the request when the account already has the requested state, for example when the
        // switch is set back to its current value.
        if (subscribed == ck) {
            return;
        }

        // Turns the switch off until the callback fires, so a second toggle cannot start while
        // this request is still running.
        enabled.setValue (false);
        AccountRepository.getInstance ().setSubscribed (ck, new ApiCallback<BaseEntity> () {
            @Override
            public void onError(Throwable t, int code, String message) {
                enabled.setValue (true);
                // On failure, checked goes back to the state from before the request, so the
                // switch shows the server's value again.
                checked.setValue (subscribed);
                errorMessage.setValue (getErrorMessage (context, code, message));
            }

            @Override
            public void onSuccess(BaseEntity retData) {
                // On success, checked is left as it is, since the switch already shows the new
                // state.
                enabled.setValue (true);
            }
        });
    }


}
