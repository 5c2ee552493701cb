/*
 * Ignores the AttitudePoint it receives and returns an Observable that emits each element of the
 * stored list in order, so in a flatMap every input point replays the whole list.
 */
package device.connection;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 展开列表为多个事件
 * 将 List 展开为单个事件流
 */
public final class ListFlattener implements Function<AttitudePoint, Observable<AttitudePoint>> {

    public final List points;

    public ListFlattener(List points) {
        this.points = points;
    }

    @Override
    public Observable<AttitudePoint> apply(AttitudePoint point) throws Exception {
        return Observable.fromIterable(points);
    }
}
