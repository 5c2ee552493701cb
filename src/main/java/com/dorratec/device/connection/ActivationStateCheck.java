/*
 * Runs a chain of device checks as an RxJava stream and turns each outcome into a notify call
 * inherited from DeviceStateCheck, through one shared instance. startStateCheck asks
 * ensureReachable first; only a false answer goes on to checkActivated, and only an activated
 * device goes on to checkRestriction, whose state picks notifyRetry or notifyNetError. A failure
 * to read the activation state falls back to checkRestriction2, which runs the restriction step
 * alone. Both chains keep their subscription in stateSubscription, so stopStateCheck cancels
 * whichever one is running.
 */
package com.dorratec.device.connection;

import app.muxer.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ActivationStateCheck extends DeviceStateCheck {

  /**
   * Overwritten on each subscribe and left set after disposal, which is why every use checks
   * isDisposed.
   */
  private Disposable stateSubscription;

  private ActivationStateCheck() {
  }

  protected static class ActivationStateCheckHolder {
    private static final ActivationStateCheck instance = new ActivationStateCheck();

    private static ActivationStateCheck getInstance() {
      return instance;
    }
  }

  public static ActivationStateCheck getInstance() {
    return ActivationStateCheckHolder.getInstance();
  }

  public void startStateCheckDefault() {
    startStateCheck(null, null);
  }

  public void startStateCheck(final String userId, final String token) {
    // A running check is disposed first so two chains never notify at once; calling again restarts
    // from the reachability step.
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
          if (!activated) {
            notifyCancel();
          }
          return activated;
        })
        .flatMap(activated -> checkRestriction(userId, token).toObservable())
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
            Logger.log("------onError------");
            // Only an IllegalArgumentException with exactly this message takes the fallback, which
            // then sends notifyComplete itself; any other error is reported and closed here.
            if (e instanceof IllegalArgumentException
                && e.getMessage() != null
                && e.getMessage().equals("get activation state fail")) {
              checkRestriction2(userId, token);
            } else {
              notifyError(e);
              notifyComplete();
            }
          }

          @Override
          public void onComplete() {
            notifyComplete();
          }
        });
  }

  private void checkRestriction2(final String userId, final String token) {
    checkRestriction(userId, token).toObservable()
        .subscribe(new Observer<RestrictionState>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {
            // Replacing the field lets stopStateCheck cancel this fallback as well.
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
            notifyError(e);
            notifyComplete();
          }

          @Override
          public void onComplete() {
            notifyComplete();
          }
        });
  }

  public void stopStateCheck() {
    if (stateSubscription != null && !stateSubscription.isDisposed()) {
      stateSubscription.dispose();
    }
  }
}
