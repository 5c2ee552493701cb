package rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a Single's work on the io threads and hands its result to the main thread (for a screen
 * that shows it). The int is the form the callers construct it with; it changes nothing.
 */
public class SchedulerTransformer<T> implements SingleTransformer<T, T> {

    public SchedulerTransformer(int unused) {
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
