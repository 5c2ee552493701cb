/*
 * Click listener holding one WorksCardPresenter that forwards every click to its onClickLike and
 * ignores the clicked view.
 */
package dorvonex;

import android.view.View;

import com.dorratec.community.community.widget.works.WorksCardPresenter;

public final class WorksCardLikeClickListener implements android.view.View.OnClickListener {
  public final WorksCardPresenter target;

  public WorksCardLikeClickListener(WorksCardPresenter target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    target.onClickLike();
  }
}
