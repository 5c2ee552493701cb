/*
 * Click listener that dismisses the WhiteDeleteDialog given to its constructor, whichever view was
 * clicked.
 */
package dialog;

import android.view.View;

import com.dorratec.playcommon.dialog.WhiteDeleteDialog;

public final class DeleteDialogClickListener implements View.OnClickListener {

  public final WhiteDeleteDialog dialog;

  public DeleteDialogClickListener(WhiteDeleteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
