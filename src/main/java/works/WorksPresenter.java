/*
 * Presents works results on a WorksView. The constructor casts the given status view and registers
 * itself as its presenter. Each onWorksLoaded hides loading unless still loading, records the
 * first success, reports the status to the base presenter, then shows the list or the empty state.
 */
package works;

import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import java.util.List;

public class WorksPresenter extends BaseStatusPresenter implements WorksContract.WorksListCallback {

    public WorksContract.WorksView worksView;
    /**
     * Stays true until the first SUCCESS result; isListEmpty returns this flag.
     */
    public boolean isFirstLoad = true;

    public WorksPresenter(StatusContracts.StatusView view) {
        super(view);
        // The view passed in must implement WorksView, or this cast throws ClassCastException.
        this.worksView = (WorksContract.WorksView) view;
        worksView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public boolean isListEmpty() {
        return isFirstLoad;
    }

    @Override
    public void onWorksLoaded(Resource<List<Works>> listResource) {
        if (listResource != null) {
            // Any status other than LOADING, success or failure, hides the loading indicator.
            if (listResource.status != Status.LOADING) {
                worksView.hideLoading2();
            }

            if (isFirstLoad && listResource.status == Status.SUCCESS) {
                isFirstLoad = false;
            }

            onStatusChanged(listResource.status);

            // A null or empty list shows the empty state even while the status is still LOADING.
            if (listResource.data != null && listResource.data.size() > 0) {
                worksView.showContent3();
                worksView.showWorks(listResource.data);
            } else {
                worksView.showEmpty3();
            }
        }
    }

}
