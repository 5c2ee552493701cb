/*
 * Keeps the radio id of the chosen option and turns it into a language code only when saving. It
 * writes the code to AccountInfoProvider and the raw id to LanguageStore, then reports the
 * language to analytics. The constructor registers the presenter with the view. start loads the
 * stored id, defaulting to the auto option, and checks it in the view.
 */
package com.dorratec.zyplay.app.me.lang;

import com.dorratec.zyplay.R;

import java.util.Objects;

import java.util.Locale;

import account.AccountRepository;

import analytics.Analytics;

import appdata.AccountInfoProvider;
import appcontext.AppContextHolder;
import core.LanguageStore;

public class LanguagePresenter implements LanguageContract.Presenter {
    /**
     * Holds a radio view id, not a language code. Both start and each checked change set it.
     */
    public int selectedLanguage;
    public LanguageContract.View2 view;

    public LanguagePresenter(LanguageContract.View2 view) {
        this.view = Objects.requireNonNull(view);
        view.setPresenter(this);
    }

    /**
     * Maps a radio id to the stored code. For example, R.id.pt_br gives "pt_BR". Any id without a
     * case, such as -1 from a cleared group, falls to "auto".
     */
    public final String toLanguageCode(int languageId) {
        String name;
        switch (languageId) {
            case R.id.zh_cn:
                name = "zh_CN";
                break;
            case R.id.zh_tw:
                name = "zh_TW";
                break;
            case R.id.en:
                name = "en";
                break;
            case R.id.de:
                name = "de";
                break;
            case R.id.es:
                name = "es";
                break;
            case R.id.fr:
                name = "fr";
                break;
            case R.id.ja:
                name = "ja";
                break;
            case R.id.ko:
                name = "ko";
                break;
            case R.id.pt_br:
                name = "pt_BR";
                break;
            case R.id.ru:
                name = "ru";
                break;
            case R.id.auto:
            default:
                name = "auto";
                break;
        }
        return name;
    }

    @Override
    public void setSelectedLanguage(int id) {
        selectedLanguage = id;
    }

    @Override
    public void saveLanguage() {
        // The code is derived from whichever id was selected last. Changes before saving are never
        // persisted.
        String name = toLanguageCode(selectedLanguage);

        //保存语言设置
        AccountInfoProvider.setLanguage(AppContextHolder.getInstance().getContext(), name);
        // The raw id is also stored so that start can re-check the same radio button on the next
        // visit.
        LanguageStore.saveLanguageId(selectedLanguage);

        // Report the language as a user property; "auto" resolves to the system language
        Analytics.Holder.INSTANCE.setUserLanguage(AccountRepository.getInstance().getUserId2(),
                "auto".equals(name)? Locale.getDefault().getLanguage() : name);
    }

    @Override
    public void start() {
        // Falls back to the auto option when no id has been stored.
        selectedLanguage = LanguageStore.getLanguageId(R.id.auto);
        view.setCheckedLanguage(selectedLanguage);
    }

    @Override
    public void release() {
    }
}
