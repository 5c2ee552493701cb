/*
 * Drives the edit-and-publish screen: it holds the chosen work's file path, cover path, duration
 * in seconds and geocoded address, and keeps them in step with the view. A work enters through
 * validateFilePath or resolveSharedFile, through restoreWorks when onStateChanged reports a stored
 * work, or through the compose listener's onFinished; setWorksInfo writes all three work fields
 * and updates the preview. Sharing runs onShareClicked, which checks and records the duration
 * before submit asks the view to create the work. The location path runs from the location
 * callback on a network executor, through reverseGeocode, to handleLocationResult on an IO
 * executor, which stores the address that restoreWorks later splits again.
 */
package com.dorratec.community.publish;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.FilePathUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.community.PublishLogManager;
import com.dorratec.community.data.community.PublishWorksTask;
import com.dorratec.community.data.database.model.PublishWorks;

import java.io.File;

import app.callback.RequestCallback;
import map.location.LocationManager2;
import app.editor.ui.ComposeManager;
import re.LocationHelper;
import re.WorksManager;
import app.ui2.PunishHandler;
import appcontext.AppContextHolder;
import yg.TaskRunner;

public class EditPresenterImpl implements EditContract.EditPresenter {

    public static final long MAX_FILE_SIZE = 153600000L;
    /**
     * This is an exclusive upper bound, in milliseconds, on a work's duration, checked by
     * checkDurationLimit; 601000 ms is 10 minutes 1 second, so a clip of exactly 601000 ms is
     * rejected.
     */
    public static final long MAX_DURATION_MS = 601000L;
    public EditContract.EditView view;
    public WorksManager worksManager;

    public String filePath;
    public String coverPath;
    /**
     * Holds the duration in whole seconds as text, e.g. "125" for a 125400 ms clip; it is set by
     * checkDurationLimit and setWorksInfo.
     */
    public String duration;
    public ComposeManager.ComposeListener compressListener;
    public TaskRunner taskRunner;
    /**
     * Holds the last state seen by onStateChanged; it stays null until a non-null works arrives,
     * and that gates the null-works restore.
     */
    public PublishState publishState;
    /**
     * Stored as "latitude,longitude,place" by handleLocationResult; restoreWorks relies on that
     * three-part form.
     */
    public String address;

    /**
     * The presenter registers itself on the view at once, so the view can call back into it from
     * then on; the single TaskRunner created here is what cancelUpload cancels.
     */
    public EditPresenterImpl(EditContract.EditView view) {
        this.view = view;
        this.view.setPresenter(this);
        worksManager = WorksManager.getInstance();
        taskRunner = new TaskRunner();
    }

    @Override
    public String validateFilePath(String filePath) {
        // An unsupported extension is turned into null rather than returned early, so validateFile
        // still shows the "not supported" toast; an empty path returns null with no toast.
        if (!TextUtils.isEmpty(filePath)) {
            if (!isSupportedFormat(filePath)) {
                filePath = null;
            }
            return validateFile(filePath);
        } else {
            return null;
        }
    }

