package app.community4;

import androidx.lifecycle.LiveData;

import app.community.message.ThemeRepository;

import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.ThemeResult;
import com.dorratec.net.DataListEntity;

import java.util.List;

/**
 * The themes (topics) that the community repository keeps on this device: a thin layer, under the
 * names that the repository and its page loaders call, over ThemeRepository and its Theme and
 * ThemeResult rows.
 */
public class ThemeLocalDataSource {
    public static volatile ThemeLocalDataSource instance;

    public static ThemeLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (ThemeLocalDataSource.class) {
                if (instance == null) {
                    instance = new ThemeLocalDataSource(ThemeRepository.getInstance());
                }
            }
        }
        return instance;
    }

    public final ThemeRepository themes;

    public ThemeLocalDataSource(ThemeRepository themes) {
        this.themes = themes;
    }

    public LiveData<Theme> getTheme(int themeId) {
        return themes.observeTheme(themeId);
    }

    public void saveTheme(Theme theme) {
        themes.saveTheme(theme);
    }

    /** The stored page result (theme ids, next page) of a theme list. */
    public LiveData<ThemeResult> getThemeList(String pageType) {
        return themes.observeThemePage(pageType);
    }

    public LiveData<ThemeResult> loadThemeResult(String pageType) {
        return getThemeList(pageType);
    }

    /** Stores one fetched page of a theme list; page 1 starts the list again. */
    public void saveThemes(String pageType, DataListEntity<Theme> page, int version) {
        themes.saveThemePage(pageType, page, version);
    }

    /** The themes with these ids, in the order of the ids. */
    public LiveData<List<Theme>> getThemesByIds(List<Integer> themeIds) {
        return themes.observeThemesByIds(themeIds);
    }

    public LiveData<List<Theme>> loadThemes(List<Integer> themeIds) {
        return getThemesByIds(themeIds);
    }
}
