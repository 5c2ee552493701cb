/*
 * Rx mapping step that ignores its input and returns a new Observable over the list given at
 * construction, so each input replays that list.
 */
package app.device.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class PathToObservableMapper implements Function {
  public final List points;

  public PathToObservableMapper(List points) {
    this.points = points;
  }

  @Override
  public final Object apply(Object ignored) {
    return Observable.fromIterable(points);
  }
}
