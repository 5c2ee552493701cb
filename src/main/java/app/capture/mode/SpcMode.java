package app.capture.mode;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dorratec.zyplay.app.sport.param.SpcParam;

import java.util.List;

public interface SpcMode {
    /**
     * CycleMode returns group -1, which is outside these constants.
     */
    int GROUP_VIDEO = 0, GROUP_PHOTO = 1, GROUP_TIMELAPSE = 2, GROUP_SLOW = 3, GROUP_LOOP = 4;
    int INDEX_5 = 5;
    int INDEX_6 = 6;
    int INDEX_7 = 7;
    int INDEX_8 = 8;
    int INDEX_9 = 9;
    int TITLE_VIDEO = 0, ICON_VIDEO = 1;

    int RECORD_TYPE_PHOTO = 0;
    /**
     * Several modes return CAPTURE_MODE_VIDEO - 1, which is 0 and has no constant here.
     */
    int CAPTURE_MODE_VIDEO = 1;
    int CAPTURE_MODE_PHOTO = 2;

    @interface ModeDef {
    }

    @StringRes
    int getTitleRes();

    @DrawableRes
    int getIconRes();

    int getRecordType();

    int getCaptureMode();

    List<SpcParam> getParams();

    int getGroup();

    int getIndex();

    int getType();

    /**
     * The camera's main mode and sub-mode for this mode, the pair SportModeHelper.createModeFromQuery
     * reads back (0/0 video, 0/1 time-lapse video, 0/2 video + photo, 0/3 looping, 1/1 photo,
     * 1/2 night photo, 2/0 burst, 2/1 time-lapse photo, 2/2 night lapse).
     */
    int getModeId();

    int getSubModeId();

    /** The mode's number (getIndex): 0 to 3 the Gopro items, 4 to 9 the Spc items. */
    default int getMode() {
        return getIndex();
    }

    /** The same number as getMode(). */
    default int getValue() {
        return getIndex();
    }

    /** The mode's title. */
    @StringRes
    default int getName() {
        return getTitleRes();
    }

    /** The camera's main mode (getModeId: 0 video, 1 photo, 2 multishot) that picks the stabilize field. */
    default int getModeMethod() {
        return getModeId();
    }
}
