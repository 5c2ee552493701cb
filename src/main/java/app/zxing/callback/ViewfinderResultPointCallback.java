package app.zxing.callback;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.dorratec.zxing.view.ViewfinderView;

/**
 * This class callback the possible result points (quasi-finder patterns matched by the decoder).
 */

public final class ViewfinderResultPointCallback implements ResultPointCallback {

    /**
     * Every candidate point the decoder reports is forwarded here.
     */
    public final ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        // Points are passed on as they arrive, with no filtering or copying.
        viewfinderView.addPossibleResultPoint(point);
    }

}
