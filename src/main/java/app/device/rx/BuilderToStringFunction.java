/*
 * Ignores its input and returns the current text of the held StringBuilder.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class BuilderToStringFunction implements Function {
  public final StringBuilder builder;

  public BuilderToStringFunction(StringBuilder builder) {
    this.builder = builder;
  }

  @Override
  public Object apply(Object param1Object) {
    // Read on each call, so appends made later are included.
    return this.builder.toString();
  }
}
