package viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.List;

import account.AccountRepository;
import app.livedata2.SingleLiveEvent;
import app.net.ApiCallback;
import thirdlogin.callback.ThirdLoginCallback;
import thirdlogin.callback.ThirdPlatformSelectListener;

/**
 * Shared by the privacy settings' account screens (ViewModelLocator): what the signed-in user has
 * bound, and whether the screen that comes next works on the mail (true) or the phone (false).
 */
public class PrivateAccountViewModel extends ViewModel {

    /** Neither a phone nor a mail is bound. */
    public static final int BIND_NONE = 0;
    /** Only a mail is bound. */
    public static final int BIND_MAIL = 1;
    /** Only a phone is bound. */
    public static final int BIND_PHONE = 2;
    /** Both are bound. */
    public static final int BIND_BOTH = 3;

    public final MutableLiveData<Boolean> isEmail = new MutableLiveData<>(false);
    /** One of BIND_NONE, BIND_MAIL, BIND_PHONE, BIND_BOTH. */
    public final MutableLiveData<Integer> bindState = new MutableLiveData<>();
    public final MutableLiveData<String> phone = new MutableLiveData<>();
    public final MutableLiveData<String> mail = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    public final SingleLiveEvent<MessageInfo> message = new SingleLiveEvent<>();

    /** The third-party sign-ins bound to the account (bind/oauth/list). */
    public final MutableLiveData<List<BindThirdEntity>> bindThirdList = new MutableLiveData<>(new ArrayList<>());
    /** The state of the last third-party request: running, done (with a message) or failed. */
    public final SingleLiveEvent<BindThirdState> bindThirdState = new SingleLiveEvent<>();

    public final AccountRepository repository;

    /** A third-party request's state for the third-party bindings screen. */
    public static class BindThirdState {
        public enum Status {
            RUNNING,
            SUCCESS,
            FAILED
        }

        public final Status status;
        public final int errorCode;
        public final MessageInfo errorMsg;

        public BindThirdState(Status status, int errorCode, MessageInfo errorMsg) {
            this.status = status;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }

    public PrivateAccountViewModel() {
        repository = AccountRepository.getInstance();
        applyBindings(repository.getMobile(), repository.getMail());
    }

    public static int bindStateOf(String mobile, String mail) {
        boolean hasPhone = !TextUtils.isEmpty(mobile);
        boolean hasMail = !TextUtils.isEmpty(mail);
        if (hasPhone && hasMail) {
            return BIND_BOTH;
        }
        if (hasPhone) {
            return BIND_PHONE;
        }
        return hasMail ? BIND_MAIL : BIND_NONE;
    }

    public final void applyBindings(String mobile, String mail) {
        phone.setValue(mobile);
        this.mail.setValue(mail);
        bindState.setValue(bindStateOf(mobile, mail));
    }

