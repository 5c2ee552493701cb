/*
 * Drives the screen that binds a phone number or an email to the current account. It handles both
 * confirming the existing binding and binding a new value. initState sets the flags phoneMode,
 * thirdLogin, bindOld and visitorBind and configures the view, and onAgreementToggled later flips
 * phoneMode between phone and email input. onCaptchaVerified checks the entered name and asks the
 * server to send a code. submit then sends the code to requestResetCode for the old binding or to
 * requestBindCode for a new one. Every server result arrives through an ApiCallback, and the view
 * is the only output.
 */
package com.dorratec.community.me.account.bind;

import android.text.InputType;
import android.text.TextUtils;

import app.community.support.CommunityFactory;
import app.media3.ValidationUtils;
import app.net.ApiCallback;
import account.AccountRepository;
import account.AccountService2;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.net.BaseEntity;

public class AccountBindPresenter implements AccountBindContract.BindPresenter {

    public AccountBindContract.BindView view;
    public AccountService2 model;

    /**
     * True when the name field holds a phone number and false for an email; validation, input type
     * and how the bound value is stored all follow it.
     */
    public boolean phoneMode;
    /**
     * Copied from fromLoginByThird; it picks the set-password step after binding and the
     * "continue" submit text, and makes shouldBlockBack return true.
     */
    public boolean thirdLogin;
    /**
     * Chooses submitOldAccount over submitNewAccount in submit.
     */
    public boolean bindOld;
    public boolean visitorBind;

