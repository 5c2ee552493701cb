/*
 * Groups the theme screen's two interfaces: a presenter typed on ThemeView that handles retry and
 * theme selection by id, and a view that shows a Resource of Theme.
 */
package community.theme;

import com.dorratec.community.data.database.model.Theme;

import data.resource.Resource;

import ui.Playable;
import ui.MvpView;

public class ThemeContract {

    public interface ThemePresenter extends MvpView<ThemeView> {
        void onRetryClick();

        void onThemeSelected(String id);
    }

    public interface ThemeView extends Playable {
        void showThemes(Resource<Theme> resource);
    }
}
