/*
 * Pairs the appeal presenter with its view. The presenter loads content for a type and an Approval
 * or Punish record, then submits it. The view supplies the typed text and chosen images and shows
 * the explanation, agreement, toasts and loading state.
 */
package com.dorratec.community.appeal;

import android.content.Context;
import android.text.SpannableString;

import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.Punish;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public class AppealContract {

    public interface AppealPresenter extends Playable {

        void loadAppeal(Context context, String type, Approval approval, Punish punish);

        void submitAppeal();
    }

    public interface AppealView2 extends MvpView<AppealPresenter> {

        List<String> getSelectedImages();

        void showExplain(SpannableString explain);

        void showAgreement(SpannableString agreement);

        String getContent();

        void openAgreement();

        void showToast(String s);

        void submit();

        void showLoading();

        void showExplainDialog();

        void hideLoading();
    }
}
