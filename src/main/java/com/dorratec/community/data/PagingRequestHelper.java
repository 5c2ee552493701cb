package com.dorratec.community.data;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the network requests behind a paged list: each request is running, succeeded or
 * failed; a failed one can be run again with retryAllFailed.
 */
public class PagingRequestHelper {

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    /** The state of the latest request, with the error's message and detail when it failed. */
    public static class RequestStatus {
        public final Status status;
        public final String message;
        public final String detail;

        public RequestStatus(Status status) {
            this(status, "", "");
        }

        public RequestStatus(Status status, String message, String detail) {
            this.status = status;
            this.message = message;
            this.detail = detail;
        }
    }

    /** The same state under the name the feedback list uses. */
    public static class PagingStatus extends RequestStatus {
        public PagingStatus(Status status) {
            super(status);
        }
    }

    /** What a request reports back when it is done. */
    public interface RequestCallback {
        void recordSuccess();

        void recordFailure(Throwable throwable);
    }

    private final List<Runnable> failed = new ArrayList<>();

    /** Keeps a failed request, to be run again by retryAllFailed. */
    public void recordFailed(Runnable retry) {
        synchronized (failed) {
            failed.add(retry);
        }
    }

    /** Runs again every request that failed, once each. */
    public void retryAllFailed() {
        List<Runnable> retries;
        synchronized (failed) {
            retries = new ArrayList<>(failed);
            failed.clear();
        }
        for (Runnable retry : retries) {
            retry.run();
        }
    }

    /** Ends a request that completed: its callback records the success and the state says so. */
    @SuppressWarnings("unchecked")
    public static void completeRequest(RequestCallback callback, MutableLiveData liveData) {
        callback.recordSuccess();
        liveData.postValue(new RequestStatus(Status.SUCCESS));
    }
}
