package com.dorratec.device.internal;

import java.util.concurrent.TimeUnit;

/**
 * How a BLE write is retried: the time to wait for each try and how many times to retry.
 * DEFAULT waits 1 s and retries 3 times.
 */
public class RetryPolicy {
    public static final RetryPolicy DEFAULT = new RetryPolicy(1000, TimeUnit.MILLISECONDS, 3);

    public final long timeout;
    public final TimeUnit timeUnit;
    public final int retryCount;

    public RetryPolicy(long timeout, TimeUnit timeUnit, int retryCount) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.retryCount = retryCount;
    }

    public long toMillis() {
        return timeUnit.toMillis(timeout);
    }

    @Override
    public String toString() {
        return "RetryPolicy{timeout=" + timeout + " " + timeUnit + ", retryCount=" + retryCount + '}';
    }
}
