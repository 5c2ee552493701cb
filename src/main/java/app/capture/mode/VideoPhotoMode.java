package app.capture.mode;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.param.FpsParam;
import com.dorratec.zyplay.app.sport.param.IntervalParam;
import com.dorratec.zyplay.app.sport.param.ResolutionParam;
import com.dorratec.zyplay.app.sport.param.SpcParam;
import com.dorratec.zyplay.app.sport.param.ViewportParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode index 1: video with a photo taken every few seconds (the camera's video sub-mode 2; the
 * GOPRO_5 tables alone offer it, e.g. the INTERVAL_1_PIC_* choices). The other indices have their
 * classes beside this one (0 DefaultSportMode, 2 RunMode, ... 9 YogaMode).
 */
public class VideoPhotoMode implements SpcMode {

    public ArrayList<SpcParam> params = new ArrayList<>();

    @Override
    public List<SpcParam> getParams() {
        if (params.isEmpty()) {
            params.add(new ResolutionParam(this));
            params.add(new FpsParam(this));
            params.add(new IntervalParam(this));
            params.add(new ViewportParam(this));
        }
        return params;
    }

    @Override
    public int getTitleRes() {
        return R.string.spc_video_photo;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_spc_video_photo;
    }

    @Override
    public int getRecordType() {
        return 128;
    }

    @Override
    public int getCaptureMode() {
        return CAPTURE_MODE_VIDEO - 1;
    }

    @Override
    public int getGroup() {
        return GROUP_VIDEO;
    }

    @Override
    public int getIndex() {
        return 1;
    }

    @Override
    public int getType() {
        return TITLE_VIDEO;
    }

    /** The camera's main mode (0 video, 1 photo, 2 multishot) that this mode is set with. */
    @Override
    public int getModeId() {
        return 0;
    }

    /** The camera's sub-mode within getModeId(). */
    @Override
    public int getSubModeId() {
        return 2;
    }
}
