package com.dorratec.device.internal;

import java.util.concurrent.TimeUnit;

/**
 * The timeout and retry count of a device data operation (DeviceData), as RetryPolicy.
 * DEFAULT waits 1 s and retries 3 times.
 */
public class StateFlowMapper {
    public static final StateFlowMapper DEFAULT = new StateFlowMapper(1000, TimeUnit.MILLISECONDS, 3);

    public final long timeout;
    public final TimeUnit timeUnit;
    public final int retryCount;

    public StateFlowMapper(long timeout, TimeUnit timeUnit, int retryCount) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.retryCount = retryCount;
    }

    public long toMillis() {
        return timeUnit.toMillis(timeout);
    }

    @Override
    public String toString() {
        return "StateFlowMapper{timeout=" + timeout + " " + timeUnit + ", retryCount=" + retryCount + '}';
    }
}
