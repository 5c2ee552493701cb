/*
 * Runnable that calls the static WaitingDialog.dismissWaiting each time it runs and holds no state
 * of its own.
 */
package dialog;

import com.dorratec.playcommon.dialog.WaitingDialog;

public final class WaitingDialogDismisser implements Runnable {

  public WaitingDialogDismisser() {
  }

  public WaitingDialogDismisser(int i) {
  }

  @Override
  public final void run() {
    WaitingDialog.dismissWaiting();
  }
}
