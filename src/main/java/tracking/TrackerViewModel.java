/*
 * Runs a KCF object tracker over camera frames and, while a device is connected, steers a
 * PointController toward the target. startTracking builds an RxJava pipeline: frames are polled on
 * an io thread, tracked, and checked for a box that has stopped moving. Each result is mirrored
 * for the front camera, stored as the controller's target point, scaled up and delivered one at a
 * time on the main thread. The tracker, controller, subscription and tracking flag are shared
 * state. Disposal or an error runs doFinally, which clears the flag, stops the controller and
 * releases the tracker.
 */
package tracking;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.core.util.Supplier;
import androidx.lifecycle.AndroidViewModel;

import app.device.rx.PointController;

import com.zhishen.tracker.MovingTracker;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.camera.DeviceCapabilities;

import app.common.Logger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

public class TrackerViewModel extends AndroidViewModel {

    /**
     * This factor maps tracker coordinates back to caller coordinates; DEFAULT_SCALE is its
     * inverse.
     */
    public final int scale = 10;

    public MovingTracker tracker;

    public PointController controller;

    public Disposable subscription;

    /**
     * Set in doOnSubscribe and cleared in doFinally; while it is true, startTracking does nothing.
     */
    public boolean tracking;

    /**
     * The last tracked box and the time it last changed are used only by isBoxStable and are reset
     * for each new flow.
     */
    public final RectF lastBox = new RectF();

    public long lastChangeTime;

    /**
     * Written from the io pipeline and read by the controller callback, so both sides lock on this
     * object.
     */
    public final PointF targetPoint = new PointF();

