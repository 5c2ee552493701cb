/*
 * Maps each WifiAddressMessage to its getAddress value; any other input type fails the cast with
 * ClassCastException.
 */
package app.device.rx;

import app.device.message.WifiAddressMessage;

import io.reactivex.functions.Function;

public final class StatusTextMapper2 implements Function {
  public StatusTextMapper2() {}

  public StatusTextMapper2(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return ((WifiAddressMessage)param1Object).getAddress();
  }
}
