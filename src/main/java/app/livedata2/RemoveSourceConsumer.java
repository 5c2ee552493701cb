/*
 * Consumer bound to one mediator and source whose accept ignores its argument and detaches that
 * source, for use with Optional.ifPresent.
 */
package app.livedata2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.function.Consumer;

public final class RemoveSourceConsumer implements Consumer {
    public final LiveData source;
    public final MediatorLiveData mediator;

    @Override
    public final void accept(java.lang.Object p1) {
        this.mediator.removeSource(this.source);
    }

    public RemoveSourceConsumer(MediatorLiveData mediator, LiveData source) {
        this.mediator = mediator;
        this.source = source;
    }
}
