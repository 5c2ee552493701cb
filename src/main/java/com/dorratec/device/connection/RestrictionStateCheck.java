/*
 * Runs a device state check as one RxJava chain and turns its results into status notifications
 * inherited from DeviceStateCheck. The chain first tests the device flag and stops if it is true.
 * Otherwise it checks activation and stops if that is false; if activation is true, it requests
 * the restriction state with the given user id and token and maps each state to a notification.
 * checkSubscription holds the running chain so that a new start or cancelStateCheck can dispose
 * it, and one specific activation failure falls back to a restriction-only check.
 */
package com.dorratec.device.connection;

import app.common.Logger;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class RestrictionStateCheck extends DeviceStateCheck {
    /**
     * Set in each onSubscribe, so it refers to the most recently started chain, including the
     * fallback.
     */
    private Disposable checkSubscription;

    public void startCheckWithRetry(String userId, String token) {
        // The previous chain is disposed first, so a restart does not leave the earlier chain
        // running.
        if (checkSubscription != null && !checkSubscription.isDisposed()) {
            checkSubscription.dispose();
        }

        // takeWhile ends the stream with onComplete when its test fails, so both early exits reach
        // postComplete. Example: a true flag posts start, then complete. A false flag with false
        // activation posts disposed, then complete. A false flag with true activation runs the
        // restriction request.
        checkDeviceUseFlag()
                .toObservable()
                .takeWhile(this::proceedIfInactive)
                .flatMap(this::fetchActivationState)
                .takeWhile(this::proceedIfActive)
                .flatMap(aBoolean -> fetchRestrictionState(userId, token, aBoolean))
                .subscribe(new Observer<RestrictionState>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        checkSubscription = d;
                    }

                    @Override
                    public void onNext(@NonNull RestrictionState state) {
                        // Both no-restrict states post stop, which calls notifyRetry. The two
                        // restrict states post a restriction change, with the flag true only for
                        // the net-error variant.
                        switch (state) {
                            case RESTRICTION_STATE_NO_RESTRICT:
                            case RESTRICTION_STATE_NO_RESTRICT_NET_ERROR:
                                postStop();
                                break;
                            case RESTRICTION_STATE_RESTRICT:
                                postRestrictionChanged(false);
                                break;
                            case RESTRICTION_STATE_RESTRICT_NET_ERROR:
                                postRestrictionChanged(true);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.debug("------onError------");
                        // Only an IllegalArgumentException whose message is exactly this text
                        // triggers the fallback. The fallback skips the flag and activation steps
                        // and posts no error for this failure.
                        if (e instanceof IllegalArgumentException) {
                            if (e.getMessage() != null && e.getMessage().equals("get activation state fail")) {
                                startRestrictionCheck(userId, token);
                                return;
                            }
                        }

                        postError(e);
                        postComplete();
                    }

                    @Override
                    public void onComplete() {
                        postComplete();
                    }
                });
    }

    /**
     * Runs the chain with a null user id and token.
     */
    public void startCheck() {
        startCheckWithRetry(null, null);
    }

    /**
     * Returns the negation of the flag: a true flag posts start and stops the chain, while a false
     * flag lets it continue.
     */
    private boolean proceedIfInactive(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            postStart();
        }
        return !aBoolean;
    }

    /**
     * A false activation result posts disposed and stops the chain.
     */
    private boolean proceedIfActive(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            postDisposed();
        }
        return aBoolean;
    }

    private ObservableSource<Boolean> fetchActivationState(Boolean aBoolean) throws Exception {
        return ensureActivated().toObservable();
    }

    private ObservableSource<RestrictionState> fetchRestrictionState(String userId, String token, Boolean aBoolean) throws Exception {
        return checkRestriction(userId, token).toObservable();
    }

    // The chain's steps under the names this check gives them: the same steps as TimeoutStateCheck.
    private Single<Boolean> checkDeviceUseFlag() {
        return ensureReachable();
    }
    private Single<Boolean> ensureActivated() {
        return checkActivated();
    }
    private void postStart() {
        notifyStart();
    }
    private void postDisposed() {
        notifyCancel();
    }
    private void postStop() {
        notifyRetry();
    }
    private void postRestrictionChanged(boolean isNetError) {
        notifyNetError(isNetError);
    }
    private void postError(Throwable e) {
        notifyError(e);
    }
    private void postComplete() {
        notifyComplete();
    }
    public void addCallback(StatusCallback callback) {
        addStatusCallback(callback);
    }
    public void removeCallback(StatusCallback callback) {
        removeStatusCallback(callback);
    }
    /**
     * Disposes the current chain, whether it is the main chain or the fallback. RxJava calls no
     * completion callback on a disposed chain.
     */
    public void cancelStateCheck() {
        if (checkSubscription != null && !checkSubscription.isDisposed()) {
            checkSubscription.dispose();
        }
    }

    /**
     * This holder and the static getInstance below both return the same instance, created when the
     * holder class is first initialized.
     */
    public static class RestrictionCheckHolder {
        private static final RestrictionStateCheck INSTANCE = new RestrictionStateCheck();

        public static RestrictionStateCheck getInstance() {
            return INSTANCE;
        }
    }

    public static RestrictionStateCheck getInstance() {
        return RestrictionStateCheck.RestrictionCheckHolder.getInstance();
    }

    /**
     * Uses the same state mapping as the main chain, but any error posts error and then complete,
     * with no further retry.
     */
    private void startRestrictionCheck(String userId, String token) {
        checkRestriction(userId, token).toObservable().subscribe(new Observer<RestrictionState>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                checkSubscription = d;
            }

            @Override
            public void onNext(@NonNull RestrictionState state) {
                switch (state) {
                    case RESTRICTION_STATE_NO_RESTRICT:
                    case RESTRICTION_STATE_NO_RESTRICT_NET_ERROR:
                        postStop();
                        break;
                    case RESTRICTION_STATE_RESTRICT:
                        postRestrictionChanged(false);
                        break;
                    case RESTRICTION_STATE_RESTRICT_NET_ERROR:
                        postRestrictionChanged(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                postError(e);
                postComplete();
            }

            @Override
            public void onComplete() {
                postComplete();
            }
        });
    }
}
