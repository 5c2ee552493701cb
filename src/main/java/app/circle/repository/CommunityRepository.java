/*
 * Declares the community data entry points: map queries keyed by a point and a radius, works and
 * circle lists, search history, and account and location requests. Queries return LiveData of a
 * Resource, while the location requests answer through a RequestCallback.
 */
package app.circle.repository;

import androidx.lifecycle.LiveData;

import app.callback.RequestCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.MapCircleData;
import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;

import java.util.List;

public interface CommunityRepository {

    /**
     * Coordinates are boxed Doubles. In CommunityRepositoryImpl2 a null one becomes the text
     * "null" inside the cache key.
     */
    LiveData<Resource<List<Works>>> getWorksOnMap(WorksPageType pageType, Double longitude, Double latitude, Double radius, boolean isRefresh);

    LiveData<Resource<List<Circle>>> getCirclesNearby(Double longitude, Double latitude, Double radius, boolean isRefresh);

    LiveData<Resource<List<UserInfo>>> getUsersOnMap(UserPageType pageType, Double longitude, Double latitude, Double radius, boolean isRefresh);

    /**
     * Combines users, works and circles for one point and radius into a single result.
     */
    LiveData<Resource<MapCircleData>> getMapData(Double longitude, Double latitude, Double radius, boolean isRefresh);

    LiveData<Resource<List<Works>>> getWorksList(int id, int type, boolean isRefresh);

    /**
     * Takes no refresh flag, unlike the other list queries.
     */
    LiveData<Resource<List<String>>> getHotCircles();

    LiveData<Resource<List<String>>> getSearchHistory(boolean isRefresh);

    LiveData<Resource<List<Circle>>> searchCircles(String searchKey, boolean isRefresh);

    /**
     * Only records the key; searchCircles records it as well before searching.
     */
    void saveSearchHistory(String searchKey);

    void removeSearchKey(String history);

    void clearCache();

    boolean isLoggedIn();

    void reverseGeocode(double longitude, double latitude, RequestCallback<String> callback);

    void getCountry2(RequestCallback<String> callback);

}
