/*
 * Drives a screen that binds or changes a phone number or email using a verification code.
 * setBindParams configures the screen and stores the mode flags. sendVerifyCode checks the entered
 * account and requests a code. onSubmit then sends the account and code through one of two
 * requests, chosen by bindOld. On the new-account path the cached user record is updated and saved
 * before the screen moves on, and every request's errors are turned into text by the callback's
 * getErrorMessage.
 */
package com.dorratec.community.me.account.bind;

import android.text.InputType;
import android.text.TextUtils;

import account.AccountApi2;
import account.AccountRepository;
import app.errors.BaseNetCallback;
import app.muxer.TimeLapseParams;
import app.repository3.RepositoryFactory;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.net.BaseEntity;

/**
 * Bind normal
 * Change number
 * Third logged
 */
public class BindInfoPresenter implements BindAccountContract.BindAccountPresenter {
    public BindAccountContract.BindAccountView view;
    public AccountApi2 userManager;
    /**
     * phoneMode picks phone or email validation, hint and input type; thirdLogin comes from
     * setBindParams' newUser and chooses the button label and the screen after a successful bind.
     */
    public boolean phoneMode, thirdLogin;

    /**
     * Visitor bind.
     */
    public boolean visitorBind;

    /**
     * Change account step 1.
     */
    public boolean bindOld;


    /**
     * Registers itself with the view at once and builds the account client over the shared
     * AccountRepository instance.
     */
    public BindInfoPresenter(BindAccountContract.BindAccountView view) {
        this.view = view;
        view.setPresenter(this);
        userManager = AccountApi2.of(AccountRepository.getInstance());
    }

    @Override
    public void start() {

    }

