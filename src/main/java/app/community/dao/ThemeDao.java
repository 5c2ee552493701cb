/*
 * Declares the Room operations for themes and for the per-page ThemeResult rows. Reads come both
 * as blocking calls and as LiveData that runs the query again whenever the table changes. Every
 * insert replaces a row whose key conflicts.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.ThemeResult;

import java.util.List;

@Dao
public interface ThemeDao {
    @Query("SELECT * FROM ThemeResult WHERE pageType = :pageType")
    LiveData<ThemeResult> getThemeResultLiveData(String pageType);
    @Query("SELECT * FROM Theme WHERE id = :themeId")
    LiveData<Theme> getThemeLiveData(int themeId);
    @Query("SELECT * FROM Theme")
    LiveData<List<Theme>> getAllThemesLiveData();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTheme(Theme... theme);

    @Query("SELECT * FROM Theme")
    List<Theme> getAllThemes();

    @Query("SELECT * FROM Theme WHERE id = :themeId")
    Theme getTheme(int themeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertThemeResults(ThemeResult... themeResults);
    @Query("SELECT * FROM ThemeResult WHERE pageType = :pageType")
    ThemeResult getThemeResult(String pageType);
    /**
     * Takes a List, whereas insertTheme takes varargs. Both use the same replace-on-conflict rule.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertThemes(List<Theme> themes);

}
