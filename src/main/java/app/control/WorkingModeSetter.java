/*
 * Writes each received WorkingMode into the ModeController's workingMode field, so the latest
 * emission wins, and items of any other type throw ClassCastException.
 */
package app.control;

import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.functions.Consumer;

public final class WorkingModeSetter implements Consumer {

    public final ModeController controller;

    public WorkingModeSetter(ModeController controller) {
        this.controller = controller;
    }

    public final void accept(Object obj) {

        this.controller.workingMode = (WorkingMode)obj;

    }

}
