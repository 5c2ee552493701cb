/*
 * Accepts String items; a non-String item fails the cast with ClassCastException.
 */
package app.device.rx;

import io.reactivex.functions.Consumer;

public final class StringLogConsumer implements Consumer {
  public StringLogConsumer() {}

  public StringLogConsumer(int i) {}

  @Override
  public void accept(Object param1Object) {
    String value = (String)param1Object;
  }
}
