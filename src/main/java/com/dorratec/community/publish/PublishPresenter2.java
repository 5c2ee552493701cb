/*
 * Drives the publish screen. It validates a chosen media file, checks the video length and turns a
 * location fix into a display name. On publish it requests an upload id, then hands a PublishWorks
 * to the view for submission. Shared state lives in the public fields filePath, coverPath,
 * fileDuration and address: setMediaInfo, the compression listener, the cover picker and geocoding
 * write them, and submitWorks reads them together with form values from the view. Location fixes
 * are geocoded on the disk IO executor and applied on the main thread. Upload state changes arrive
 * through onWorksStateChanged, which rebinds the form or closes the screen.
 */
package com.dorratec.community.publish;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimeConverter;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.R;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.community.PublishLogManager;
import com.dorratec.community.data.community.PublishLogger;
import com.dorratec.community.data.database.model.PublishWorks;

import callback.Callback2;
import app.location.LocationManager2;
import editor.ComposeManager;
import template.TemplateData2;
import template.TemplateStore;
import appcontext.AppContextHolder;
import t8.ErrorCodes;
import tg.TaskRunner;

import java.io.File;
import java.util.List;

public class PublishPresenter2 implements PublishContract2.Presenter {
    /**
     * Set by applyAddress after geocoding succeeds, or taken from a bound PublishWorks.
     */
    public String address;
    public String coverPath;
    public PublishContract2.View2 view;
    public String filePath;
    /**
     * Whole seconds as a string, for example "42" for a 42500 ms video. It is set by
     * isDurationValid or by a bound works.
     */
    public String fileDuration;
    public TaskRunner uploader;
    public ComposeManager.ComposeListener compressListener;
    /**
     * Shared TemplateStore instance. setActivityInfo saves the title and ids into it, and
     * getLocationProvider reads them back.
     */
    public TemplateStore locationService;

    /**
     * Last state seen by onWorksStateChanged.
     */
    public PublishState state;
    public static final long MAX_FILE_SIZE = 153600000L;
    /**
     * 601 seconds in milliseconds. isDurationValid accepts 600999 ms and rejects 601000 ms.
     */
    public static final long MAX_DURATION = 601 * 1000;

    /**
     * Registers with the view first so that view callbacks can reach this presenter. The uploader
     * is created here, so cancelTask finds it non-null unless the public field is reassigned.
     */
    public PublishPresenter2(PublishContract2.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
        locationService = TemplateStore.getInstance();

        uploader = new TaskRunner();
    }


