/*
 * Rx mapping step that casts its input to Command and hands it to CommandEncoder.encode, returning
 * the encoded result.
 */
package app.device.rx;

import app.device.codec.CommandEncoder;

import io.reactivex.functions.Function;

public final class CommandToBytesMapper implements Function {
  public CommandToBytesMapper() {
  }

  public CommandToBytesMapper(int i) {
  }

  @Override
  public final Object apply(Object command) {
    return CommandEncoder.encode((Command) command);
  }
}
