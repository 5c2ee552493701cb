/*
 * ZXing callback that passes each candidate result point straight to the ViewfinderView fixed at
 * construction; it keeps no other state.
 */
package scanner;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.dorratec.zxing.view.ViewfinderView;

/**
 * Forwards possible {@link ResultPoint}s to the {@link ViewfinderView}.
 */
public final class ResultPointForwarder implements ResultPointCallback {

    public final ViewfinderView viewfinder;

    public ResultPointForwarder(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }

}
