/*
 * Ignores its input and returns the presenter's result field as it stands when each item arrives.
 */
package app.control;

import io.reactivex.functions.Function;

public final class ConnectionCharacteristicMapper implements Function {
    public final ConnectViewModel presenter;

    public ConnectionCharacteristicMapper(ConnectViewModel connectViewModel) {
        this.presenter = connectViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        return this.presenter.result;
    }
}
