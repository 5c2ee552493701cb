/*
 * Captures a result list and a request batch so that AppSettings.Companion.dispatchResults can run
 * later as a Runnable with exactly those two values.
 */
package social.login;

import java.util.ArrayList;

public final class ResultDispatcher implements Runnable {
    public final ArrayList results;
    public final RequestBatch batch;

    public ResultDispatcher(ArrayList results, RequestBatch batch) {
        this.results = results;
        this.batch = batch;
    }

    @Override
    public final void run() {
        AppSettings.Companion.dispatchResults(this.results, this.batch);
    }
}
