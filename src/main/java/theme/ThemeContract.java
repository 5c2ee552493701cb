/*
 * Groups the theme screen's interfaces: the view receives theme Resources, and the presenter loads
 * more items and searches by keyword.
 */
package theme;

import com.dorratec.community.data.database.model.Theme;

import communityresource.Resource;

import app.logging.BaseView;
import app.logging.ManagedComponent;

public class ThemeContract {
    public interface ThemeView extends ManagedComponent {
        void showThemes(Resource<Theme> resource);
    }

    public interface ThemePresenter extends BaseView<ThemeView> {
        void loadMore();

        void search(String keyword);
    }
}
