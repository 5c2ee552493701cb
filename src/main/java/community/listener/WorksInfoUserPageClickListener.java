/*
 * Click handler that ignores the clicked view and asks its WorksInfoPresenter, fixed at
 * construction, to open the user page.
 */
package community.listener;

import android.view.View;

import com.dorratec.community.community.widget.works.WorksInfoPresenter;

public final class WorksInfoUserPageClickListener implements View.OnClickListener {
    public final WorksInfoPresenter owner;

    public WorksInfoUserPageClickListener(WorksInfoPresenter worksInfoPresenter) {
        this.owner = worksInfoPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openUserPage();
    }
}
