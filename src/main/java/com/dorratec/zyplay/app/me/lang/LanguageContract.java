/*
 * Pairs the language screen's view, which checks a radio id, with a presenter that records the
 * chosen id and saves it.
 */
package com.dorratec.zyplay.app.me.lang;

import ui.Playable;
import ui.MvpView;

/**
 * 语言设置契约类
 *
 */
public interface LanguageContract {

    interface View2 extends MvpView<Presenter> {
        void setCheckedLanguage(int languageId);

        String getCurrentLanguage();
    }

    interface Presenter extends Playable {

        void setSelectedLanguage(int id);

        /**
         * 保存语言选择
         */
        void saveLanguage();
    }

}
