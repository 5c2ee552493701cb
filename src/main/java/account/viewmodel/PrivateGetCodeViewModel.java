package account.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountcore.data.me.remote.AccountManager;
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

    /** Which check the code screen on show runs (set by the screen, see setStatus). */
    public PrivateGetCodeStatus status;
    /** True when the code screen works on a phone number, false on a mail address. */
    public final MutableLiveData<Boolean> isPhone = new MutableLiveData<>();
    /** The bound account that the code screen checks (locked in the field); empty for a new one. */
    public final MutableLiveData<String> name = new MutableLiveData<>();
    /** The phone/mail choice of the screen before (PrivateAccountViewModel.isEmail). */
    public Boolean chosenEmail;
    public final SingleLiveEvent<Boolean> waiting = new SingleLiveEvent<>();
    public final SingleLiveEvent<MessageInfo> toastMessage = new SingleLiveEvent<>();
    public final SingleLiveEvent<MessageInfo> dialogMessage = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> countDown = new SingleLiveEvent<>();
    /** Set when the code check passed: the screen goes on to its next step. */
    public final SingleLiveEvent<Boolean> next = new SingleLiveEvent<>();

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

    /**
     * The code screen's check. Changing the password by phone or mail (stage 1 or 2 of the activity)
     * follows modifyMode; otherwise the choice of the screen before (chosenEmail) decides. A check
     * of the bound account (CHANGE_BIND_FIRST, MODIFY_PASS) shows that account in name.
     */
    public void setStatus(PrivateGetCodeStatus status) {
        this.status = status;
        boolean phone;
        if (status == PrivateGetCodeStatus.MODIFY_PASS && modifyMode.getValue() != null) {
            phone = modifyMode.getValue();
        } else {
            phone = chosenEmail == null || !chosenEmail;
        }
        isPhone.setValue(phone);
        if (status == PrivateGetCodeStatus.CHANGE_BIND_FIRST || status == PrivateGetCodeStatus.MODIFY_PASS) {
            name.setValue(phone ? repository.getMobile() : repository.getMail());
        } else {
            name.setValue("");
        }
    }

    /** The input switched between phone and mail: a code sent for the other kind no longer counts. */
    public void onShowCodeChanged() {
        if (Boolean.TRUE.equals(codeSent.getValue())) {
            codeSent.setValue(false);
            countDown.setValue(false);
        }
    }

    private static boolean checksBoundAccount(PrivateGetCodeStatus status) {
        return status == PrivateGetCodeStatus.CHANGE_BIND_FIRST || status == PrivateGetCodeStatus.MODIFY_PASS;
    }

    /** The area code sent with an account: the country code for a phone, none for a mail. */
    public final String areaCodeOf(String countryCode) {
        return Boolean.TRUE.equals(isPhone.getValue()) ? countryCode : "";
    }

    /**
     * Sends a verification code: to the bound phone or mail for a check of the bound account, else
     * to the account typed in. The captcha's three strings go with it.
     */
    public void requestCode(PrivateGetCodeStatus status, String countryCode, String account,
                            String challenge, String validate, String seccode) {
        waiting.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                waiting.setValue(false);
                codeSent.setValue(true);
                countDown.setValue(true);
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                waiting.setValue(false);
                countDown.setValue(false);
                MessageInfo.setMessage(dialogMessage, code, msg);
            }
        };
        if (checksBoundAccount(status)) {
            AccountManager.requestUnbindCode(repository.session.getToken(), Boolean.TRUE.equals(isPhone.getValue()),
                    challenge, validate, seccode, callback);
        } else {
            AccountManager.sendVerifyCode(areaCodeOf(countryCode), account, challenge, validate, seccode,
                    false, false, callback);
        }
    }

    /**
     * Checks the code: binds the account typed in (BIND, CHANGE_BIND_SECOND) or checks the code of
     * the bound account (CHANGE_BIND_FIRST, MODIFY_PASS); on success the screen goes on (next).
     */
    public void submit(PrivateGetCodeStatus status, String countryCode, String account, String code) {
        waiting.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                waiting.setValue(false);
                if (!checksBoundAccount(status) && result != null) {
                    MessageInfo.setMessage(toastMessage, result.errmsg);
                }
                next.setValue(true);
            }

            @Override
            public void onError(Throwable e, int errorCode, String msg) {
                waiting.setValue(false);
                MessageInfo.setMessage(dialogMessage, errorCode, msg);
            }
        };
        if (checksBoundAccount(status)) {
            AccountManager.bindVerify("", account, code, callback);
        } else {
            repository.bindAccount(areaCodeOf(countryCode), account, code, callback);
        }
    }
}
