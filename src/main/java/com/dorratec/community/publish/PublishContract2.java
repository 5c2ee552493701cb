/*
 * Defines the two-sided contract for the works-publishing screen. Presenter takes user actions,
 * location fixes and compression progress and decides what to show. View2 renders that state and
 * hands back the form values the presenter reads when it builds a PublishWorks. The view gets its
 * presenter through BaseView, and PublishPresenter2 registers itself that way in its constructor,
 * so each side holds a reference to the other.
 */
package com.dorratec.community.publish;

import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.editor.compose.ChooseCoverDialogFragment;

import callback.Callback2;
import app.location.LocationManager2;
import editor.ComposeManager;
import template.TemplateData2;
import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

import java.util.List;

public class PublishContract2 {
    /**
     * PublishPresenter2 implements this. getLocationListener and getCompressListener return
     * callbacks that drive the view. setActivityInfo and getLocationProvider save the title and
     * ids into a shared TemplateStore and read them back.
     */
    public interface Presenter extends ManagedComponent {
        TemplateData2 getLocationProvider();

        LocationManager2.LocationListener getLocationListener();

        void setActivityInfo(String title, int activityId, int themeId, int circleId);

        void refreshView();

        void startUpload(PublishWorks works);

        void onLocationToggled(boolean checked);

        void onWorksStateChanged(PublishWorks works);

        void previewWorks();

        void bindWorks(PublishWorks works);

        void resetAndClose();

        void refreshLocation();

        void cancelTask();

        ComposeManager.ComposeListener getCompressListener();

        void onPublishClicked();

        void submitWorks();

        void chooseCover();

        /**
         * Returns the path unchanged when it is non-empty, has a supported extension and can be
         * read. Otherwise it returns null, with a toast for the unsupported and unreadable cases.
         */
        String validateFilePath(String filePath);

        /**
         * For an ACTION_SEND intent the path comes from the first shared clip item and the
         * filePath argument is ignored. Other intents go through the same checks as
         * validateFilePath.
         */
        String resolveSelectedPath(Intent intent, String filePath);
    }

    public interface View2 extends BaseView<Presenter>, ContextProvider {
        void showProgress();

        void clearCover();

        void hideProgress();

        void showLoading();

        void hideLoading();

        void showLocationOn();

        void hideLocationOn();

        void showLocationRetry();

        void showLocationReady();

        void showCoverThumbnail();

        void hideCoverThumbnail();

        Geocoder getGeocoder();

        void setLocation(String location);

        void setSubmitEnabled(boolean enabled);

        void setLocationChecked(boolean checked);

        void setLocationFailed(boolean failed);

        void setProgress(float percent);

        void setPublishEnabled(boolean enabled);

        void clearProgress();

        void showCompressError();

        void showCompressDone();

        void setWorksImgPath(String path);

        void setVideoPath(String path);

        /**
         * This call is asynchronous. The presenter builds and submits the PublishWorks only from
         * the callback's onSuccess, using the returned id.
         */
        void requestUploadId(@NonNull Context context, Callback2<Integer> listener);

        void showUploading();

        int getActivityId();

        void setTags(List<String> tags);

        List<String> getDevices();

        void setDevices(List<String> devices);

        String getWorksFileName();

        void finish4();

        void setTitle(String title);

        void setWorksDes(String description);

        void showFailedWorks(PublishWorks works);

        void setLocationToggleText(String text);

        void showPublishingState();

        void submitWorks(PublishWorks works);

        boolean isFormValid();

        String getTitle();

        void hideKeyboard();

        int getThemeId();

        int getCircleId();

        void clearForm();

        String getWorksDes();

        List<String> getTags();

        /**
         * When true, the presenter stores an empty address in the new works instead of the located
         * one.
         */
        boolean isLocationHidden();

        String getLocationText();

        void hideLocationInfo();

        void showWorks(PublishWorks works);

        void refreshList();

        void resetUploadState();

        boolean isEditing();

        void showToast(String message);

        void showEmptyState();

        void showEmptyHint();

        void showLocationHint(String text);

        /**
         * Takes the title and the three ids. The presenter passes the view's own current values
         * when it reopens the page.
         */
        void showPublishPage(String title, int activityId, int themeId, int circleId);

        void showLoginPrompt();

        boolean isLoggedIn();

        void pickCover(Uri uri, ChooseCoverDialogFragment.OnCoverChosenListener listener);

        void resetViewState();
    }
}
