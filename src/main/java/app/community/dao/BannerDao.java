/*
 * Declares the Room operations for banners and for the per-page lists of banner ids. Both inserts
 * replace rows on a key conflict. Both reads return LiveData, which runs its query again whenever
 * its table changes.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.BannerResult;

import java.util.List;

@Dao
public interface BannerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBannerResults(BannerResult... bannerResults);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBanners(Banner... banners);

    @Query("SELECT * FROM BannerResult WHERE pageType = :pageType")
    LiveData<BannerResult> getBannerResult(String pageType);

    /**
     * Every id in the list gets its own placeholder. Ids with no Banner row are absent from the
     * result.
     */
    @Query("SELECT * FROM Banner WHERE id IN (:bannerIds)")
    LiveData<List<Banner>> getBannersByIds(List<Integer> bannerIds);
}
