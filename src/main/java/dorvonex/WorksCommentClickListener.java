/*
 * Click listener that passes its WorksDetailPresenter and the clicked view to the static
 * WorksDetailPresenter.onClickComment on every click.
 */
package dorvonex;

import android.view.View;

import com.dorratec.community.community.widget.works.WorksDetailPresenter;

public final class WorksCommentClickListener implements android.view.View.OnClickListener {
  public final WorksDetailPresenter target;

  public WorksCommentClickListener(WorksDetailPresenter target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    WorksDetailPresenter.onClickComment(target, view);
  }
}
