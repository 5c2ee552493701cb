/*
 * Fills an Action slot with a run that has no effect; the int constructor ignores its argument.
 */
package app.device.rx;

import io.reactivex.functions.Action;

/** Action that does nothing. */
public final class NoOpAction implements Action {
  public NoOpAction() {}

  public NoOpAction(int i) {}

  @Override
  public void run() {}
}
