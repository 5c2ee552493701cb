/*
 * Declares the reads and writes for works, nearby and keyword-searched circles, map data, hot
 * tags, circle names and work authors, along with search history and a local cache. Location-based
 * reads take boxed Double coordinates and a scope. Lists are paged with either isRefresh or
 * isLoadMore, and they return LiveData of Resource-wrapped values. The location lookup and circle
 * locating report through Callback2<String>.
 */
package app.community3;

import androidx.lifecycle.LiveData;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.MapCircleData;
import com.dorratec.community.data.database.model.Works;

import callback.Callback2;

import app.resource.Resource;

import java.util.List;

public interface WorksRepository {
    /**
     * This read pages with isLoadMore rather than isRefresh, so true means continue the list
     * rather than restart it.
     */
    LiveData<Resource<List<Works>>> getWorks(WorksPageType pageType, Double lng, Double lat,
                                             Double scope, boolean isLoadMore);

    void saveWorksTitle(String title);

    LiveData<Resource<List<Circle>>> getCirclesByKeyword(String keyword, boolean isRefresh);

    LiveData<Resource<List<Circle>>> getNearbyCircles(Double lng, Double lat,
                                                      Double scope, boolean isLoadMore);

    LiveData<Resource<MapCircleData>> getMapCircleData(Double location, Double latitude, Double scope, boolean isRefresh);

    void fetchLocation(Callback2<String> callback);

    void locateCircles(double lng, double lat,
                       Callback2<String> stringCallback);

    void addSearchHistory(String keyword);

    /**
     * Answers synchronously, unlike the other reads, so an implementation must not block the
     * caller for long.
     */
    boolean isCacheEmpty();

    void clearLocalCache();

    LiveData<Resource<List<String>>> getHotTags(boolean isRefresh);

    LiveData<Resource<List<String>>> getCircleNames();

    LiveData<Resource<List<Works>>> getWorksByCircle(int circleId, int sort, boolean isRefresh);

    LiveData<Resource<List<UserInfo>>> getWorkAuthors(UserPageType userPageType, Double lng, Double lat,
                                                      Double scope, boolean isRefresh);
}