    /**
     * Keeps the three media fields together and shows the cover as the thumbnail. With an empty
     * cover, the media file path itself is shown.
     */
    public final void setMediaInfo(String filePath, String coverPath, String fileDuration) {
        this.filePath = filePath;
        this.coverPath = coverPath;
        this.fileDuration = fileDuration;
        if (!TextUtils.isEmpty(this.coverPath)) {
            view.setWorksImgPath(this.coverPath);
        } else {
            view.setWorksImgPath(this.filePath);
        }
    }
    @Override
    public void bindWorks(PublishWorks works) {
        if (works != null) {
            view.clearProgress();
            if (works.getType() == 0) {
                setMediaInfo(works.getFilePath(), works.getCoverPath(), works.getFileDuration());
                view.setTags(works.getTags());
                view.setDevices(works.getDevices());
                view.setTitle(works.getTitle());
                view.setWorksDes(works.getWorksDes());
                address = works.getAddress();
                view.showLocationReady();
                // An empty saved address shows the location-on state with the "show location"
                // text. A non-empty address hides it and uses the "hide location" text.
                if (TextUtils.isEmpty(address)) {
                    view.showLocationOn();
                    view.setLocationToggleText(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_show_location));
                } else {
                    view.hideLocationOn();
                    view.setLocationToggleText(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_hide_location));
                    // address is stored as "latitude,longitude,name"
                    String[] split = TextUtils.split(address, ",");
                    // A name that contains a comma yields more than three parts, so the location
                    // label is left as it was.
                    if (split != null && split.length == 3) {
                        view.setLocation(split[2]);
                    }
                }
            }
        } else {
            view.showPublishPage(view.getTitle(), view.getActivityId(), view.getThemeId(), view.getCircleId());
        }
    }
    @Override
    public void setActivityInfo(String title, int activityId, int themeId, int circleId) {
        locationService.saveTemplate(title, activityId, themeId, circleId);
    }

    @Override
    public void start() {
        // When editing, the location row is hidden. A new publish starts with location marked
        // ready and the toggle checked.
        if (view.isEditing()) {
            view.hideLocationInfo();
        } else {
            view.showLocationReady();
            view.setLocationChecked(true);
        }
    }

    @Override
    public void refreshView() {
        view.resetViewState();
    }

    @Override
    public void startUpload(PublishWorks works) {
        view.showWorks(works);
        view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_upload_ing));
        view.showUploading();
        view.finish4();
    }

    @Override
    public String validateFilePath(String filePath) {
        // Empty input returns null with no toast. An unsupported extension is turned into null so
        // that validateReadable shows the unsupported-file toast.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (!isSupportedFormat(filePath)) {
            filePath = null;
        }
        return validateReadable(filePath);
    }

    @Override
    public String resolveSelectedPath(Intent intent, String filePath) {
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            // A shared item with an unsupported extension arrives here as null, so it gets the
            // unsupported toast.
            return validateReadable(getPathFromIntent(intent));
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (!isSupportedFormat(filePath)) {
            filePath = null;
        }
        return validateReadable(filePath);
    }

    /**
     * Final check for every selected path. A null or empty path gets the unsupported toast. A
     * missing or unreadable file gets the load-failure toast, because canRead is false for both.
     */
    public final String validateReadable(String path) {
        if (TextUtils.isEmpty(path)) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.share_file_not_supported));
            return null;
        }
        if (!new File(path).canRead()) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.unable_load_resource));
            return null;
        }
        return path;
    }

    @Override
    public void onLocationToggled(boolean checked) {
        // Checked shows the location-on state. Unchecked also hides the location info and switches
        // the toggle text.
        if (checked) {
            view.showLocationOn();
            view.setLocationToggleText(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_show_location));
        } else {
            view.hideLocationInfo();
            view.hideLocationOn();
            view.setLocationToggleText(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_hide_location));
        }
    }

    @Override
    public void onWorksStateChanged(PublishWorks works) {
        if (works != null) {
            PublishState state = works.getState();
            this.state = state;
            switch (state) {
                case STATE_PUBLISHING:
                    view.showPublishingState();
                    bindWorks(works);
                    break;
                case STATE_FAILED:
                    view.hideProgress();
                    view.showFailedWorks(works);
                    bindWorks(works);
                    break;
                case STATE_SUCCESS:
                    view.hideProgress();
                    view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_upload_success));
                    view.showUploading();
                    view.finish4();
                    break;
                case STATE_NONE:
                case STATE_CANCEL:
                    view.hideProgress();
                    view.resetUploadState();
                    bindWorks(null);
                    break;
                default:
                    break;
            }
        } else if (state == null) {
            bindWorks(null);
        }
    }

    @Override
    public void previewWorks() {
        // Opens the publish page only when the view reports the form valid; otherwise nothing
        // happens.
        if (view.isFormValid()) {
            view.showPublishPage(view.getTitle(), view.getActivityId(), view.getThemeId(), view.getCircleId());
        }
    }

    @Override
    public void resetAndClose() {
        // Resets view state and clears the form before finishing, so nothing stale remains on the
        // view.
        refreshView();
        view.clearForm();
        view.finish4();
    }

    @Override
    public void refreshLocation() {
        view.setLocationFailed(false);
        view.showLocationHint(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_get_location));
        view.hideLocationInfo();
    }

    @Override
    public LocationManager2.LocationListener getLocationListener() {
        // A new listener is built on each call.
        return new LocationManager2.LocationListener() {
            @Override
            public void onLocationFailed() {
                view.showLoading();
            }

            @Override
            public void onLocationReceived(double longitude, double latitude) {
                // The coordinates are posted to a background thread for geocoding.
                AppExecutors.getInstance()
                        .diskIO()
                        .execute(() -> notifyLocation(longitude, latitude));
            }

            private void notifyLocation(double longitude, double latitude) {
                reverseGeocode(longitude, latitude);
            }
        };
    }

    @Override
    public TemplateData2 getLocationProvider() {
        // Returns whatever setActivityInfo last saved in the shared store.
        return locationService.loadTemplate();
    }

    @Override
    public void cancelTask() {
        if (uploader != null) {
            uploader.cancel();
        }
    }

    @Override
    public ComposeManager.ComposeListener getCompressListener() {
        // Created once and cached, so every caller shares one listener. That listener reads the
        // current coverPath and fileDuration when compression finishes.
        if (compressListener == null) {
            compressListener = new ComposeManager.ComposeListener() {
                @Override
                public void onProgress(float progress) {
                    view.setProgress(progress);
                }

                @Override
                public void onSuccess(String path) {
                    // The compressed file replaces filePath, while the cover and duration stay the
                    // same. The view gets only the file name for display, and publish and submit
                    // are enabled again.
                    String fileName = FileUtils2.getFileName(path);
                    view.setVideoPath(fileName);
                    view.setProgress(1.0f);
                    view.setPublishEnabled(true);
                    view.setSubmitEnabled(true);
                    view.showCompressDone();
                    view.clearProgress();
                    setMediaInfo(path, coverPath, fileDuration);
                }

                @Override
                public void onError(String msg) {
                    // Buttons are re-enabled so the user can retry. filePath keeps the path it had
                    // before compression.
                    view.setPublishEnabled(true);
                    view.setSubmitEnabled(true);
                    view.showCompressError();
                    PublishLogger.logError(msg, PublishLogManager.ReasonCode.COMPRESS_FAILED);
                }
            };
        }
        return compressListener;
    }

    @Override
    public void onPublishClicked() {
        // Checks run in order. No file shows the empty hint and resets progress. A video that is
        // too long, or whose duration cannot be read, shows the duration toast. Otherwise the
        // works is submitted. isDurationValid also updates fileDuration, so the submitted works
        // carries the measured length.
        if (TextUtils.isEmpty(filePath)) {
            view.showEmptyHint();
            view.setProgress(0);
        } else if (!isDurationValid(filePath)) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.share_only_three_minutes));
        } else {
            submitWorks();
        }
    }

    @Override
    public void submitWorks() {
        // Submit is disabled while the id request is pending and re-enabled only on error; on
        // success the screen closes instead. A logged-out user gets the login prompt, and no
        // request is made.
        if (TextUtils.isEmpty(filePath)) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_add_works));
        } else if (view.isLoggedIn()) {
            view.setSubmitEnabled(false);
            view.requestUploadId(view.getNonNullContext(), new Callback2<Integer>() {
                @Override
                public void onSuccess(Integer id) {
                    // A new works starts in STATE_NONE with the id from the callback. The address
                    // may still be null if no location was ever resolved.
                    PublishWorks worksData = new PublishWorks(id.intValue(),
                            filePath,
                            coverPath,
                            fileDuration,
                            view.getWorksDes(),
                            PublishState.STATE_NONE,
                            0,
                            view.getTitle(),
                            view.getDevices(),
                            view.getTags(),
                            view.getActivityId(),
                            view.getThemeId(),
                            view.getCircleId(),
                            view.isLocationHidden() ? "" : address,
                            0);
                    view.submitWorks(worksData);
                    view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_upload_ing));
                    view.showUploading();
                    view.finish4();
                }

                @Override
                public void onError(Throwable t, int code, String message) {
                    view.setSubmitEnabled(true);
                    // Errors that ErrorCodes counts as recoverable get no toast.
                    if (!ErrorCodes.isRecoverable(code)) {
                        view.showToast(message);
                    }
                }
            });
        } else {
            view.showLoginPrompt();
        }
    }

    @Override
    public void chooseCover() {
        // A file is needed before a cover can be chosen. The picked bitmap is written to disk by
        // saveCoverBitmap.
        if (TextUtils.isEmpty(filePath)) {
            view.showToast(ResourceUtils.getString(view.getNonNullContext(), R.string.comm_add_works));
        } else {
            view.pickCover(Uri.parse(filePath), bitmap -> saveCoverBitmap(bitmap));
        }
    }

    @Override
    public void release() {

    }

    /**
     * Runs on the disk IO executor when called from the location listener. Any failure, including
     * an empty result list from getFromLocation, leaves the name empty, which applyAddress turns
     * into the retry state. For example, country France and locality Paris give "France · Paris",
     * and a locality alone gives just "Paris".
     */
    public final void reverseGeocode(double longitude, double latitude) {
        // Latitude comes first, as in the stored address format.
        String address = latitude + "," + longitude;
        String addressName = "";
        try {
            Geocoder geocoder = view.getGeocoder();
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            Address address1 = addresses.get(0);
            String countryName = address1.getCountryName();
            String locality = address1.getLocality();
            if (!TextUtils.isEmpty(countryName)) {
                addressName += countryName;
            }
            if (!TextUtils.isEmpty(locality)) {
                addressName += addressName.isEmpty() ? locality : " \u00b7 " + locality;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String finalName = addressName;
        // View updates are posted back to the main thread.
        AppExecutors.getInstance().mainThread().execute(() -> {
            view.showLoading();
            applyAddress(address, finalName);
        });
    }

    public final String getPathFromIntent(Intent intent) {
        // Only the first clip item is used. No clip data, an empty clip or an unsupported
        // extension gives null.
        ClipData clipData = intent.getClipData();
        String path = null;
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);

            path = FileUtils2.getPathFromUri(AppContextHolder.getInstance().getContext(), item.getUri());
            if (!isSupportedFormat(path)) {
                path = null;
            }
        }
        return path;
    }

    // Stores the duration in seconds when the video is shorter than MAX_DURATION.
    public final boolean isDurationValid(String filePath) {
        // A path without a scheme, such as /sdcard/a.mp4, is wrapped as a file URI so the
        // ContentResolver can open it; content URIs pass through unchanged. Missing duration
        // metadata makes parseLong throw, so the method returns false. It also returns false when
        // no descriptor is opened.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        ParcelFileDescriptor pfd = null;
        try {
            ContentResolver resolver = AppContextHolder.getInstance().getContext().getContentResolver();
            Uri uri = Uri.parse(filePath);
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(filePath));
            }
            pfd = resolver.openFileDescriptor(uri, "r");
            if (pfd != null) {
                retriever.setDataSource(pfd.getFileDescriptor());
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long duration = Long.parseLong(durationStr);
                if (duration >= MAX_DURATION) {
                    return false;
                }
                this.fileDuration = String.valueOf(duration / 1000);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The descriptor and the retriever are released in separate try blocks, so a failure
            // closing one still releases the other. This cleanup also runs after the early
            // returns.
            try {
                if (pfd != null) {
                    pfd.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public final boolean isSupportedFormat(String filePath) {
        // The extension is compared exactly against these four lowercase strings.
        String extension = FileUtils2.getExtension(filePath);
        return "mp4".equals(extension) || "jpeg".equals(extension) || "jpg".equals(extension) || "png".equals(extension);
    }

    private void saveCoverBitmap(Bitmap bitmap) {
        // Names the file by the current time and saves it in the app image directory at JPEG
        // quality 100. coverPath changes only when saveBitmap returns 0; otherwise the old cover
        // stays, but the thumbnail is refreshed either way.
        if (bitmap != null) {
            String coverFileName = TimeFormatter.format(System.currentTimeMillis()) + ".jpg";
            File coverFile = new File(AppDirs.getImageDir(), coverFileName);
            if (TimeConverter.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, coverFile.getPath()) == 0) {
                coverPath = coverFile.getPath();
            }
            setMediaInfo(filePath, coverPath, fileDuration);
        }
    }

    public final void applyAddress(String address, String addressName) {
        // Runs on the main thread. An empty name shows the retry text and failed state, and the
        // previous address is left untouched. A found name stores latitude, longitude and name,
        // for example "48.8,2.3,France · Paris".
        try {
            if (TextUtils.isEmpty(addressName)) {
                addressName = ResourceUtils.getString(view.getNonNullContext(), R.string.comm_get_location_again);
                view.setLocationFailed(true);
                view.showLocationRetry();
            } else {
                view.setLocationFailed(false);
                view.showLocationReady();
                this.address = address + "," + addressName;
            }
            view.setLocation(addressName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
