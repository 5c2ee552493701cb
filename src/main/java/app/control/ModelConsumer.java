/*
 * Ignores the item and calls the presenter's onConnected; watchModel uses it as the success
 * handler of its model chain.
 */
package app.control;

import io.reactivex.functions.Consumer;

public final class ModelConsumer implements Consumer {
    public final BaseConnectionPresenter presenter;

    public ModelConsumer(BaseConnectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object item) {
        this.presenter.onConnected();
    }
}
