/*
 * Click handler that ignores the clicked view and asks its WorksDetailPresenter, fixed at
 * construction, to open the user page.
 */
package community.listener;

import android.view.View;

import com.dorratec.community.community.widget.works.WorksDetailPresenter;

public final class WorksUserPageClickListener implements View.OnClickListener {
    public final WorksDetailPresenter owner;

    public WorksUserPageClickListener(WorksDetailPresenter worksDetailPresenter) {
        this.owner = worksDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openUserPage();
    }
}
