/*
 * Pairs a presenter interface and a view interface for the screen where a work (a video or image
 * file) is prepared and published. The view owns the widgets and the form values (title, theme,
 * activity, circle, devices, location text) and reports them through its getters. The presenter
 * reads those values, runs validation and the location lookup, and pushes results back through the
 * setters and show/hide calls. The view receives its presenter through setPresenter from MvpView,
 * and the presenter gets an Android context from the view's ContextProvider side.
 */
package com.dorratec.community.publish;

import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.editor.compose.ChooseCoverDialogFragment;

import java.util.List;

import app.callback.RequestCallback;
import map.location.LocationManager2;
import app.editor.ui.ComposeManager;
import re.LocationHelper;
import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class EditContract {

    public interface EditPresenter extends Playable {

        /**
         * Returns the path only when it has a supported extension and names a readable file;
         * otherwise it returns null, after the view shows a toast for a non-empty path.
         */
        String validateFilePath(String filePath);

        void submit();

        /**
         * An ACTION_SEND intent takes precedence over filePath, and the file is then taken from
         * the intent's clip data.
         */
        String resolveSharedFile(Intent bundle, String filePath);

        void retryPublish(PublishWorks works);

        LocationManager2.LocationCallback getLocationCallback();

        ComposeManager.ComposeListener getCompressListener();

        LocationHelper getLocationHelper();

        void onLocationToggled(boolean checked);

        /**
         * A null works restores from the intent or saves a draft, but only before any state has
         * been seen.
         */
        void onStateChanged(PublishWorks works);

        void pickCover();

        void refreshInfo();

        void saveDraftInfo(String title, int activityId, int themeId, int circleId);

        void onLocationRequested();

        void onShareClicked();

        void cancelUpload();

        void onSaveDraft();

        void finishEditing();

        void restoreWorks(PublishWorks publishWorks);
    }

    public interface EditView extends MvpView<EditPresenter>, ContextProvider {

        Geocoder getGeocoder();

        void onUploadComplete();

        void showLocationMessage(String loc);

        void setUploadProgress(float progress);

        void setWorksDescription(String worksDes);

        void hideProgress();

        void showLocationToggleText(String loc);

        void setOutputPath(String outputPath);

        /**
         * The implementation reads this as the path of a file handed on with the screen's intent,
         * and null when there is none.
         */
        String getActivityName();

        List<String> getDevices();

        void hideLoading();

        String getCurrentAddress();

        void showDraftState();

        void showWorks(PublishWorks works);

        void showLocation();

        void stopLocating();

        void setLocationEnabled(boolean b);

        void showDurationError();

        void showTitleError();

        void setLocationLoading(boolean b);

        void showLocationLoading();

        void saveDraft(String title, int activityId, int themeId, int circleId);

        boolean isLocationEmpty();

        void showPublishButton();

        void showEmpty();

        void showCoverLoading();

        void showLocationError();

        void showUploading();

        String getWorksTitle();

        void showToast(String msg);

        void hideCover();

        void setPublishEnabled(boolean isSuccess);

        void setTags(List<String> tags);

        void dismissEditor();

        void dismissProgress();

        void showSaved();

        boolean isReadyToPublish();

        void showUploadFailed();

        void chooseCover(Uri uri, ChooseCoverDialogFragment.CoverSelectedListener listener);

        void hideCoverProgress();

        void showFailedWorks(PublishWorks works);

        boolean isAgreementChecked();

        void refreshCover();

        void showLocationFailed();

        int getActivityId();

        void hideSaveButton();

        void clearSelection();

        /**
         * On success the callback gets the integer that the implementation stores as the first
         * field of the new PublishWorks.
         */
        void createWorks(@NonNull Context context, RequestCallback<Integer> callback);

        void setSubmitEnabledFlag(boolean b);

        void finishPage();

        int getCircleId();

        void setDevices(List<String> devices);

        void setLocation(String loc);

        void setWorksImgPath(String coverPath);

        void showDraft(PublishWorks works);

        void setTitle(String title);

        void showEditor();

        List<String> getDeviceList();

        String getLocationText();

        int getThemeId();

        boolean isPublishing();
    }
}