    /**
     * Runs when the phone/email switch flips: both fields are cleared so a value typed for the
     * other mode is not kept, then title, switch label, hint and keyboard type are swapped.
     */
    @Override
    public void onModeChanged(boolean checked) {
        this.phoneMode = checked;
        view.setNameText("");
        view.setCodeText("");
        if (checked) {
            view.setTitle(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_title_phone_number));
            view.setSwitchText(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_change_email));
            view.setHint(ResourceUtil.getString(view.getNonNullContext(), R.string.me_enter_mobile));
            view.setPhoneMode(true);
            view.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            view.setTitle(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_title_email));
            view.setSwitchText(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_change_phone_number));
            view.setHint(ResourceUtil.getString(view.getNonNullContext(), R.string.me_enter_email));
            view.setPhoneMode(false);
            view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    /**
     * bindOld picks the request; it starts false, so unless setBindParams set it the new-account
     * path runs.
     */
    @Override
    public void onSubmit() {
        view.hideKeyboard();
        if (bindOld) {
            unbindOldAccount();
        } else {
            bindNewAccount();
        }
    }

    /**
     * Sends the country code, account and code through bindPhone with no format check, because in
     * this mode setBindParams pre-fills the name and makes it non-editable; success passes
     * phoneMode to onBindSuccess.
     */
    private void unbindOldAccount() {
        view.showLoading();
        userManager.bindPhone(view.getCountryCode(), view.getName(), view.getVerifyCode(), new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {
                view.hideLoading();
                view.onBindSuccess(phoneMode);
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                view.hideLoading();
                view.showErrorMessage(getErrorMessage(view.getNonNullContext(), code, msg));
            }
        });
    }

    /**
     * An invalid account shows an error and sends nothing, so no loading indicator is shown that
     * would need hiding.
     */
    private void bindNewAccount() {
        final String name = view.getName();
        if (phoneMode && !TimeLapseParams.isValidPhone(name)) {
            view.showErrorMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.me_enter_right_mobile));
        } else if (!phoneMode && !TimeLapseParams.isValidEmail(name)) {
            view.showErrorMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.me_enter_right_email));
        } else {
            view.showLoading();
            // name is a final local, so the success handler stores exactly the value that was sent
            // through changePassword.
            userManager.changePassword(view.getCountryCode(), name,
                    view.getVerifyCode(), new BaseNetCallback<BaseEntity>(0) {
                        @Override
                        public void onSuccess(BaseEntity response) {
                            UserInfo userInfo = AccountRepository.getInstance().getUserInfo();
                            // phoneMode is read when the response arrives, not when the request
                            // left. Phones are stored as "+" plus country code plus number, e.g.
                            // code "1" and name "5550100" give "+15550100", the form
                            // ChangeNumberPresenter splits apart again.
                            if (phoneMode)
                                userInfo.setMobile("+" + view.getCountryCode() + name);
                            else userInfo.setMail(name);

                            AccountRepository.getInstance().saveUserInfo(userInfo);
                            RepositoryFactory.createCommunityRepository().refreshAccount();

                            view.hideLoading();

                            // The view is finished after either next step.
                            if (thirdLogin) {
                                view.goToThirdLoginNext();
                            } else {
                                view.goToNextStep();
                            }
                            view.finish();
                        }

                        @Override
                        public void onError(Throwable t, int code, String msg) {
                            view.hideLoading();
                            final String message = getErrorMessage(view.getNonNullContext(), code, msg);
                            // Codes 203 and 204 go to showAccountExists with the same message
                            // text; any other code goes to the plain error display.
                            if (code == 203 || code == 204) {
                                view.showAccountExists(message);
                            } else {
                                view.showErrorMessage(message);
                            }
                        }
                    });
        }
    }

    /**
     * Submit stays disabled until both fields hold text; TextUtils.isEmpty treats null as empty.
     */
    @Override
    public void onInputChanged(String account, String verifyCode) {
        view.setSubmitEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(verifyCode));
    }

    /**
     * Resets the fields and error, then applies the flags in a fixed order, so later blocks
     * overwrite the title set by earlier ones: bindNormal, then bindOld, then bindGoChangeNumber.
     * For example, a phone bind with bindNormal and bindGoChangeNumber both true ends with
     * bind_title_new_phone_number; with none of the three set, the title is left unchanged.
     */
    @Override
    public void setBindParams(boolean newUser, boolean changeOldAccount,
                              boolean isPhoneNumber,
                              boolean bindNormal, boolean bindOld,
                              boolean bindGoChangeNumber, boolean visitorBind,
                              String countryCode, String accountNumber) {
        this.phoneMode = isPhoneNumber;
        view.setNameText("");
        view.setCodeText("");

        view.clearError();

        thirdLogin = newUser;
        this.visitorBind = visitorBind;

        if (newUser) {
            view.hideLogo();
            view.showInputFields();
            view.hideCountrySelector();
            view.hideSkipButton();
            // PasswordPresenter.release turns notifications off again when it logs out a new user.
            userManager.setNotificationsEnabled(true);
        } else {
            view.showLogo();
            view.showInputFields();
            view.showCountrySelector();
            view.showSkipButton();
        }

        // changeOldAccount only toggles the change hint and current-mode display; it is not
        // stored.
        if (changeOldAccount) {
            view.showChangeHint();
            view.setCurrentPhoneMode(isPhoneNumber);
        } else {
            view.hideChangeHint();
        }

        if (isPhoneNumber) {
            view.setPhoneMode(true);
            view.setHint(ResourceUtil.getString(view.getNonNullContext(), R.string.me_enter_mobile));
            view.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            view.setPhoneMode(false);
            view.setHint(ResourceUtil.getString(view.getNonNullContext(), R.string.me_enter_email));
            view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if (bindNormal) {
            if (isPhoneNumber) {
                view.setTitle(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_title_phone_number));
            } else {
                view.setTitle(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_title_email));
            }
        }

        this.bindOld = bindOld;
        // The known account is written back after the reset above and locked, and the next button
        // is shown; the country code is filled only for phone numbers.
        if (bindOld) {
            if (isPhoneNumber) {
                view.setTitle(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_title_change_phone_number));
                view.setNameText(accountNumber);
                view.setCountryCodeText(countryCode);
            } else {
                view.setTitle(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_title_change_email));
                view.setNameText(accountNumber);
            }
            view.setNextButtonText(ResourceUtil.getString(view.getNonNullContext(), R.string.next));
            view.setNameEditable(false);
            view.setNextVisible(true);
        } else {
            if (thirdLogin) {
                view.setNextButtonText(ResourceUtil.getString(view.getNonNullContext(), R.string.edit_media_continue));
            } else {
                view.setNextButtonText(ResourceUtil.getString(view.getNonNullContext(), R.string.bind));
            }
            view.setNameEditable(true);
            view.setNextVisible(false);
        }

        if (bindGoChangeNumber) {
            if (isPhoneNumber) {
                view.setTitle(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_title_new_phone_number));
            } else {
                view.setTitle(ResourceUtil.getString(view.getNonNullContext(), R.string.bind_title_new_email));
            }
        }
    }

    @Override
    public boolean isThirdLogin() {
        return thirdLogin;
    }

    @Override
    public boolean isVisitorBind() {
        return visitorBind;
    }

    /**
     * challenge, validate and seccode are passed unchanged to registerAccount. Format checks are
     * skipped when bindOld, because the field then holds the pre-filled account.
     */
    @Override
    public void sendVerifyCode(String challenge, String validate, String seccode) {
        view.hideKeyboard();

        String countryCode = view.getCountryCode();
        final String name = view.getName();
        if (!bindOld && phoneMode && !TimeLapseParams.isValidPhone(name)) {
            view.showErrorMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.me_enter_right_mobile));
        } else if (!bindOld && !phoneMode && !TimeLapseParams.isValidEmail(name)) {
            view.showErrorMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.me_enter_right_email));
        } else {
            view.startCountDown();
            // The countdown is already running when this request leaves. Of the two booleans, only
            // the second, !bindOld, depends on the mode.
            userManager.registerAccount(countryCode, name, challenge, validate, seccode, false, !bindOld, new BaseNetCallback<BaseEntity>(0) {
                @Override
                public void onSuccess(BaseEntity response) {
                }

                @Override
                public void onError(Throwable t, int code, String msg) {
                    view.clearError();
                    String message = getErrorMessage(view.getNonNullContext(), code, msg);
                    view.showErrorMessage(message);
                }
            });
        }
    }

    @Override
    public void release() {
    }
}
