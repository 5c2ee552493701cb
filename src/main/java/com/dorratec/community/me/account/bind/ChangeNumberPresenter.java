/*
 * Shows which phone number and email are bound and sends each button to a change screen or an
 * enter screen. start reads the stored values from the account client and calls refreshView.
 * refreshView strips the leading "+" and a matching country code from the phone number. The click
 * handlers then use the split parts.
 */
package com.dorratec.community.me.account.bind;

import android.text.TextUtils;

import account.AccountApi2;
import account.AccountRepository;

import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.community.R;

import java.util.List;

import countrylist.CountryRepository;

public class ChangeNumberPresenter implements BindChangeContract.Presenter {

    public BindChangeContract.View2 view;
    public AccountApi2 userManager;
    public String phoneNumber;
    public String countryCode;
    public String email;

    public ChangeNumberPresenter(BindChangeContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        userManager = AccountApi2.of(AccountRepository.getInstance());
    }

    @Override
    public void start() {
        // phoneNumber comes from getToken2 and email from getUserId; refreshView handles either
        // being empty or null.
        phoneNumber = userManager.getToken2();
        email = userManager.getUserId();
        refreshView();
    }

    @Override
    public void release() {

    }

    public final void refreshView() {
        // Split a stored "+<country code><number>" into country code and number
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.startsWith("+")) {
            // Removes every "+", not only the first; a later refreshView call therefore skips this
            // split, since the check above needs the "+".
            phoneNumber = phoneNumber.replace("+", "");
            List<CountryInfo> countryList = CountryRepository.load(view.getNonNullContext().getResources());
            // The first code in list order that prefixes the number wins, so for "15550100" a code
            // "1" listed before a longer code starting with 1 is the one picked.
            for (CountryInfo countryInfo : countryList) {
                if (!TextUtils.isEmpty(countryInfo.getCountryCode()) &&
                        phoneNumber.startsWith(countryInfo.getCountryCode())) {
                    countryCode = countryInfo.getCountryCode();
                    break;
                }
            }
            // replaceFirst removes the matched prefix, because startsWith matched it at the front;
            // with no match on a first call countryCode stays null.
            if (countryCode != null) {
                phoneNumber = phoneNumber.replaceFirst(countryCode, "");
            }
        }

        // When neither is bound, the view is told and asked to finish, but the method still goes
        // on to set both rows.
        if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(email)) {
            view.showNoneBound();
            view.finish2();
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            view.setPhoneText(phoneNumber); // number without country code
            view.setPhoneButtonText(R.string.bind_change);
        } else {
            view.setPhoneText("");
            view.setPhoneButtonText(R.string.bind_go);
        }

        if (!TextUtils.isEmpty(email)) {
            view.setEmailText(email);
            view.setEmailButtonText(R.string.bind_change);
        } else {
            view.setEmailText("");
            view.setEmailButtonText(R.string.bind_go);
        }
    }

    @Override
    public void onConfirmClicked() {
        if (!TextUtils.isEmpty(email)) {
            view.goToChangeEmail(email);
        } else {
            view.goToEnterEmail();
        }
    }

    @Override
    public void onChangeNumberClicked() {
        if (!TextUtils.isEmpty(phoneNumber)) {

            // countryCode can be null here when no country code matched.
            view.goToChangeNumber(countryCode, phoneNumber);

        } else {
            view.goToEnterNumber();
        }
    }
}
