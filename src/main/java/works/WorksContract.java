/*
 * Declares the view and callback pair for a works list. The view adds loading, content, empty and
 * list-display calls to the shared status view, and the callback receives each loaded Resource of
 * works.
 */
package works;

import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;

import java.util.List;

/**
 * @Description 作品界面Mvp
 */
public interface WorksContract {
    interface WorksView  extends StatusContracts.StatusView {

        void hideLoading2();

        void showContent3();

        void showWorks(List<Works> workList);

        void showEmpty3();

    }

    interface WorksListCallback extends StatusContracts.StatusPresenter {
        /**
         * Receives each Resource for the works list, whatever its status.
         */
        void onWorksLoaded(Resource<List<Works>> resource);
    }
}
