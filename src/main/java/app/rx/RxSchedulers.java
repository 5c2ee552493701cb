/*
 * Reusable transformers that make a Flowable, Single or Observable subscribe on the IO scheduler
 * and deliver results on the Android main thread. The Observable variants can also register each
 * subscription's Disposable in a CompositeDisposable, so its owner can dispose all running streams
 * together.
 */
package app.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    public static <T> FlowableTransformer<T, T> flowableTransformer() {
        return flowable -> flowableSchedulers(flowable);
    }

    public static <T> SingleTransformer<T, T> singleTransformer() {
        return single -> singleSchedulers(single);
    }

    public static <T> ObservableTransformer<T, T> observableTransformer() {
        // Passing null means the subscription is not tracked anywhere, because addDisposable skips
        // a null composite.
        return upstream -> observableSchedulers(null, upstream);
    }

    public static <T> ObservableTransformer<T, T> observableTransformerWith(CompositeDisposable compositeDisposable) {
        return upstream -> observableSchedulers(compositeDisposable, upstream);
    }


    private static Flowable flowableSchedulers(final Flowable flowable) {
        return flowable.subscribeOn(Schedulers.io()) //订阅发生在IO线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static SingleSource singleSchedulers(final Single single) {
        return single.subscribeOn(Schedulers.io()) //订阅发生在IO线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource observableSchedulers(final CompositeDisposable compositeDisposable
            , final Observable obs) {
        // Order matters here: subscribeOn moves the upstream work to IO, then observeOn switches
        // downstream callbacks to the main thread.
        Observable mobs = obs.subscribeOn(Schedulers.io()) //订阅发生在IO线程
                .observeOn(AndroidSchedulers.mainThread());

        // doOnSubscribe runs once per subscriber, so each subscription through this transformer
        // adds its own Disposable to the composite.
        return mobs.doOnSubscribe(new Consumer<Disposable>() {//Consumer接口的accept回调方法
            @Override
            public void accept(Disposable disposable) {
                addDisposable(compositeDisposable, disposable);
            }
        });
    }

    private static void addDisposable(CompositeDisposable compositeDisposable, Disposable disposable) {
        // The null check lets observableTransformer share this path without a composite.
        if (null != compositeDisposable) {
            compositeDisposable.add(disposable);
        }
    }
}
