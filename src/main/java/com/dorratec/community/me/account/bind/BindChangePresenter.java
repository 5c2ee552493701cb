/*
 * Shows the phone and email bound to the account and routes the user to the change or bind flows.
 * start reads the mobile and mail from the account service into fields and calls refreshBindInfo.
 * refreshBindInfo splits a stored "+<country code><number>" into countryCode and phoneNumber and
 * fills the view. onSubmitClick and onPhoneChangeClick act on those same fields.
 */
package com.dorratec.community.me.account.bind;

import android.text.TextUtils;

import account.AccountRepository;
import account.AccountService2;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.community.R;
import country.CountryUtils;

public class BindChangePresenter implements BindChangeContract.Presenter {

    public BindChangeContract.View2 view;
    public AccountService2 model;
    /**
     * countryCode stays null unless a known country prefix matched in refreshBindInfo.
     */
    public String countryCode, phoneNumber, email;

    public BindChangePresenter(BindChangeContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
        model = AccountRepository.getInstance();
    }



    @Override
    public void onPhoneChangeClick() {
        if (!TextUtils.isEmpty(email)) {
            view.showEmail(email);
        } else {
            view.showEmptyEmailInput();
        }
    }

    public final void refreshBindInfo() {
        // 获取相关的绑定信息数据
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.startsWith("+")) {
                // Example: "+8613800000000" becomes "8613800000000". The first country in list
                // order whose code is a prefix is chosen, and replaceFirst then leaves
                // "13800000000".
                phoneNumber = phoneNumber.replace("+", "");
                for (CountryInfo info : CountryUtils.getCountryInfos(view.getNonNullContext().getResources())) {
                    boolean isNeedChoose = !TextUtils.isEmpty(info.getCountryCode()) &&
                            phoneNumber.startsWith(info.getCountryCode());
                    if (isNeedChoose) {
                        countryCode = info.getCountryCode();
                        break;
                    }
                }
                if (countryCode != null) {
                    phoneNumber = phoneNumber.replaceFirst(countryCode, "");
                }
            }
        }

        // With neither value present it shows a hint and calls finish2. The method then continues
        // and still sets both rows to the "bind" state.
        if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(email)) {
            view.showEmptyHint();
            view.finish2();
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            view.showPhoneNumber(phoneNumber);
            view.setPhoneButtonText(R.string.bind_change);
        } else {
            view.showPhoneNumber("");
            view.setPhoneButtonText(R.string.bind_go);
        }
        if (!TextUtils.isEmpty(email)) {
            view.showEmailAddress(email);
            view.setEmailButtonText(R.string.bind_change);
        } else {
            view.showEmailAddress("");
            view.setEmailButtonText(R.string.bind_go);
        }
    }

    @Override
    public void start() {
        phoneNumber = model.getMobile();
        email = model.getMail();
        refreshBindInfo();
    }

    @Override
    public void release() {

    }

    @Override
    public void onSubmitClick() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // countryCode may be null here if no country prefix matched.
            view.goToChangeVerify(countryCode, phoneNumber);
        } else {
            view.showBindNeeded();
        }
    }
}
