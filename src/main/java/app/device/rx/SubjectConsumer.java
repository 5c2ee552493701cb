/*
 * Forwards each value, cast to Integer, into the held PublishSubject via onNext; the class
 * implements java.util.function.Consumer, not the RxJava Consumer.
 */
package app.device.rx;

import io.reactivex.subjects.PublishSubject;


import java.util.function.Consumer;

public final class SubjectConsumer implements Consumer {
    public final PublishSubject subject;

    public SubjectConsumer(PublishSubject subject) {
        this.subject = subject;
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object value) {
        this.subject.onNext((Integer) value);
    }
}
