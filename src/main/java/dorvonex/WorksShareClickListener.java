/*
 * Click listener holding one WorksDetailPresenter that forwards every click to its showShareDialog
 * and ignores the clicked view.
 */
package dorvonex;

import android.view.View;

import com.dorratec.community.community.widget.works.WorksDetailPresenter;

public final class WorksShareClickListener implements android.view.View.OnClickListener {
  public final WorksDetailPresenter target;

  public WorksShareClickListener(WorksDetailPresenter target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    target.showShareDialog();
  }
}