    /** Reads the user's profile again and shows what it has bound. */
    public void refreshBindInfo() {
        repository.getUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                if (result == null) {
                    return;
                }
                repository.session.setMobile(result.getMobile());
                repository.session.setMail(result.getMail());
                applyBindings(result.getMobile(), result.getMail());
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                MessageInfo.setMessage(message, code, msg);
            }
        });
    }

    /** Removes the bound phone (true) or mail (false); the screen then shows what is left. */
    public void removeBind(boolean isPhone) {
        loading.setValue(true);
        AccountManager.removeBind(isPhone, repository.session.getToken(), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                loading.setValue(false);
                if (isPhone) {
                    repository.session.setMobile("");
                } else {
                    repository.session.setMail("");
                }
                applyBindings(repository.getMobile(), repository.getMail());
                MessageInfo.setMessage(message, result == null ? null : result.errmsg);
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                loading.setValue(false);
                MessageInfo.setMessage(message, code, msg);
            }
        });
    }

    /**
     * Loads the bound third-party sign-ins. A failed load asks for the error page (with retry) when
     * showLoading, the first load, is set.
     */
    public void loadBindThird(boolean showLoading) {
        if (showLoading) {
            bindThirdState.setValue(new BindThirdState(BindThirdState.Status.RUNNING, 0, null));
        }
        AccountManager.fetchThirdBindList(repository.session.getToken(), new ApiCallback<DataListEntity<BindThirdEntity>>() {
            @Override
            public void onSuccess(DataListEntity<BindThirdEntity> result) {
                List<BindThirdEntity> list = result == null ? null : result.list;
                bindThirdList.setValue(list == null ? new ArrayList<>() : list);
                bindThirdState.setValue(new BindThirdState(BindThirdState.Status.SUCCESS, 0, null));
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                MessageInfo info = showLoading ? new MessageInfo("show_error_page") : new MessageInfo(code, msg);
                bindThirdState.setValue(new BindThirdState(BindThirdState.Status.FAILED, code, info));
            }
        });
    }

    /** The binding of platform in the loaded list, or null when it is not bound. */
    public BindThirdEntity entityOf(ThirdPlatform platform) {
        List<BindThirdEntity> list = bindThirdList.getValue();
        if (list != null) {
            for (BindThirdEntity entity : list) {
                if (entity != null && platform.getApiName().equals(entity.platform)) {
                    return entity;
                }
            }
        }
        return null;
    }

    public boolean isBound(BindThirdEntity entity) {
        return entity != null && entity.id > 0;
    }

    /** Removes the third-party binding bindId, then loads the list again. */
    public void unbindThird(ThirdPlatform platform, int bindId) {
        bindThirdState.setValue(new BindThirdState(BindThirdState.Status.RUNNING, 0, null));
        AccountManager.removeThird(bindId, repository.session.getToken(), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                bindThirdState.setValue(new BindThirdState(BindThirdState.Status.SUCCESS, 0,
                        new MessageInfo(result == null ? null : result.errmsg)));
                loadBindThird(false);
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                bindThirdState.setValue(new BindThirdState(BindThirdState.Status.FAILED, code, new MessageInfo(code, msg)));
            }
        });
    }

    /**
     * Signs in with platform through the app's third-party sign-in (config) and binds that sign-in
     * to the account, then loads the list again. Without a sign-in the request fails at once.
     */
    public void bindThird(ThirdPlatform platform, ThirdPlatformSelectListener config) {
        if (config == null) {
            bindThirdState.setValue(new BindThirdState(BindThirdState.Status.FAILED, 0,
                    MessageInfo.getMessageInfo(new int[]{R.string.me_request_error})));
            return;
        }
        bindThirdState.setValue(new BindThirdState(BindThirdState.Status.RUNNING, 0, null));
        config.onPlatformSelected(platform, new ThirdLoginCallback() {
            @Override
            public void showMessage(int title, int message) {
                bindThirdState.setValue(new BindThirdState(BindThirdState.Status.FAILED, 0,
                        MessageInfo.getMessageInfo(new int[]{message})));
            }

            @Override
            public void showToast(int message) {
                bindThirdState.setValue(new BindThirdState(BindThirdState.Status.FAILED, 0,
                        MessageInfo.getMessageInfo(new int[]{message})));
            }

            @Override
            public void onLoginSuccess(ThirdPlatform thirdPlatform, AccountManager.AuthData authData) {
                repository.bindThirdParty(thirdPlatform, authData, new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        bindThirdState.setValue(new BindThirdState(BindThirdState.Status.SUCCESS, 0,
                                new MessageInfo(result == null ? null : result.errmsg)));
                        loadBindThird(false);
                    }

                    @Override
                    public void onError(Throwable e, int code, String msg) {
                        bindThirdState.setValue(new BindThirdState(BindThirdState.Status.FAILED, code, new MessageInfo(code, msg)));
                    }
                });
            }
        });
    }
}
