/*
 * Holds the SubscriptionCallbacks handler given at construction and accepts a Disposable without
 * acting on it, so it can stand wherever an RxJava Consumer<Disposable> is expected.
 */
package com.dorratec.common.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableConsumer implements Consumer<Disposable> {

        public final CommonUtilHelper.SubscriptionCallbacks handler;

        public DisposableConsumer(CommonUtilHelper.SubscriptionCallbacks subscriptionCallbacks) {
            handler = subscriptionCallbacks;
        }

        @Override
        public final void accept(Disposable disposable) {
        }

    }
