/*
 * Declares the data operations the community screens use: circle search, search history and hot
 * keywords, circles, works and users inside a map region, shared works lists, login state, and
 * location and country lookups. List and region queries return LiveData of Resource. Location and
 * country lookups report through a DataCallback. History and cache changes return nothing. Every
 * region query takes three bounds: latitudeMin, longitudeMin and latitudeMax.
 */
package app.community;

import androidx.lifecycle.LiveData;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.UserPageType;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.MapCircleData;
import com.dorratec.community.data.database.model.Works;

import callback.DataCallback;

import resource.Resource;

import java.util.List;

/**
 * 数据获取和数据存库。包括圈子搜索、地图圈子数据、地图作品数据、地图用户数据。
 */
public interface CommunityRepository2 {
    /**
     * 判断是否已经登录
     */
    boolean isLoggedIn();

    /**
     * 保存搜索圈子历史
     */
    void saveSearchHistory(String searchKey);

    /**
     * 加载搜素圈子历史消息列表
     */
    LiveData<Resource<List<String>>> loadSearchHistory(boolean isRefresh);

    /**
     * 加载热门搜索圈子关键字
     */
    LiveData<Resource<List<String>>> getHotSearchKeywords();

    /**
     * 删除单个搜索历史
     */
    void removeSearchHistory(String key);

    /**
     * 搜索圈子数据列表
     */
    LiveData<Resource<List<Circle>>> searchCircles(String searchKey, boolean refresh);

    /**
     * 清理缓存
     */
    void clearCache();

    /**
     * 加载地图上指定区域的圈子列表
     */
    LiveData<Resource<List<Circle>>> loadNearbyCircles(Double latitudeMin, Double longitudeMin, Double latitudeMax, boolean refresh);

    /**
     * 地图上的圈子数据，加载一次全部数据，存到表里
     */
    LiveData<Resource<MapCircleData>> loadMapCircleData(Double latitudeMin, Double longitudeMin, Double latitudeMax, boolean refresh);

    /**
     * 加载指定 id 和 type 的作品列表；CommunityRepositoryImpl passes this to loadWorksPage, which fetches the
     * share content list for that id and type and caches it under their string forms.
     */
    LiveData<Resource<List<Works>>> loadWorks(int id, int type, boolean refresh);

    /**
     * 加载地图上指定区域的作品列表
     */
    LiveData<Resource<List<Works>>> loadWorksOnMap(WorksPageType worksPageType, Double latitudeMin, Double longitudeMin, Double latitudeMax, boolean refresh);

    /**
     * Note that longitude comes before latitude. CommunityRepositoryImpl uploads the coordinates
     * and, on success, calls the callback with an empty string. Errors are passed to the callback
     * unchanged.
     */
    void reverseGeocode(double longitude, double latitude, DataCallback<String> callback);


    /**
     * 获取当前用户所在国家
     */
    void getCurrentCountry(DataCallback<String> callback);

    /**
     * 加载指定区域的用户列表
     */
    LiveData<Resource<List<UserInfo>>> loadUsersOnMap(UserPageType userPageType, Double latitudeMin, Double longitudeMin, Double latitudeMax, boolean refresh);
}
