/*
 * Ignores the incoming item and emits whatever the stored PointController.Callback2 returns from
 * getPoint at that moment, once per item.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class PointMapper implements Function {

    public final PointController.Callback2 pointSource;

    public PointMapper(PointController.Callback2 pointSource) {
        this.pointSource = pointSource;
    }

    @Override
    public Object apply(Object ignored) throws Exception {
        return pointSource.getPoint();
    }
}
