package app.device.rx;

import app.device.message.StatusReport;

import io.reactivex.functions.Function;

/**
 * Maps each StatusReport to the value of its getStatus().
 */
public final class StatusExtractor implements Function {
    public StatusExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((StatusReport) obj).getStatus();
    }

    public StatusExtractor(int i) {
    }
}
