package listener;

import android.view.View;

import com.dorratec.community.community.widget.works.WorksInfoPresenter;

/**
 * Forwards taps on a work's author (avatar or name) to the info presenter, which opens the user's page.
 */
public final class WorksInfoUserClickListener implements View.OnClickListener {
    public final WorksInfoPresenter presenter;

    public WorksInfoUserClickListener(WorksInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.openUserPage();
    }
}
