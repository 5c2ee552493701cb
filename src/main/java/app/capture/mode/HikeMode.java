/*
 * Describes a capture mode with main mode 2 and sub-mode 0, supplying constant resource ids,
 * record type, capture mode, group, index and type to SpcMode users. getParams lazily builds six
 * setting objects bound to this mode and returns the same list on later calls.
 */
package app.capture.mode;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.param.ExposureParam;
import com.dorratec.zyplay.app.sport.param.IsoMaxParam;
import com.dorratec.zyplay.app.sport.param.IsoMinParam;
import com.dorratec.zyplay.app.sport.param.SpcParam;
import com.dorratec.zyplay.app.sport.param.SpeedParam;
import com.dorratec.zyplay.app.sport.param.ViewportParam;
import com.dorratec.zyplay.app.sport.param.WhiteBalanceParam;

import java.util.ArrayList;
import java.util.List;

public class HikeMode implements SpcMode {

    public ArrayList<SpcParam> params = new ArrayList<>();

    @Override
    public List<SpcParam> getParams() {
        // Only a call that finds the list empty creates the objects, speed first. Later calls
        // return them unchanged.
        if (params.isEmpty()) {
            params.add(new SpeedParam(this));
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
        return R.string.spc_burst;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_spc_burst;
    }

    @Override
    public int getRecordType() {
        return 130;
    }

    @Override
    public int getCaptureMode() {
        return CAPTURE_MODE_PHOTO;
    }

    @Override
    public int getGroup() {
        return GROUP_VIDEO;
    }

    @Override
    public int getIndex() {
        // INDEX_5 gives index 5, which getMode and getValue pass on.
        return INDEX_5;
    }

    @Override
    public int getType() {
        // ICON_VIDEO is 1. Among these modes, only this one and SwimMode return it rather than
        // TITLE_VIDEO.
        return ICON_VIDEO;
    }

    /** The camera's main mode (0 video, 1 photo, 2 multishot) that this mode is set with. */
    @Override
    public int getModeId() {
        return 2;
    }

    /** The camera's sub-mode within getModeId(). */
    @Override
    public int getSubModeId() {
        return 0;
    }
}
