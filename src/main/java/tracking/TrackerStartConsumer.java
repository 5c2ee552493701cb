/*
 * Rx Consumer that ignores the emitted value and sets the view model's tracking flag on each
 * emission.
 */
package tracking;

import io.reactivex.functions.Consumer;

public final class TrackerStartConsumer implements Consumer {
    public final TrackerViewModel viewModel;

    public TrackerStartConsumer(TrackerViewModel trackerViewModel) {
        this.viewModel = trackerViewModel;
    }

    @Override
    public void accept(Object value) {
        this.viewModel.tracking = true;
    }
}
