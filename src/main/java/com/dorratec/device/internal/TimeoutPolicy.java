package com.dorratec.device.internal;

import java.util.concurrent.TimeUnit;

/**
 * How long a request to the gimbal waits for its reply, and how many times it is retried.
 * DEFAULT waits 1 s and retries 3 times.
 */
public class TimeoutPolicy {
    public static final TimeoutPolicy DEFAULT = new TimeoutPolicy(1000, TimeUnit.MILLISECONDS, 3);

    public final long timeout;
    public final TimeUnit timeUnit;
    public final int retryCount;

    public TimeoutPolicy(long timeout, TimeUnit timeUnit, int retryCount) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.retryCount = retryCount;
    }

    public long toMillis() {
        return timeUnit.toMillis(timeout);
    }

    @Override
    public String toString() {
        return "TimeoutPolicy{timeout=" + timeout + " " + timeUnit + ", retryCount=" + retryCount + '}';
    }
}
