/*
 * Builds the shutter speed choices for a sport camera. The set depends on the mode index, and for
 * video it also depends on the camera version and frame rate held in the ParamManager singleton.
 * getItemNames clears and rebuilds the list on every read, so a frame rate or camera change takes
 * effect the next time the names are fetched. onValueSet writes the chosen item back into
 * ParamManager.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.gopro.GoproVersion;
import params.ParamManager;
import app.capture.mode.SpcMode;

import java.util.List;

public class ShutterParam extends SportParam {

    public ShutterParam(SpcMode mode) {
        super(mode);
    }

    @Override
    public List<String> getItemNames() {
        // The rebuild is needed because addVideoShutters reads live fps and camera version; a
        // cached list would show shutters for a stale frame rate.
        initItems();
        filterBySupportModes();
        return super.getItemNames();
    }

    @Override
    public boolean isEvParam() {
        // Only indexes 0 and 4 count as exposure params; these are the video and photo branches of
        // initItems.
        int mode = spcMode.getIndex();
        return mode == 0 || mode == 4;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getTitle(Context context) {
        return ResourceUtil.getString(context, R.string.spc_param_shutter);
    }

    @Override
    public void initItems() {
        items.clear();
        // The switch uses getIndex, unlike the ISO and viewport params, which use getCaptureMode.
        // Any index other than 0, 9, 4 or 6 leaves items empty.
        switch (spcMode.getIndex()) {
            case 0:
                addVideoShutters();
                break;
            case 9:
                addMultishotShutters();
                break;
            case 4:
                addPhotoShutters();
                break;
            case 6:
                addNightShutters();
                break;
        }
    }

    // Video shutter choices depend on the camera model and the current frame rate
    public final void addVideoShutters() {
        // The camera version is compared with GoproVersion.GOPRO_5 and nothing else; every other
        // version takes the else branch.
        boolean isGopro5 = ParamManager.Holder.getInstance().getGoproVersion() == GoproVersion.GOPRO_5;
        ParamSubItem fps = ParamManager.Holder.INSTANCE.getFps();

        // Auto always comes first, so a frame rate with no matching case still yields a one-item
        // list.
        items.add(ParamSubItem.SHUTTER_AUTO);
        if (isGopro5) {
            // fps is an enum, so a null value here throws NullPointerException. For the GoPro 5,
            // each rate lists 1/fps and then doublings. For example, FPS_120 gives 1/120, 1/240,
            // 1/480, 1/960, 1/1920, while FPS_48 stops at 1/192 after three entries. FPS_200 has
            // no case here, so it gives only auto.
            switch (fps) {
                case FPS_240:
                    items.add(ParamSubItem.SHUTTER_1_240);
                    items.add(ParamSubItem.SHUTTER_1_480);
                    items.add(ParamSubItem.SHUTTER_1_960);
                    items.add(ParamSubItem.SHUTTER_1_1920);
                    break;
                case FPS_120:
                    items.add(ParamSubItem.SHUTTER_1_120);
                    items.add(ParamSubItem.SHUTTER_1_240);
                    items.add(ParamSubItem.SHUTTER_1_480);
                    items.add(ParamSubItem.SHUTTER_1_960);
                    items.add(ParamSubItem.SHUTTER_1_1920);
                    break;
                // FPS_100, FPS_80, FPS_90, FPS_60 and FPS_50_PAL each add four doublings, one
                // fewer than 120 and 240 allow.
                case FPS_100:
                    items.add(ParamSubItem.SHUTTER_1_100);
                    items.add(ParamSubItem.SHUTTER_1_200);
                    items.add(ParamSubItem.SHUTTER_1_400);
                    items.add(ParamSubItem.SHUTTER_1_800);
                    break;
                case FPS_80:
                    items.add(ParamSubItem.SHUTTER_1_80);
                    items.add(ParamSubItem.SHUTTER_1_160);
                    items.add(ParamSubItem.SHUTTER_1_320);
                    items.add(ParamSubItem.SHUTTER_1_640);
                    break;
                case FPS_90:
                    items.add(ParamSubItem.SHUTTER_1_90);
                    items.add(ParamSubItem.SHUTTER_1_180);
                    items.add(ParamSubItem.SHUTTER_1_360);
                    items.add(ParamSubItem.SHUTTER_1_720);
                    break;
                case FPS_60:
                    items.add(ParamSubItem.SHUTTER_1_60);
                    items.add(ParamSubItem.SHUTTER_1_120);
                    items.add(ParamSubItem.SHUTTER_1_240);
                    items.add(ParamSubItem.SHUTTER_1_480);
                    break;
                case FPS_50_PAL:
                    items.add(ParamSubItem.SHUTTER_1_50);
                    items.add(ParamSubItem.SHUTTER_1_100);
                    items.add(ParamSubItem.SHUTTER_1_200);
                    items.add(ParamSubItem.SHUTTER_1_400);
                    break;
                case FPS_48:
                    items.add(ParamSubItem.SHUTTER_1_48);
                    items.add(ParamSubItem.SHUTTER_1_96);
                    items.add(ParamSubItem.SHUTTER_1_192);
                    break;
                case FPS_30:
                    items.add(ParamSubItem.SHUTTER_1_30);
                    items.add(ParamSubItem.SHUTTER_1_60);
                    items.add(ParamSubItem.SHUTTER_1_120);
                    items.add(ParamSubItem.SHUTTER_1_240);
                    break;
                case FPS_25_PAL:
                    items.add(ParamSubItem.SHUTTER_1_25);
                    items.add(ParamSubItem.SHUTTER_1_50);
                    items.add(ParamSubItem.SHUTTER_1_100);
                    items.add(ParamSubItem.SHUTTER_1_200);
                    break;
                case FPS_24:
                    items.add(ParamSubItem.SHUTTER_1_24);
                    items.add(ParamSubItem.SHUTTER_1_48);
                    items.add(ParamSubItem.SHUTTER_1_96);
                    items.add(ParamSubItem.SHUTTER_1_192);
                    break;
            }
        } else {
            // On other cameras, each listed rate gets five entries: 1/fps doubled four times. For
            // example, FPS_24 gives 1/24 up to 1/384 and FPS_200 gives 1/200 up to 1/3200. FPS_80,
            // FPS_90 and FPS_48 have no case here, so they give only auto.
            switch (fps) {
                case FPS_240:
                    items.add(ParamSubItem.SHUTTER_1_240);
                    items.add(ParamSubItem.SHUTTER_1_480);
                    items.add(ParamSubItem.SHUTTER_1_960);
                    items.add(ParamSubItem.SHUTTER_1_1920);
                    items.add(ParamSubItem.SHUTTER_1_3840);
                    break;
                case FPS_200:
                    items.add(ParamSubItem.SHUTTER_1_200);
                    items.add(ParamSubItem.SHUTTER_1_400);
                    items.add(ParamSubItem.SHUTTER_1_800);
                    items.add(ParamSubItem.SHUTTER_1_1600);
                    items.add(ParamSubItem.SHUTTER_1_3200);
                    break;
                case FPS_120:
                    items.add(ParamSubItem.SHUTTER_1_120);
                    items.add(ParamSubItem.SHUTTER_1_240);
                    items.add(ParamSubItem.SHUTTER_1_480);
                    items.add(ParamSubItem.SHUTTER_1_960);
                    items.add(ParamSubItem.SHUTTER_1_1920);
                    break;
                case FPS_100:
                    items.add(ParamSubItem.SHUTTER_1_100);
                    items.add(ParamSubItem.SHUTTER_1_200);
                    items.add(ParamSubItem.SHUTTER_1_400);
                    items.add(ParamSubItem.SHUTTER_1_800);
                    items.add(ParamSubItem.SHUTTER_1_1600);
                    break;
                case FPS_60:
                    items.add(ParamSubItem.SHUTTER_1_60);
                    items.add(ParamSubItem.SHUTTER_1_120);
                    items.add(ParamSubItem.SHUTTER_1_240);
                    items.add(ParamSubItem.SHUTTER_1_480);
                    items.add(ParamSubItem.SHUTTER_1_960);
                    break;
                case FPS_50_PAL:
                    items.add(ParamSubItem.SHUTTER_1_50);
                    items.add(ParamSubItem.SHUTTER_1_100);
                    items.add(ParamSubItem.SHUTTER_1_200);
                    items.add(ParamSubItem.SHUTTER_1_400);
                    items.add(ParamSubItem.SHUTTER_1_800);
                    break;
                case FPS_30:
                    items.add(ParamSubItem.SHUTTER_1_30);
                    items.add(ParamSubItem.SHUTTER_1_60);
                    items.add(ParamSubItem.SHUTTER_1_120);
                    items.add(ParamSubItem.SHUTTER_1_240);
                    items.add(ParamSubItem.SHUTTER_1_480);
                    break;
                case FPS_25_PAL:
                    items.add(ParamSubItem.SHUTTER_1_25);
                    items.add(ParamSubItem.SHUTTER_1_50);
                    items.add(ParamSubItem.SHUTTER_1_100);
                    items.add(ParamSubItem.SHUTTER_1_200);
                    items.add(ParamSubItem.SHUTTER_1_400);
                    break;
                case FPS_24:
                    items.add(ParamSubItem.SHUTTER_1_24);
                    items.add(ParamSubItem.SHUTTER_1_48);
                    items.add(ParamSubItem.SHUTTER_1_96);
                    items.add(ParamSubItem.SHUTTER_1_192);
                    items.add(ParamSubItem.SHUTTER_1_384);
                    break;
            }
        }
    }

    public final void addPhotoShutters() {
        // Photo shutters do not depend on fps or camera version: auto, then five fixed speeds from
        // 1/125 to 1/2000.
        items.add(ParamSubItem.SHUTTER_AUTO_PHOTO);
        items.add(ParamSubItem.SHUTTER_1_125_PHOTO); // 1/125秒
        items.add(ParamSubItem.SHUTTER_1_250_PHOTO);
        items.add(ParamSubItem.SHUTTER_1_500_PHOTO);
        items.add(ParamSubItem.SHUTTER_1_1000_PHOTO);
        items.add(ParamSubItem.SHUTTER_1_2000_PHOTO);
    }

    public final void addNightShutters() {
        // Night items run from auto upward in the order of the number in their names, 2 to 30.
        items.add(ParamSubItem.SHUTTER_AUTO_NIGHT);
        items.add(ParamSubItem.SHUTTER_2_NIGHT);
        items.add(ParamSubItem.SHUTTER_5_NIGHT);
        items.add(ParamSubItem.SHUTTER_10_NIGHT);
        items.add(ParamSubItem.SHUTTER_15_NIGHT);
        items.add(ParamSubItem.SHUTTER_20_NIGHT);
        items.add(ParamSubItem.SHUTTER_30_NIGHT);
    }

    public final void addMultishotShutters() {
        // Multishot items use the same numbers as night but in descending order, 30 down to 2,
        // after auto.
        items.add(ParamSubItem.SHUTTER_AUTO_MULTISHOT);
        items.add(ParamSubItem.SHUTTER_30_MULTISHOT);
        items.add(ParamSubItem.SHUTTER_20_MULTISHOT);
        items.add(ParamSubItem.SHUTTER_15_MULTISHOT);
        items.add(ParamSubItem.SHUTTER_10_MULTISHOT);
        items.add(ParamSubItem.SHUTTER_5_MULTISHOT);
        items.add(ParamSubItem.SHUTTER_2_MULTISHOT);
    }

    @Override
    public void onValueSet(@NonNull Context context, ParamSubItem item) {
        // The selection goes straight to ParamManager; items is not rebuilt here.
        ParamManager.Holder.getInstance().setShutter(item);
    }

    /**
     * The extra int is not used.
     */
    public ShutterParam(SpcMode mode, int ignored) {
        super(mode);
    }
}
