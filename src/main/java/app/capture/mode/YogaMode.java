/*
 * Describes a capture mode with main mode 2 and sub-mode 2 as constants for SpcMode callers: title
 * and icon ids, record type 130, photo capture mode, timelapse group and index 9. Its seven
 * setting objects, each holding this mode, are built on the first getParams call and reused
 * afterwards.
 */
package app.capture.mode;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.param.ExposureParam;
import com.dorratec.zyplay.app.sport.param.IntervalParam;
import com.dorratec.zyplay.app.sport.param.IsoMaxParam;
import com.dorratec.zyplay.app.sport.param.IsoMinParam;
import com.dorratec.zyplay.app.sport.param.ShutterParam;
import com.dorratec.zyplay.app.sport.param.SpcParam;
import com.dorratec.zyplay.app.sport.param.ViewportParam;
import com.dorratec.zyplay.app.sport.param.WhiteBalanceParam;

import java.util.ArrayList;
import java.util.List;

public class YogaMode implements SpcMode {

    public List<SpcParam> params = new ArrayList<>();

    @Override
    public List<SpcParam> getParams() {
        // The guard keeps the list from growing on repeated calls. Only an empty list is filled,
        // shutter first and exposure last.
        if (params.isEmpty()) {
            params.add(new ShutterParam(this));
            params.add(new IntervalParam(this));
            params.add(new ViewportParam(this));
            params.add(new IsoMaxParam(this));
            params.add(new IsoMinParam(this));
            params.add(new WhiteBalanceParam(this));
            params.add(new ExposureParam(this));
        }
        return params;
    }

    @Override
    public int getTitleRes() {
        return R.string.spc_time_lapse_night;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_spc_timelapse_night;
    }

    @Override
    public int getRecordType() {
        return 130;
    }

    @Override
    public int getCaptureMode() {
        // CAPTURE_MODE_PHOTO is 2.
        return CAPTURE_MODE_PHOTO;
    }

    @Override
    public int getGroup() {
        return GROUP_TIMELAPSE;
    }

    @Override
    public int getIndex() {
        // INDEX_9 gives 9, the highest index constant in SpcMode, and getMode and getValue return
        // it.
        return INDEX_9;
    }

    @Override
    public int getType() {
        return TITLE_VIDEO;
    }

    /** The camera's main mode (0 video, 1 photo, 2 multishot) that this mode is set with. */
    @Override
    public int getModeId() {
        return 2;
    }

    /** The camera's sub-mode within getModeId(). */
    @Override
    public int getSubModeId() {
        return 2;
    }
}
