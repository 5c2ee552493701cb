/*
 * Rx mapping step that casts each incoming value to CounterMessage and converts it through
 * Stabilizer.fromCounter; the int constructor argument plays no part.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import app.device.message.CounterMessage;

import io.reactivex.functions.Function;

public final class CounterMessageMapper implements Function {
  public CounterMessageMapper() {
  }

  public CounterMessageMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return Stabilizer.fromCounter((CounterMessage) value);
  }
}
