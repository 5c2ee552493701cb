/*
 * Declares the publish view, which exposes the edited, agreement and publishing flags and the
 * controls to toggle, and its presenter, which reacts to cancel and preview.
 */
package com.dorratec.community.publish;

import ui.MvpView;
import ui.Playable;

public class PublishContract {

    public interface PublishView extends MvpView<PublishPresenter> {

        boolean isEdited();

        boolean isAgreementChecked();

        void setSubmitEnabled(boolean enabled);

        void setCancelVisible(boolean b);

        void hideDialog();

        void setProgressVisible(boolean visible);

        void showCancelConfirm();

        void openEditor();

        boolean isPublishing();
    }

    public interface PublishPresenter extends Playable {

        void onEditCancelled();

        void onPreviewClicked();

    }
}
