/*
 * Observer that ignores the value it is told about and instead hands its mediator to the consumer,
 * so any source change lets the consumer recompute the mediator itself.
 */
package app.livedata2;

import androidx.core.util.Consumer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class ConsumerObserver implements Observer {
    public final Consumer consumer;
    public final MediatorLiveData data;

    @Override
    public final void onChanged(java.lang.Object p1) {
        this.consumer.accept(this.data);
    }

    public ConsumerObserver(Consumer consumer, MediatorLiveData data) {
        this.consumer = consumer;
        this.data = data;
    }
}
