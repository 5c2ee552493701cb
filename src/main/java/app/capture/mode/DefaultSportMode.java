/*
 * Describes a capture mode built on main mode 0 and sub-mode 0, giving SpcMode callers its title
 * and icon resources, record type, group and index as constants. getParams creates its eight
 * setting objects once, each bound to this instance, and returns that shared list afterwards.
 */
package app.capture.mode;

import com.dorratec.editor.R;
import com.dorratec.zyplay.app.sport.param.ExposureParam;
import com.dorratec.zyplay.app.sport.param.FpsParam;
import com.dorratec.zyplay.app.sport.param.IsoMaxParam;
import com.dorratec.zyplay.app.sport.param.IsoMinParam;
import com.dorratec.zyplay.app.sport.param.ShutterParam;
import com.dorratec.zyplay.app.sport.param.SpcParam;
import com.dorratec.zyplay.app.sport.param.ResolutionParam;
import com.dorratec.zyplay.app.sport.param.ViewportParam;
import com.dorratec.zyplay.app.sport.param.WhiteBalanceParam;

import java.util.ArrayList;
import java.util.List;

public class DefaultSportMode implements SpcMode {

    public ArrayList<SpcParam> params = new ArrayList<>();

    @Override
    public List<SpcParam> getParams() {
        // The list is filled only while empty, so the eight objects keep their identity and order
        // across calls.
        if (params.isEmpty()) {
            params.add(new ResolutionParam(this));
            params.add(new FpsParam(this));
            params.add(new ViewportParam(this));
            params.add(new ShutterParam(this));
            params.add(new ExposureParam(this));
            params.add(new IsoMaxParam(this));
            params.add(new IsoMinParam(this));
            params.add(new WhiteBalanceParam(this));
        }
        return params;
    }

    @Override
    public int getTitleRes() {
        // The title comes from the imported editor R class, while the icon below names the other R
        // class in full.
        return R.string.video;
    }

    @Override
    public int getIconRes() {
        return com.dorratec.zyplay.R.drawable.ic_spc_video;
    }

    @Override
    public int getRecordType() {
        return 128;
    }

    @Override
    public int getCaptureMode() {
        // CAPTURE_MODE_VIDEO minus one gives 0.
        return CAPTURE_MODE_VIDEO - 1;
    }

    @Override
    public int getGroup() {
        return GROUP_VIDEO;
    }

    @Override
    public int getIndex() {
        // The index is 0, so getMode and getValue also give 0.
        return 0;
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
        return 0;
    }
}
