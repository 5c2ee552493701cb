/*
 * Maps each ItemEvent to its getText value; the int constructor ignores its argument.
 */
package app.device.rx;

import app.device.message.ItemEvent;

import io.reactivex.functions.Function;

public final class ItemTextMapper implements Function {
  public ItemTextMapper() {}

  public ItemTextMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return ((ItemEvent)param1Object).getText();
  }
}