    @Override
    public void submit() {
        // Without a chosen work, only a prompt toast is shown.
        if (TextUtils.isEmpty(filePath)) {
            view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_add_works));
        } else {
            if (view.isReadyToPublish()) {
                // Submit is disabled before the asynchronous create, and onError turns it back on
                // so the user can retry.
                view.setSubmitEnabledFlag(false);
                view.createWorks(view.getNonNullContext(), new RequestCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer response) {
                        // The integer from createWorks becomes the work's id and the state starts
                        // as STATE_NONE; the address drops to "" when the view's location is
                        // empty, so a hidden location is not stored.
                        PublishWorks works = new PublishWorks(response, filePath, coverPath,
                                duration, view.getLocationText(),
                                PublishState.STATE_NONE, 0, view.getWorksTitle(),
                                view.getDeviceList(),
                                view.getDevices(),
                                view.getThemeId(),
                                view.getActivityId(),
                                view.getCircleId(),
                                view.isLocationEmpty() ? "" : address, 0
                        );

                        view.showDraft(works);
                        view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_upload_ing));

                        view.onUploadComplete();
                        view.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable t, int code, String msg) {
                        view.setSubmitEnabledFlag(true);
                        // Codes that PunishHandler recognises get no toast here.
                        if (!PunishHandler.isPunishCode(code)) {
                            view.showToast(msg);
                        }
                    }
                });
            } else {
                // When the view isn't ready, the save button is hidden and nothing is created.
                view.hideSaveButton();
            }
        }
    }

    @Override
    public String resolveSharedFile(Intent intent, String filePath) {
        String action = intent.getAction();
        // A shared file is read from the first clip item, and the filePath argument is ignored for
        // ACTION_SEND.
        if (Intent.ACTION_SEND.equals(action)) {
            String sharedFile = extractSharedFile(intent);
            return validateFile(sharedFile);
        } else if (!TextUtils.isEmpty(filePath)) {
            if (!isSupportedFormat(filePath)) {
                filePath = null;
            }
            return validateFile(filePath);
        }
        return null;
    }

    @Override
    public void retryPublish(PublishWorks works) {
        // Shows the stored work again and closes the screen's progress just as a successful create
        // does, without calling create again.
        view.showWorks(works);
        view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_upload_ing));
        view.onUploadComplete();
        view.dismissProgress();
    }

    @Override
    public LocationManager2.LocationCallback getLocationCallback() {
        // Returns a new callback on each call; every such callback works on this presenter's view
        // and address.
        return new LocationManager2.LocationCallback() {
            @Override
            public void onLocationFailed() {
                view.showLocationError();
            }

            @Override
            public void onLocationReceived(double longitude, double latitude) {
                //地址解析
                AppExecutors.getInstance().getNetworkExecutor().execute(() -> reverseGeocode(longitude, latitude));
            }


        };
    }

    @Override
    public ComposeManager.ComposeListener getCompressListener() {
        // The listener is created lazily and cached, so repeated calls hand the same listener to
        // the compose step.
        if (compressListener == null) {
            compressListener = new ComposeManager.ComposeListener() {
                @Override
                public void onError(String msg) {
                    // On a compression failure, publish and submit are both re-enabled, and the
                    // failure is logged with COMPRESS_FAILED.
                    view.setPublishEnabled(true);
                    view.setSubmitEnabledFlag(true);
                    view.showUploadFailed();
                    PublishWorksTask.reportFailure(msg, PublishLogManager.ReasonCode.COMPRESS_FAILED);
                }

                @Override
                public void onProgress(float percent) {
                    view.setUploadProgress(percent);
                }

                @Override
                public void onFinished(String outputPath) {
                    // The view gets only the file name, but setWorksInfo stores the full output
                    // path as the work's file and keeps the current cover and duration.
                    String outputName = FilePathUtil.getFileName(outputPath);
                    view.setOutputPath(outputName);
                    view.setUploadProgress(1f);

                    view.setPublishEnabled(true);
                    view.setSubmitEnabledFlag(true);
                    view.hideCoverProgress();
                    view.refreshCover();
                    setWorksInfo(outputPath, coverPath, duration);
                }
            };
        }
        return compressListener;
    }

    @Override
    public LocationHelper getLocationHelper() {
        return worksManager.getLocationHelper();
    }

    @Override
    public void onLocationToggled(boolean isChecked) {
        // When checked, the location and the "show" label appear; when unchecked, the location is
        // cleared, locating stops and the "hide" label is shown.
        if (isChecked) {
            view.showLocation();
            view.showLocationToggleText(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_show_location));
        } else {
            view.showEmpty();
            view.stopLocating();
            view.showLocationToggleText(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_hide_location));
        }
    }

    @Override
    public void onStateChanged(PublishWorks works) {
        // A null works restores only when no state was ever recorded, so once a real work has been
        // seen, null updates are ignored.
        if (works == null) {
            if (publishState == null)
                restoreWorks(null);
            return;
        }

        // The state is saved before the switch, so even a STATE_SUCCESS work leaves publishState
        // non-null.
        switch ((publishState = works.getState())) {

            case STATE_PUBLISHING:
                view.showUploading();
                restoreWorks(works);
                break;
            // A fresh or cancelled work is not restored; restoreWorks(null) falls back to the
            // intent's file or a draft.
            case STATE_NONE:
            case STATE_CANCEL:
                view.hideProgress();
                view.showDraftState();
                restoreWorks(null);
                break;
            case STATE_FAILED:
                view.hideProgress();
                view.showFailedWorks(works);
                restoreWorks(works);
                break;
            case STATE_SUCCESS:
                view.hideProgress();
                view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_upload_success));
                view.onUploadComplete();
                view.dismissProgress();
                break;
        }
    }

    @Override
    public void pickCover() {
        if (TextUtils.isEmpty(filePath)) {
            view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_add_works));
        } else {
            // The cover is picked using the work's URI, and the callback writes a full-quality
            // JPEG, named from the current time, into the image directory.
            view.chooseCover(Uri.parse(filePath), bitmap -> {
                if (bitmap == null) return;
                String fileName = TimeUtil.format(System.currentTimeMillis()) + ".jpg";
                File imgFile = new File(FileUtil.getImageDir(), fileName);
                int result = BitmapUtil.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, imgFile.getPath());
                // A result of 0 counts as a successful save; otherwise the old cover is kept, but
                // setWorksInfo still runs and refreshes the preview.
                if (result == 0) {
                    coverPath = imgFile.getPath();
                }
                setWorksInfo(filePath, coverPath, duration);
            });
        }
    }

    @Override
    public void refreshInfo() {
        // A draft is saved only once the agreement is checked.
        if (view.isAgreementChecked()) {
            view.saveDraft(view.getWorksTitle(), view.getThemeId(), view.getActivityId(), view.getCircleId());
        }
    }

    @Override
    public void saveDraftInfo(String title, int activityId, int themeId, int circleId) {
        worksManager.saveDraft(title, activityId, themeId, circleId);
    }

    @Override
    public void onLocationRequested() {
        // Resets the loading flag and shows the "getting location" message while the displayed
        // location is cleared.
        view.setLocationLoading(false);
        view.showLocationMessage(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_get_location));
        view.showEmpty();
    }

    @Override
    public void onShareClicked() {
        // With no work, the duration error is shown and the progress is reset to 0.
        if (TextUtils.isEmpty(filePath)) {
            view.showDurationError();
            view.setUploadProgress(0);
        } else {
            // checkDurationLimit also records the duration in seconds, which submit then puts into
            // the new PublishWorks.
            if (checkDurationLimit(filePath)) {
                submit();
            } else {
                view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.share_only_three_minutes));
            }
        }
    }

    @Override
    public void cancelUpload() {
        // taskRunner is set in the constructor, so this check only matters if the field was
        // cleared.
        if (taskRunner != null) {
            taskRunner.cancel();
        }
    }

    public final String validateFile(String filePath) {
        // Empty input, including a path nulled for an unsupported extension, shows "not
        // supported", and an unreadable file shows "unable to load"; either case returns null.
        if (TextUtils.isEmpty(filePath)) {
            view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.share_file_not_supported));
            return null;
        }

        File file = new File(filePath);
        if (!file.canRead()) {
            view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.unable_load_resource));
            return null;
        }
        return filePath;
    }

    public final String extractSharedFile(Intent intent) {
        ClipData clipData = intent.getClipData();
        // Only the first clip item is used; missing clip data or an unsupported extension gives
        // null, which validateFile turns into the "not supported" toast.
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            Uri uri = item.getUri();
            Context context = AppContextHolder.getInstance().getContext();
            String filePath = FilePathUtil.getPathFromUri(context, uri);
            if (isSupportedFormat(filePath)) {
                return filePath;
            }
        }
        return null;
    }

    public final boolean checkDurationLimit(String filePath) {
        boolean isSuitable = false;
        // Any failure (no descriptor, no duration metadata, a non-numeric value) is caught and
        // leaves the result false, and finally releases the retriever and closes the descriptor
        // whatever happens.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        ParcelFileDescriptor pfd = null;
        try {
            // The work is a content URI (the editor's export) or a file path (a shared or album file).
            Uri uri = FileUtils2.isUri(filePath) ? Uri.parse(filePath) : Uri.fromFile(new File(filePath));
            pfd = AppContextHolder.getInstance().getContext().getContentResolver().openFileDescriptor(uri, "r");
            if (pfd != null) {
                retriever.setDataSource(pfd.getFileDescriptor());
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long duration = Long.parseLong(value);
                // E.g. 125400 ms passes and stores "125", while 601000 ms fails and leaves the
                // previous duration unchanged.
                if (duration < MAX_DURATION_MS) {
                    this.duration = String.valueOf(duration / 1000);
                    isSuitable = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (pfd != null) {
                    pfd.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSuitable;
    }

    public final boolean isSupportedFormat(String filePath) {
        String extension = FilePathUtil.getExtension(filePath);
        // The match is case-sensitive against the extension that getExtension returns, so only
        // these four exact lowercase strings pass.
        return "mp4".equals(extension)
                || "jpeg".equals(extension)
                || "jpg".equals(extension)
                || "png".equals(extension);
    }

    private void reverseGeocode(double longitude, double latitude) {
        // Saved as "latitude,longitude" to prefix the address later; the latitude comes first here
        // although the parameters take longitude first.
        final String gpsinfo = latitude + "," + longitude;
        String loc = "";
        try {
            // Only the first result is used; an empty result list or a geocoder failure is caught
            // and leaves loc empty.
            Address addr = view.getGeocoder().getFromLocation(latitude, longitude, 1).get(0);
            String countryName = addr.getCountryName();
            String city = addr.getLocality();
            loc = "";
            // E.g. "China" and "Hangzhou" give "China · Hangzhou". A city alone gives "Hangzhou".
            loc = TextUtils.isEmpty(countryName) ? loc : countryName;
            loc = TextUtils.isEmpty(city) ? loc : loc.isEmpty() ? city : loc + " · " + city;
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showLocationError();

        final String resultLoc = loc;
        // The result is handled on the IO executor, where an empty loc means the lookup failed.
        AppExecutors.getInstance().getIoExecutor().execute(() -> handleLocationResult(gpsinfo, resultLoc));

    }

    public final void handleLocationResult(final String gpsinfo, String loc) {
        try {
            // On failure, the "get location again" text stands in for a location and address is
            // left as it was.
            if (TextUtils.isEmpty(loc)) {
                loc = ResourceUtil.getString(view.getNonNullContext(), R.string.comm_get_location_again);
                view.setLocationLoading(true);
                view.showLocationFailed();
            } else {
                view.setLocationLoading(false);
                view.showLocationLoading();
                // E.g. "30.25,120.16" and "China · Hangzhou" give "30.25,120.16,China · Hangzhou",
                // which has three comma-separated parts.
                address = gpsinfo + "," + loc;
            }
            view.setLocation(loc);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void setWorksInfo(String videoPath, String imgPath, String duration) {
        filePath = videoPath;
        coverPath = imgPath;
        this.duration = duration;
        // The cover takes priority for the preview; without one, the work's own path is shown.
        if (TextUtils.isEmpty(coverPath)) {
            view.setWorksImgPath(filePath);
        } else {
            view.setWorksImgPath(coverPath);
        }
    }

    @Override
    public void onSaveDraft() {
        // Closes the page first, then dismisses the editor and the progress.
        finishEditing();
        view.dismissEditor();
        view.dismissProgress();
    }

    @Override
    public void finishEditing() {
        view.finishPage();
    }

    @Override
    public void start() {
        // While a publish is running, the location setup is skipped and the location area is
        // cleared.
        if (view.isPublishing()) {
            view.showEmpty();
            return;
        }

        view.showLocationLoading();
        view.setLocationEnabled(true);
    }

    @Override
    public void restoreWorks(PublishWorks publishWorks) {
        if (publishWorks != null) {
            view.refreshCover();
            // Only works of type 0 are restored into the form; other types only refresh the cover.
            if (publishWorks.getType() == 0) {
                this.setWorksInfo(publishWorks.getFilePath(), publishWorks.getCoverPath(), publishWorks.getFileDuration());
                view.setTags(publishWorks.getTags());
                view.setDevices(publishWorks.getDevices());

                view.setTitle(publishWorks.getTitle());
                view.setWorksDescription(publishWorks.getWorksDes());
                address = publishWorks.getAddress();
                view.showLocationLoading();
                // A stored address turns locating off and shows its place text, while an empty one
                // leaves locating on.
                if (TextUtils.isEmpty(address)) {
                    view.showLocation();
                    view.showLocationToggleText(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_show_location));
                } else {
                    view.stopLocating();
                    view.showLocationToggleText(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_hide_location));
                    // The address is expected as latitude,longitude,place; a place text that
                    // contains a comma yields more than three parts, and then the location text is
                    // not set.
                    String[] parts = TextUtils.split(address, ",");
                    if (parts != null && parts.length == 3) {
                        view.setLocation(parts[2]);
                    }
                }
            }
        } else {
            // With no stored work, a file handed on with the screen's intent (shared by another app,
            // or a file from the album) is the work; an unsupported one shows the "not supported"
            // toast. Without one the draft is saved for the editor to make the work.
            String handedFile = view.getActivityName();
            if (handedFile != null) {
                setWorksInfo(handedFile, coverPath, duration);
            } else {
                view.saveDraft(view.getWorksTitle(), view.getThemeId(), view.getActivityId(), view.getCircleId());
            }
        }
    }

    @Override
    public void release() {

    }
}