    public AccountBindPresenter(AccountBindContract.BindView view) {
        this.view = view;
        // Registers this presenter with the view, so view callbacks reach it from construction on.
        this.view.setPresenter(this);
        model = AccountRepository.getInstance();
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onAgreementToggled(boolean isChecked) {
        phoneMode = isChecked;
        // Name and code are cleared on every toggle, so a value typed for one mode is never
        // checked against the other mode's rule.
        view.setName("");
        view.setCode("");
        if (isChecked) {
            view.setSubtitle(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_title_phone_number));
            view.setAgreementText(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_change_email));
            view.setNameHint(ResourceUtils.getString(view.getNonNullContext(), R.string.me_enter_mobile));
            view.setShowCountryCode(true);
            view.setNameInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            view.setSubtitle(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_title_email));
            view.setAgreementText(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_change_phone_number));
            view.setNameHint(ResourceUtils.getString(view.getNonNullContext(), R.string.me_enter_email));
            view.setShowCountryCode(false);
            view.setNameInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

    }

    @Override
    public void submit() {
        // Closes the keyboard before either path, including when submitNewAccount rejects the
        // input and returns early.
        view.hideKeyboard();
        if (bindOld) {
            submitOldAccount();
        } else {
            submitNewAccount();
        }
    }

    /**
     * 重置旧账号验证码
     */
    public final void submitOldAccount() {
        view.showWaitingDialog();
        // No local check is done here because in bindOld mode initState prefills the name and
        // makes it non-editable. On success the current phoneMode is passed on to the next screen.
        model.requestResetCode(view.getCountryCode(), view.getName(), view.getCode(),
                new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {
                        view.hideWaitingDialog();
                        view.navigateToPhoneBind(phoneMode);
                    }

                    @Override
                    public void onError(Throwable t, int code, String msg) {
                        view.hideWaitingDialog();
                        view.showToast(ApiCallback.getErrorMessage(view.getNonNullContext(), code, msg));
                    }
                });
    }

    /**
     * 绑定新账号
     */
    public final void submitNewAccount() {
        final String name = view.getName();
        // A phone name must pass isDigits and an email must pass isEmail. A failure shows a toast
        // and returns before any dialog or request.
        if (phoneMode && !ValidationUtils.isDigits(name)) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.me_enter_right_mobile));
            return;
        } else if (!phoneMode && !ValidationUtils.isEmail(name)) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.me_enter_right_email));
            return;
        }
        view.showWaitingDialog();
        model.requestBindCode(view.getCountryCode(), name, view.getCode(), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                UserInfo info = AccountRepository.getInstance().getUser();
                if (phoneMode) {
                    // The mobile is stored as "+", then the country code, then the number: country
                    // code "86" and name "13800000000" become "+8613800000000", the form
                    // BindChangePresenter.refreshBindInfo splits again.
                    info.setMobile("+" + view.getCountryCode() + name);
                } else {
                    info.setMail(name);
                }
                // The updated user is saved locally and the community user is synced before any
                // navigation.
                AccountRepository.getInstance().saveUser(info);
                CommunityFactory.createCommunityRepository().syncCommunityUser();
                view.hideWaitingDialog();
                if (thirdLogin) {
                    view.navigateToSetPassword();
                } else {
                    view.navigateToBindSuccess();
                }
                // Runs after either navigation, so this screen always closes on a successful bind.
                view.closeWithSuccess();
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                view.hideWaitingDialog();
                String message = ApiCallback.getErrorMessage(view.getNonNullContext(), code, msg);
                // Only error codes 203 and 204 use a confirm dialog; every other code shows the
                // same message as a toast.
                if (code == 203 || code == 204) {
                    view.showConfirmDialog(message);
                } else {
                    view.showToast(message);
                }
            }
        });
    }

    @Override
    public void initState(boolean fromLoginByThird, boolean hasAgreement, boolean agreementChecked
            , boolean normalMode, boolean bindOld, boolean bindNew,
                          boolean fromVisitorBind, String oldCode, String oldPhone) {
        // phoneMode is set first because setAgreementChecked below reads it instead of the
        // parameter.
        phoneMode = agreementChecked;
        view.setName("");
        view.setCode("");
        view.stopCountdown();
        thirdLogin = fromLoginByThird;
        visitorBind = fromVisitorBind;
        if (fromLoginByThird) {
            view.hideTitle();
            view.hideSubmit();
            view.hideBackButton();
            view.hideFooter();
            // Only the third-party-login path raises this flag; SetPasswordPresenter.release
            // lowers it for new users.
            model.setNeedsBindInfo(true);
        } else {
            view.showTitle();
            // Submit starts hidden in both branches.
            view.hideSubmit();
            view.showBackButton();
            view.showFooter();
        }
        if (hasAgreement) {
            view.showAgreement();
            view.setAgreementChecked(phoneMode);
        } else {
            view.hideAgreement();
        }
        if (agreementChecked) {
            view.setShowCountryCode(true);
            view.setNameHint(ResourceUtils.getString(view.getNonNullContext(), R.string.me_enter_mobile));
            view.setNameInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            view.setShowCountryCode(false);
            view.setNameHint(ResourceUtils.getString(view.getNonNullContext(), R.string.me_enter_email));
            view.setNameInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // Subtitles are set in the order normalMode, bindOld, bindNew, and each later block
        // overwrites the one before. If bindOld and bindNew are both true, the bindNew subtitle is
        // the one shown.
        if (normalMode) {
            if (agreementChecked) {
                view.setSubtitle(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_title_phone_number));
            } else {
                view.setSubtitle(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_title_email));
            }
        }
        this.bindOld = bindOld;
        if (bindOld) {
            if (agreementChecked) {
                view.setSubtitle(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_title_change_phone_number));
                // The email branch also fills the name from oldPhone, but only the phone branch
                // sets a country code.
                view.setName(oldPhone);
                view.setCountryCode(oldCode);
            } else {
                view.setSubtitle(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_title_change_email));
                view.setName(oldPhone);
            }
            view.setSubmitText(ResourceUtils.getString(view.getNonNullContext(), R.string.next));
            // The prefilled name is locked, and getting a code is enabled at once because the name
            // needs no typing.
            view.setNameEditable(false);
            view.setGetCodeEnable(true);
        } else {
            if (thirdLogin) {
                view.setSubmitText(ResourceUtils.getString(view.getNonNullContext(), R.string.edit_media_continue));
            } else {
                view.setSubmitText(ResourceUtils.getString(view.getNonNullContext(), R.string.bind));
            }
            view.setNameEditable(true);
            // For a new binding the name is editable and the get-code control starts disabled.
            view.setGetCodeEnable(false);
        }
        if (bindNew) {
            if (agreementChecked) {
                view.setSubtitle(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_title_new_phone_number));
            } else {
                view.setSubtitle(ResourceUtils.getString(view.getNonNullContext(), R.string.bind_title_new_email));
            }
        }
    }

    @Override
    public void requestVerifyCode(String name, String code) {
        // Only toggles the submit button, which is enabled only when both name and code are
        // non-empty; no request is sent.
        view.setSubmitEnabled(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code));
    }

    @Override
    public boolean isFinishAllowed() {
        return visitorBind;
    }

    @Override
    public boolean shouldBlockBack() {
        return thirdLogin;
    }

    @Override
    public void onCaptchaVerified(final String challenge, final String validate, final String seccode) {
        // Receives the three captcha results and forwards them unchanged to sendRegisterCode, with
        // the fixed flag false.
        view.hideKeyboard();
        final String code = view.getCountryCode();
        final String name = view.getName();
        if (phoneMode && !ValidationUtils.isDigits(name)) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.me_enter_right_mobile));
            return;
        } else if (!phoneMode && !ValidationUtils.isEmail(name)) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.me_enter_right_email));
            return;
        }
        // The countdown starts before the request goes out. Only onError stops it, and a success
        // leaves it running.
        view.startCountdown();
        model.sendRegisterCode(code, name, challenge, validate, seccode, false,
                new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {
                    }

                    @Override
                    public void onError(Throwable t, int code, String msg) {
                        view.stopCountdown();
                        String error = ApiCallback.getErrorMessage(view.getNonNullContext(), code, msg);
                        view.showToast(error);
                    }

                });
    }
}
