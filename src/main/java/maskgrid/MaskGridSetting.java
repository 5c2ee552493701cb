package maskgrid;

import com.dorratec.android.CameraView;

/**
 * The grid drawn over the preview: 0 none, 1 lines, 2 lines with diagonals, 3 centre mark.
 */
public class MaskGridSetting extends CameraView.Param<Integer> {
    public MaskGridSetting() {
        super(0, 0, 3);
    }
}
