/*
 * Maps each FileTransferMessage to its getTotalSize value; any other input type fails the cast
 * with ClassCastException.
 */
package app.device.rx;

import app.device.message.FileTransferMessage;

import io.reactivex.functions.Function;

public final class ModelInfoMapper implements Function {
  public ModelInfoMapper() {}

  public ModelInfoMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return ((FileTransferMessage)param1Object).getTotalSize();
  }
}
