/*
 * Forwards each candidate point that ZXing reports through ResultPointCallback to the
 * ViewfinderView given at construction, by calling addPossibleResultPoint.
 */
package viewfinder;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.dorratec.zxing.view.ViewfinderView;

public final class ViewfinderCallback implements ResultPointCallback {
	
    public final ViewfinderView viewfinder;

    public ViewfinderCallback(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }
}