    public TrackerViewModel(@NonNull Application application) {
        super(application);
        // Set-up failures are only printed; startTracking still goes on to build a tracker.
        try {
            MovingTracker.init();
            MovingTracker.initResource(application.getAssets());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTracking() {
        return tracking;
    }

    public void startTracking(final RectF boxIn, Supplier<Bitmap> frameSupplier, Supplier<Float> scaleSupplier,
                              Supplier<Boolean> cameraSupplier, Supplier<Boolean> portraitSupplier,
                              Consumer<RectF> boxConsumer, Consumer<Void> onError) {
        // Below API 24 the call returns without starting anything and without calling onError.
        if (!DeviceCapabilities.isApi24OrAbove()) {
            return;
        }
        // doFinally nulls the tracker, so every new run builds a fresh one here.
        if (tracker == null) {
            tracker =
                    new MovingTracker(MovingTracker.TrackerType.kcf);
        }
        if (isTracking()) {
            return;
        }
        // Example: a box of (100,200,300,400) is tracked as (10,20,30,40), and each result is
        // multiplied by 10 again in onNext.
        Flowable<RectF> flow = createTrackingFlow(scaleRect(boxIn, DEFAULT_SCALE),
                frameSupplier, cameraSupplier, portraitSupplier);
        subscription = flow.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<RectF>() {
                    @Override
                    public void onStart() {
                        // Requests one box at a time; onNext asks for the next in finally, so a
                        // throwing consumer does not stall the stream.
                        request(1);
                    }

                    @Override
                    public void onNext(RectF objectBox) {
                        try {
                            // This logs the target point, not the delivered box.
                            Logger.debug("onNext: %.2fx%.2f", targetPoint.x, targetPoint.y);
                            boxConsumer.accept(scaleRect(objectBox, scale));
                            //更新控制器
                            refreshController(scaleSupplier);
                        } finally {
                            request(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                        // The error itself is only logged; the callback receives null.
                        onError.accept(null);
                    }

                    @Override
                    public void onComplete() {
                        Logger.info("onComplete: ");
                    }
                });
    }

    /**
     * Returns a scaled copy and leaves srcRect unchanged.
     */
    public static RectF scaleRect(RectF srcRect, float dstScale) {
        RectF dstRect = new RectF(srcRect);
        dstRect.left *= dstScale;
        dstRect.top *= dstScale;
        dstRect.right *= dstScale;
        dstRect.bottom *= dstScale;
        return dstRect;
    }

    /**
     * Builds the controller lazily while DeviceManager reports a connection and drops it on
     * disconnect, so a reconnect rebuilds it on the next box.
     */
    public final void refreshController(Supplier<Float> scaleSupplier) {
        if (DeviceManager.isConnected()) {
            if (controller == null) {
                createController(scaleSupplier);
            }
        } else {
            stopController();
        }
    }

    /**
     * Does nothing when no controller exists, so it can run both on disconnect and in doFinally.
     */
    public final void stopController() {
        if (controller != null) {
            controller.clear();
            controller = null;
        }
    }

    /**
     * Negates both centre coordinates in place; the same PointF then reaches setTargetPoint.
     * portraitSupplier is not read.
     */
    public final void mirrorPair(Pair<RectF, PointF> pair, Supplier<Boolean> mirrorSupplier, Supplier<Boolean> portraitSupplier) {
        PointF center = pair.second;
        if (center == null) {
            return;
        }
        if (mirrorSupplier.get()) {
            center.y = -center.y;
            center.x = -center.x;
        }
    }

    public Size upscaleSize(int w, int h) {
        return new Size(w * scale, h * scale);
    }

    /**
     * Uses integer division: downscaleSize(25, 39) gives 2x3.
     */
    public Size downscaleSize(int w, int h) {
        return new Size(w / scale, h / scale);
    }

    /** The same as cancelTracking, under the name the pro screen uses. */
    public void stopTracking() {
        cancelTracking();
    }

    /**
     * Disposing cancels the emitter loop and triggers doFinally in the tracking flow.
     */
    public void cancelTracking() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Copies the values under the lock instead of keeping the caller's PointF.
     */
    public final void setTargetPoint(PointF tmp) {
        if (tmp == null) {
            return;
        }
        synchronized (targetPoint) {
            targetPoint.set(tmp);
        }
    }

    private final static float DEFAULT_SCALE = 0.1f;

    /**
     * On each callback the controller reads its speed from zoomProvide and a copy of targetPoint;
     * its errors are dropped.
     */
    public final void createController(final Supplier<Float> zoomProvide) {
        controller = new PointController();
        controller.start(new PointController.Callback2() {
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public float getSpeed() {
                return zoomProvide.get();
            }

            @Override
            public PointF getPoint() {
                synchronized (targetPoint) {
                    return new PointF(targetPoint.x, targetPoint.y);
                }
            }
        });
    }

    public final Flowable<RectF> createTrackingFlow(final RectF box, final Supplier<Bitmap> frameProvider, Supplier<Boolean> isFront, Supplier<Boolean> portraitProvide) {
        // Clearing these stops a box from an earlier run from counting toward the 3-second
        // stability check.
        lastBox.setEmpty();
        lastChangeTime = 0;
        return Flowable.<Bitmap>create(emitter -> {
            tracker.setTarget(box);
            // Polls frameProvider without pause until cancelled, and skips null frames. The loop holds its
            // thread throughout, so it runs on an io thread: on a computation event loop, timers and tasks
            // later given that loop (such as PointController's ticker) would never run.
            for (; ; ) {
                if (emitter.isCancelled()) {
                    break;
                }
                Bitmap bitmap = frameProvider.get();
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).concatMap(bitmap -> {
            // The tracker is updated and read on the io thread, in frame order through concatMap.
            tracker.track(bitmap);
            RectF area = tracker.getBox();
            PointF tmp = tracker.getPoint();
            // An unchanged box for 3 s counts as a lost target and ends the stream with an error.
            if (isBoxStable(area)) {
                return emptyOrLost();
            }
            return Flowable.just(Pair.create(area, tmp));
        })
                .doOnNext(new FrameConsumer(this, isFront, portraitProvide))
                .doOnNext((pair) -> {
                    setTargetPoint(pair.second);
                })
                .map(new PairMapper(0))
                .doOnSubscribe(new FrameStartConsumer(this)).doFinally(() -> {
                    tracking = false;
                    stopController();
                    tracker.release();
                    tracker = null;
                });
    }

    /**
     * Example: the box changes at t=0 and then stays identical; the call returns false at 2999 ms
     * and true at 3000 ms. Any change restarts the timer.
     */
    public final boolean isBoxStable(RectF area) {
        final long time = System.currentTimeMillis();
        if (!lastBox.equals(area)) {
            lastBox.set(area);
            lastChangeTime = time;
            return false;
        }
        long duration = System.currentTimeMillis() - lastChangeTime;
        return duration >= 3000;
    }

    /**
     * A null or disposed subscription gives an empty flow instead of an error, so frames after
     * cancellation are dropped without reporting loss.
     */
    public final <T> Flowable<T> emptyOrLost() {
        if (isSubscriptionDone()) {
            return Flowable.empty();
        }
        return Flowable.error(new IllegalStateException("Tracking target lost."));
    }

    private boolean isSubscriptionDone() {
        return subscription == null || subscription.isDisposed();
    }

    /**
     * Uses a raw Pair; a first element that is not a RectF throws ClassCastException.
     */
    public static RectF copyFirstRect(Pair source) {
        return new RectF((RectF) source.first);
    }
}
