/*
 * Describes a capture mode with main mode 0 and sub-mode 3, returning constant title and icon ids,
 * record type, capture mode, group and index to SpcMode callers. It also supplies a four-entry
 * settings list that is built once, on first use.
 */
package app.capture.mode;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.param.FpsParam;
import com.dorratec.zyplay.app.sport.param.IntervalParam;
import com.dorratec.zyplay.app.sport.param.SpcParam;
import com.dorratec.zyplay.app.sport.param.ResolutionParam;
import com.dorratec.zyplay.app.sport.param.ViewportParam;

import java.util.ArrayList;
import java.util.List;

public class RunMode implements SpcMode {

    public List<SpcParam> params = new ArrayList<>();

    @Override
    public List<SpcParam> getParams() {
        // The list is filled only while empty, so resolution, fps, interval and viewport stay in
        // that order across calls.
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
        return R.string.spc_video_loop;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_spc_video_loop;
    }

    @Override
    public int getRecordType() {
        return 128;
    }

    @Override
    public int getCaptureMode() {
        // CAPTURE_MODE_VIDEO is 1, so this gives 0.
        return CAPTURE_MODE_VIDEO - 1;
    }

    @Override
    public int getGroup() {
        return GROUP_SLOW;
    }

    @Override
    public int getIndex() {
        // This is a plain 2 rather than one of the INDEX constants, and getMode and getValue
        // return it too.
        return 2;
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
        return 3;
    }
}
