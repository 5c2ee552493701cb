/*
 * Callback that casts the delivered value to int[] and forwards it, with the held view model, to
 * TimeLapseViewModel.resetAndStart; errors are ignored.
 */
package camera.timelapse;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseViewModel;

public final class ProgressCallback implements ValueCallback2 {

    public final TimeLapseViewModel viewModel;

    public ProgressCallback(TimeLapseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError2(Throwable throwable) {
    }

    @Override
    public final void call(Object totals) {
        TimeLapseViewModel.resetAndStart(viewModel, (int[]) totals);
    }
}
