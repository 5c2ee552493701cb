/*
 * Runs the capture menu by turning the user's mode and option choices into SettingsPreferences
 * values and camera view state. Capture modes are 0 single, 1 panoramic and 2 long exposure, and
 * they map to and from radio-button ids. Each mode, plus video, gets an option list whose selected
 * entry is read back from the saved preferences. A click is routed by the adapter's mode (0 photo,
 * 1 panorama, 2 long exposure, 3 video) to a setter that stores the choice. The next
 * showXxxOptions call then pre-selects that stored choice.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.data.db.entities.CaptureOption;

import capturemenu.CaptureOptionAdapter;
import app.camerastate.HdrModeState;
import app.camera.data.SettingsPreferences;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class CaptureMenuPresenter implements CaptureMenuContract.Presenter {

    public CaptureMenuContract.View2 view;

    /**
     * The view must be non-null. Registering here lets the view call back into this presenter
     * before start() runs.
     */
    public CaptureMenuPresenter(CaptureMenuContract.View2 view) {
        this.view = Objects.requireNonNull(view, "view == null");
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Video mode shows the video option list at once. Photo mode only restores the saved mode
        // radio button.
        if (view.isVideoMode()) {
            view.setTitle(R.string.video);
            view.showVideoTitle();
            showVideoOptions();
        } else {
            view.setTitle(R.string.photo);
            view.hidePhotoTitle();
            refreshPictureMode();
        }

    }

    @Override
    public void release() {
    }

    @Override
    public void onModeChecked(int checkedId) {
        // The capture mode is stored before the list is rebuilt. An unknown id still stores mode
        // 0, but no switch branch matches, so no option list is shown.
        int captureMode = getModeFromCheckedId(checkedId);
        setCaptureMode(captureMode);
        switch (checkedId) {
            case R.id.capture_single_button:
                showPhotoOptions();
                break;
            case R.id.capture_long_exp_button:
                showLongExposureOptions();
                break;
            case R.id.capture_panoramic_button:
                showPanoramaOptions();
                break;
        }
    }

    @Override
    public void onOptionClick(CaptureOptionAdapter adapter, int position) {
        // The selection highlight is updated before dispatch, so the list reflects the tap even
        // for an unhandled adapter mode.
        updateCheckedOptions(adapter, position);
        final int mode = adapter.getMode();
        switch (mode) {
            case 2:
                setDelayOption(position);
                break;
            case 1:
                setPanoramaOption(position);
                break;
            case 0:
                setPhotoOption(position);
                break;
            case 3://视频选项
                handleVideoOption(adapter, position);
                break;
        }
    }

    @Override
    public void showVideoOptions() {
        List<CaptureOption> timeOptions = new ArrayList<>();
        timeOptions.add(new CaptureOption(R.drawable.ic_camera_capture_video_defalut, R.string.ddefault));
        // Slow motion is offered only in MODE_CAMERA, so later entries shift by one position.
        if (view.getCameraActivity().getMode() == CameraActivity2.MODE_CAMERA) {
            timeOptions.add(new CaptureOption(R.drawable.ic_camera_capture_video_slo, R.string.slow_motion));
        }
        timeOptions.add(new CaptureOption(R.drawable.ic_camera_capture_video_time, R.string.time_lapse));
        timeOptions.add(new CaptureOption(R.drawable.ic_camera_capture_video_moving_time, R.string.time_lapse_moving));
        int checkedOption = 0;
        // Only the four-entry list is matched against the specialty mode. Mode 5 selects index 1
        // (slow motion) and mode 6 selects index 2 (time lapse). Any other mode, and every
        // three-entry list, keeps index 0.
        if (timeOptions.size() > 3) {
            int mode = view.getCameraView().getSpecialtyMode().get();
            switch (mode) {
                case 5:
                    checkedOption = 1;
                    break;
                case 6:
                    checkedOption = 2;
                    break;
            }
        }
        CaptureOption option = timeOptions.get(checkedOption);
        option.setSelected(true);
        view.showOptions(timeOptions, 3);
    }

    @Override
    public void showPhotoOptions() {
        final List<CaptureOption> singleOptions = new ArrayList<>();
        singleOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_shot));
        singleOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_delay_2s));
        singleOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_delay_5s));
        singleOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_delay_10s));
        // The HDR entry is appended as index 4 only while HDR is on. This matches the position
        // setPhotoOption treats as HDR.
        if (view.getCameraView().getSpecialtyHdr().isOn()) {
            singleOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_hdr));
        }
        int selectedOption = SettingsPreferences.Holder.INSTANCE.getSingleShotMode();
        // The saved index can exceed the list, for example 4 saved while HDR is now off and the
        // list has 4 entries. It then falls back to the first entry.
        if (selectedOption < 0 || selectedOption >= singleOptions.size()) {
            selectedOption = 0;
        }
        singleOptions.get(selectedOption).setSelected(true);
        view.showOptions(singleOptions, 0);
    }

    @Override
    public void showPanoramaOptions() {
        final List<CaptureOption> panoramicOptions = new ArrayList<>();
        panoramicOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_panoramic_180));
        panoramicOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_panoramic_330));
        panoramicOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_panoramic_curved));
        final int checkedPanoramicMode = SettingsPreferences.Holder.INSTANCE.getPanoramicMode();
        // The saved index comes from setPanoramaOption, which only stores 0 to 2, matching the
        // three entries.
        panoramicOptions.get(checkedPanoramicMode).setSelected(true);
        view.showOptions(panoramicOptions, 1);
    }

    @Override
    public void showLongExposureOptions() {
        final List<CaptureOption> delayOptions = new ArrayList<>();
        delayOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_exp_ghost));
        delayOptions.add(new CaptureOption(R.drawable.ic_camera_capture_photo_exp_startail));
        final int checkedDelayMode = SettingsPreferences.Holder.INSTANCE.getLongExposureMode();
        // The saved index is whatever position setDelayOption last stored for this two-entry list.
        delayOptions.get(checkedDelayMode).setSelected(true);
        view.showOptions(delayOptions, 2);
    }


    public final int getPictureModeId() {
        int mode = SettingsPreferences.Holder.INSTANCE.getPicMode();
        return getCheckedIdFromMode(mode);
    }


    public final void selectTimeLapseMoving() {
        view.showTimeLapseMovingPanel();
        view.hideOptions();
    }

    /**
     * Dispatches by the item's name id rather than by position, because the slow-motion entry's
     * presence changes positions. A null item does nothing. Unknown name ids fall back to normal
     * mode.
     */
    public final void handleVideoOption(CaptureOptionAdapter adapter, int position) {

        final CaptureOption item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        int nameId = item.getNameId();
        switch (nameId) {
            case R.string.ddefault:
                selectNormalMode();
                break;
            case R.string.slow_motion:
                selectSlowMotion();
                break;
            case R.string.time_lapse:
                selectTimeLapse();
                break;
            case R.string.time_lapse_moving:
                selectTimeLapseMoving();
                break;
            default:
                selectNormalMode();
                break;
        }
    }


    /**
     * Specialty mode 2 is the value written for the default video option.
     */
    public final void selectNormalMode() {
        view.getCameraView().getSpecialtyMode().set(2);
    }

    /**
     * Specialty mode 5 is also the value showVideoOptions maps back to the slow-motion entry.
     */
    public final void selectSlowMotion() {
        view.getCameraView().getSpecialtyMode().set(5);
    }

    /**
     * Time lapse does not set a specialty mode here. It opens the time-lapse panel and hides the
     * option list.
     */
    public final void selectTimeLapse() {
        view.showTimeLapsePanel();
        view.hideOptions();

    }


    /**
     * Inverse of getCheckedIdFromMode. Any unknown id maps to single-shot mode 0.
     */
    public final int getModeFromCheckedId(int checkedId) {
        switch (checkedId) {
            case R.id.capture_long_exp_button:
                return 2;
            case R.id.capture_panoramic_button:
                return 1;
            case R.id.capture_single_button:
            default:
                return 0;
        }
    }


    /**
     * Any capture mode other than 1 or 2 maps to the single-shot button.
     */
    public final int getCheckedIdFromMode(int captureMode) {
        switch (captureMode) {
            case 2:
                return R.id.capture_long_exp_button;
            case 1:
                return R.id.capture_panoramic_button;
            case 0:
            default:
                return R.id.capture_single_button;
        }
    }

    /**
     * Leaves exactly one option selected when position is in range. An out-of-range position
     * clears every selection.
     */
    public final void updateCheckedOptions(CaptureOptionAdapter adapter, int position) {
        List<CaptureOption> data = adapter.getData();
        for (int i = 0; i < data.size(); ++i) {
            CaptureOption option = data.get(i);
            option.setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
    }


    public final void setDelayOption(int position) {
        SettingsPreferences.Holder.INSTANCE.setLongExposureMode(position);
    }

    /**
     * Stores positions 0 to 2 unchanged and any other position as 0, so showPanoramaOptions can
     * index the list directly.
     */
    public final void setPanoramaOption(int position) {
        final int mode;
        switch (position) {
            case 0:
                mode = 0;
                break;
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 2;
                break;
            default:
                mode = 0;
        }
        SettingsPreferences.Holder.INSTANCE.setPanoramicMode(mode);
    }

    /**
     * Positions 1 to 3 set 2, 5 and 10 second delays. Position 4, the HDR entry, sets HDR mode 1
     * with no delay. For example, position 2 gives a 5 second delay and HDR mode 0.
     */
    public final void setPhotoOption(int position) {
        int timerMode = 0;
        int delaySeconds = 0;
        switch (position) {
            case 0:
                break;
            case 1:
                delaySeconds = 2;
                break;
            case 2:
                delaySeconds = 5;
                break;
            case 3:
                delaySeconds = 10;
                break;
            case 4:
                timerMode = 1;
                break;
            default:
        }
        // HDR选项
        final HdrModeState proModeHdr = view.getCameraView().getSpecialtyHdr();
        // The HDR state and its preference change only while HDR is on. In that state, picking any
        // non-HDR entry writes 0 back.
        if (proModeHdr.isOn()) {
            proModeHdr.set(timerMode);
            SettingsPreferences.Holder.INSTANCE.setProHdrMode(timerMode);
            // Enabling HDR also forces the preview flash and its saved mode to 0.
            if (timerMode != 0) {
                view.getCameraView().getPreviewFlash().set(0);
                SettingsPreferences.Holder.INSTANCE.setProFlashMode(0);
            }
        }
        SettingsPreferences.Holder.INSTANCE.setCaptureDelay(delaySeconds);
        // The raw position is stored so showPhotoOptions can pre-select the same entry.
        SettingsPreferences.Holder.INSTANCE.setSingleShotMode(position);
    }

    /**
     * Keeps the activity's picture mode and the saved preference in step.
     */
    public final void setCaptureMode(int mode) {
        view.getCameraActivity().setPicMode(mode);
        SettingsPreferences.Holder.INSTANCE.setPicMode(mode);
    }


    /**
     * Converts the saved capture mode to its radio-button id so the view checks the matching
     * button.
     */
    public void refreshPictureMode() {
        int id = getPictureModeId();
        view.showPictureMode(id);
    }

}
