/*
 * A FlowableSubscriber that is also a Subscription and Disposable, and returns a Subscriber of T
 * or a supertype from delegateSubscriber.
 */
package rx.delegate;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface DelegatingFlowableSubscriber<T> extends FlowableSubscriber<T>, Subscription, Disposable {

    Subscriber<? super T> delegateSubscriber();

}
