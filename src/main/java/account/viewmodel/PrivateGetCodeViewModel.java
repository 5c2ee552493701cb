package account.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.net.BaseEntity;

import account.AccountRepository;
import app.livedata2.SingleLiveEvent;
import app.net.ApiCallback;

/**
 * Shared by the account-security screens of one activity (binding a phone or mail, changing the
 * password): the activity reads which screen to open first from stage, the screens share the
 * country code and their request state.
 */
public class PrivateGetCodeViewModel extends ViewModel {

    /** Only a phone is bound: the password is changed with a code sent to the phone. */
    public static final int STAGE_PHONE = 1;
    /** Only a mail is bound: the password is changed with a code sent to the mail. */
    public static final int STAGE_MAIL = 2;
    /** Both are bound: the user chooses which one gets the code. */
    public static final int STAGE_CHOOSE = 3;

    /** Which screen opens first; set once from the signed-in user's bound phone and mail. */
    public final MutableLiveData<Integer> stage = new MutableLiveData<>();
    /** True when the code for changing the password goes to the phone, false to the mail. */
    public final MutableLiveData<Boolean> modifyMode = new MutableLiveData<>();
    /** The country calling code the account field uses (the country picker's result lands here). */
    public final MutableLiveData<String> countryCode = new MutableLiveData<>();

    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>(false);
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    public final SingleLiveEvent<MessageInfo> message = new SingleLiveEvent<>();
    public final SingleLiveEvent<MessageInfo> errorMessage = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> finishRequested = new SingleLiveEvent<>();

    public final AccountRepository repository;

    public PrivateGetCodeViewModel() {
        repository = AccountRepository.getInstance();
        stage.setValue(stageOf(repository.getMobile(), repository.getMail()));
    }

    /**
     * The first screen for the bound phone and mail: both bound lets the user choose; a bound mail
     * alone uses the mail; otherwise the phone.
     */
    public static int stageOf(String mobile, String mail) {
        boolean hasPhone = !TextUtils.isEmpty(mobile);
        boolean hasMail = !TextUtils.isEmpty(mail);
        if (hasPhone && hasMail) {
            return STAGE_CHOOSE;
        }
        return hasMail ? STAGE_MAIL : STAGE_PHONE;
    }

    /**
     * Sets the new password of the signed-in user; success shows the server's message and asks
     * the screen to close, a failure shows the error.
     */
    public void submitNewPass(String pass) {
        loading.setValue(true);
        repository.setPassword(pass, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                loading.setValue(false);
                MessageInfo.setMessage(message, result == null ? null : result.errmsg);
                finishRequested.setValue(true);
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                loading.setValue(false);
                MessageInfo.setMessage(errorMessage, code, msg);
            }
        });
    }
}
