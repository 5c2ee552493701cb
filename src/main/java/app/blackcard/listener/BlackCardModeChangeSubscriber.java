/*
 * Callback that forwards each working-mode value it receives to the presenter's updateWorkingMode.
 * Errors arrive at onError2 and cause no action.
 */
package app.blackcard.listener;

import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.app.blackcard.BlackCardCameraPresenter;
import app.callback2.ValueCallback2;

public final class BlackCardModeChangeSubscriber implements ValueCallback2 {
    public final BlackCardCameraPresenter presenter;

    public BlackCardModeChangeSubscriber(BlackCardCameraPresenter blackCardCameraPresenter) {
        this.presenter = blackCardCameraPresenter;
    }

    @Override
    public void onError2(Throwable e) {
    }

    @Override
    public final void call(Object mode) {
        // The cast throws ClassCastException if the delivered value is not a WorkingMode.
        this.presenter.updateWorkingMode((WorkingMode) mode);
    }
}
