package com.dorratec.device.connection;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Singleton state check. The whole chain fails with a TimeoutException when no item arrives within
 * timeoutMs, which defaults to 20 000 ms.
 */
public class TimeoutStateCheck extends DeviceStateCheck {

  private int timeoutMs;
  private Disposable stateSubscription;
  private static final int DEFAULT_TIMEOUT_MS = 20000;

  public static class TimeoutStateCheckHolder {
    private static final TimeoutStateCheck instance = new TimeoutStateCheck();

    public static TimeoutStateCheck getInstance() {
      return instance;
    }
  }

  public static TimeoutStateCheck getInstance() {
    return TimeoutStateCheckHolder.getInstance();
  }

  /** The same instance under the name the "my devices" screens use. */
  public static class Holder {
    public static final TimeoutStateCheck INSTANCE = TimeoutStateCheckHolder.getInstance();

    public static TimeoutStateCheck getInstance() {
      return INSTANCE;
    }
  }

  /** Nothing holds the connected gimbal back: it needs no activation, or it is activated. */
  public boolean isReady() {
    return !hasActiveState() || isActivated();
  }

  public TimeoutStateCheck() {
    this.timeoutMs = DEFAULT_TIMEOUT_MS;
  }

  public void startStateCheckDefault() {
    startStateCheck(null, null);
  }

  public void startStateCheck(final String userId, final String token) {
    // A restart cancels the running chain, so only one check is active.
    if (stateSubscription != null && !stateSubscription.isDisposed()) {
      stateSubscription.dispose();
    }

    ensureReachable().toObservable()
        .takeWhile(reachable -> {
          if (reachable) {
            notifyStart();
          }
          return !reachable;
        })
        .flatMap(state -> checkActivated().toObservable())
        .takeWhile(activated -> {
          if (hasActiveState() && !activated) {
            notifyCancel();
          }
          // Devices with no active state pass. An inactive device gets notifyNotActivated and the
          // chain completes.
          return !hasActiveState() || activated;
        })
        .flatMap(activated -> checkRestriction(userId, token).toObservable())
        .timeout(timeoutMs, TimeUnit.MILLISECONDS)
        .subscribe(new Observer<RestrictionState>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            stateSubscription = d;
          }

          @Override
          public void onNext(@NonNull RestrictionState restrictionState) {
            switch (restrictionState) {
              case RESTRICTION_STATE_NO_RESTRICT:
              case RESTRICTION_STATE_NO_RESTRICT_NET_ERROR:
                notifyRetry();
                break;
              case RESTRICTION_STATE_RESTRICT:
                notifyNetError(false);
                break;
              case RESTRICTION_STATE_RESTRICT_NET_ERROR:
                notifyNetError(true);
                break;
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // Every error, a timeout included, still ends with notifyComplete.
            notifyError(e);
            notifyComplete();
          }

          @Override
          public void onComplete() {
            notifyComplete();
          }
        });
  }

  public void setTimeoutMs(int checkStateTimeOut) {
    this.timeoutMs = checkStateTimeOut;
  }

  public void stopStateCheck() {
    if (stateSubscription != null && !stateSubscription.isDisposed()) {
      stateSubscription.dispose();
    }
  }

  /**
   * The first step of startStateCheck on its own: true when the connected gimbal answers the
   * reachability query, on which the state check opens the firmware update. On the main thread.
   */
  public Single<Boolean> checkForceUpdate() {
    return ensureReachable().timeout(timeoutMs, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The second step on its own: true when the connected gimbal may go on (it needs no activation
   * or it is activated), false when it must be activated first. On the main thread.
   */
  public Single<Boolean> checkActivation() {
    return checkActivated().map(activated -> !hasActiveState() || activated)
        .timeout(timeoutMs, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
  }

  /** Whether the connected gimbal waits for a firmware update (the same answer as checkForceUpdate). */
  public Single<Boolean> checkUpgradeMode() {
    return checkForceUpdate();
  }
}
