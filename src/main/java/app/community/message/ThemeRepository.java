/*
 * Caches community themes and their posts in the local database and exposes them as LiveData.
 * saveThemePage writes one API page in a single transaction. In that transaction, each theme is
 * merged into its stored row by mergeThemeInfo and each post goes through saveWorks. Each theme's
 * visible post ids become its own works page, and the ordered theme ids, the count and the next
 * page are stored under the page key. observeThemesByIds reads stored themes back, attaches their
 * stored posts and sorts both into the stored id order. One shared instance holds the database and
 * both DAOs.
 */
package app.community.message;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.ThemeDao;
import app.community.dao.WorksDao;
import app.community4.UserRepository;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.ThemeResult;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ThemeRepository {
    /**
     * Volatile so a thread that passes the unlocked null check sees a fully built repository.
     */
    public static volatile ThemeRepository instance;

    public AppDatabaseComm database;

    public WorksDao worksDao;
    public ThemeDao themeDao;

    public ThemeRepository() {
        this.database = CommunityDatabaseHolder.getInstance().getDatabase();
        this.worksDao = this.database.getMessageSystemDao();
        this.themeDao = this.database.getMessageResultDao();
    }

    public static ThemeRepository getInstance() {
        // The outer check skips locking once the instance exists; the inner check, made under the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ThemeRepository.class) {
                if (instance == null) {
                    instance = new ThemeRepository();
                }
            }
        }
        return instance;
    }

    // 获取主题页面数据
    public LiveData<ThemeResult> observeThemePage(String pageKey) {
        return this.themeDao.getThemeResultLiveData(pageKey);
    }

    // 判断作品地址是否为 mp4 视频
    public final boolean isVideoUrl(String sourceUrl) {
        // True when the extension contains "mp4" in any letter case; a null or empty extension
        // gives false.
        String url = FileUtils2.getFileExtension(sourceUrl);
        return !TextUtils.isEmpty(url) && url.toLowerCase().contains("mp4");
    }

    // 保存作品到数据库
    public final void saveWorks(Works sourceWorks) {
        // Starts from the stored row when there is one, so fields not set below keep their stored
        // values.
        Works worksModel = worksDao.loadWorksById(sourceWorks.getId());
        if (worksModel == null) {
            worksModel = new Works();
        }
        worksModel.setId(sourceWorks.getId());
        // Null source URLs become "", which splits into an empty array and so skips the two-part
        // branch.
        String source = sourceWorks.getSourceUrls() == null ? "" : sourceWorks.getSourceUrls();
        String[] arr = TextUtils.split(source, ",");
        // Only exactly two parts are used: "a.jpg,b.mp4" gives image a.jpg and works URL b.mp4,
        // and any other count leaves both URLs as they were.
        if (arr.length == 2) {
            worksModel.setImageUrl(arr[0]);
            worksModel.setWorksUrl(arr[1]);
        }
        worksModel.setSourceUrls(source);
        worksModel.setUserId(sourceWorks.getUserId());
        worksModel.setAvatar(sourceWorks.getAvatar());
        worksModel.setVerified(sourceWorks.verified == 1);
        worksModel.setNickname(sourceWorks.getNickname());
        // Uses the works URL after the update, which may be one kept from an earlier save.
        worksModel.setVideo(isVideoUrl(worksModel.getWorksUrl()));
        worksDao.insertWorks(worksModel);
    }

    // 保存主题列表到数据库
    public void saveThemePage(String pageKey, DataListEntity<Theme> apiResponse, int pageIdx) {
        // Page 1 rebuilds the list, while later pages append to the ids and reuse the count
        // already stored under pageKey.
        try {
            ThemeResult themeResult = themeDao.getThemeResult(pageKey);
            List<Integer> themeIds = new ArrayList<>();
            int totalCount = 0;
            if (themeResult != null && pageIdx != 1) {
                themeIds = themeResult.getThemeIdList();
                totalCount = themeResult.getCount();
            }
            // Copies so that appending never changes the list held by the stored result.
            themeIds = new ArrayList<>(themeIds);
            // All inserts below commit together; if an exception skips setTransactionSuccessful,
            // endTransaction in finally does not commit them.
            database.beginTransaction();
            int pageSize = 0;
            if (apiResponse != null && apiResponse.list != null && !apiResponse.list.isEmpty()) {
                // Counts every item returned, dropped ones included, and only this size decides
                // the next page.
                pageSize = apiResponse.list.size();

                for (Theme theme : apiResponse.list) {
                    Theme themeModel = mergeThemeInfo(theme);
                    //排除没有帖子的主题
                    if (theme.getPosts() == null || theme.getPosts().isEmpty()) {
                        // Lowers the caller's count for each dropped theme: a count of 50 with two
                        // post-less themes ends as 48.
                        apiResponse.count--;
                    } else {
                        List<Integer> ids = new ArrayList<>();
                        HashSet<Integer> visitedIds = new HashSet<>();
                        for (Works works : theme.getPosts()) {
                            // Every post is saved, including blocked users' posts and repeats;
                            // only the id list is filtered.
                            saveWorks(works);
                            if (!UserRepository.getInstance().isBlocked(works.getUserId())) {
                                // The set keeps first occurrences in order: posts 7, 3, 7 give ids
                                // [7, 3].
                                if (visitedIds.add(works.getId())) {
                                    ids.add(works.getId());
                                }
                            }
                        }
                        if (!ids.isEmpty()) {
                            // Only set when a post survives, so a fully filtered theme keeps its
                            // stored id list.
                            themeModel.setWorksIdList(ids);
                            //保存主题贴页
                            WorksResult worksPage = new WorksResult(WorksPageType.WORKS_THEME_PICKS.name(), theme.getId() + "",0, theme.getPostsCnt(), ids);
                            worksDao.insertWorksResult(worksPage);
                            // Only themes with a visible post enter the list; ids already present
                            // from earlier pages are not checked.
                            themeIds.add(theme.getId());
                        } else {
                            apiResponse.count--;
                        }

                    }
                    // Runs for every theme, including those left out of the id list.
                    themeDao.insertTheme(themeModel);
                }
                // Only reached for a non-empty page; an empty page keeps the prior count, or 0 on
                // page 1.
                totalCount = apiResponse.count;
            }

            //保存主题列表页
            themeResult = new ThemeResult(pageKey, pageSize < 30 ? -1 : pageIdx + 1, totalCount, themeIds);
            themeDao.insertThemeResults(themeResult);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // 合并主题信息
    public final Theme mergeThemeInfo(Theme theme) {
        // Copies only the id, title and post count onto the stored row, so fields saved by
        // saveTheme survive a list refresh; the caller inserts the result.
        Theme themeModel = themeDao.getTheme(theme.getId());
        if (themeModel == null) {
            themeModel = new Theme();
        }
        themeModel.setId(theme.getId());
        themeModel.setTitle(theme.getTitle());
        themeModel.setPostsCnt(theme.getPostsCnt());
        return themeModel;
    }

    // 按原始顺序比较作品
    private static int compareWorksByOrder(SparseIntArray mapSrcIndex, Works o1, Works o2) {
        // SparseIntArray.get returns 0 for an unknown id, so such items sort as if first.
        return mapSrcIndex.get(o1.getId()) - mapSrcIndex.get(o2.getId());
    }

    // 按原始顺序比较主题
    private static int compareThemesByOrder(SparseIntArray mapSrcIndex, Theme o1, Theme o2) {
        return mapSrcIndex.get(o1.getId()) - mapSrcIndex.get(o2.getId());
    }

    // 筛选出指定且有帖子的主题，并按给定顺序排序
    private List buildSortedThemes(List<Integer> orderIds, SparseIntArray mapSrcIndex, List sourceThemes) {
        // Checks each stored theme with a linear contains and skips themes whose stored works id
        // list is empty.
        List<Theme> temporaryThemes = new ArrayList<>();
        for (Theme storedTheme : (List<Theme>) sourceThemes) {
            if (orderIds.contains(storedTheme.getId())) {
                List<Integer> thumbIds = storedTheme.getWorksIdList();
                if (!thumbIds.isEmpty()) {
                    // 只包含有帖子的主题
                    List<Works> thumbEntries = worksDao.loadWorksByIds(thumbIds);
                    SparseIntArray thumbIndex = new SparseIntArray();
                    int order = 0;
                    for (Integer thumbId : thumbIds) {
                        thumbIndex.append(thumbId, order++);
                    }
                    Collections.sort(thumbEntries, (o1, o2) -> compareWorksByOrder(thumbIndex, o1, o2));
                    storedTheme.setPosts(thumbEntries);
                    temporaryThemes.add(storedTheme);
                }
            }
        }
        // Puts the themes in request order: ids [9, 4] return theme 9 before theme 4.
        Collections.sort(temporaryThemes, (o1, o2) -> compareThemesByOrder(mapSrcIndex, o1, o2));
        return temporaryThemes;
    }

    // 观察指定主题
    public LiveData<List<Theme>> observeThemesByIds(List<Integer> themeIds) {
        // The position map is built once; the mapping reruns buildSortedThemes, works queries
        // included, on the main thread each time the all-themes LiveData emits.
        SparseIntArray themeIdOrder = new SparseIntArray();
        int counter = 0;
        for (Integer themeId : themeIds) {
            themeIdOrder.append(themeId, counter++);
        }
        return Transformations.map(this.themeDao.getAllThemesLiveData(), entities -> buildSortedThemes(themeIds, themeIdOrder, entities));
    }

    // 保存主题到数据库
    public void saveTheme(Theme theme) {
        try {
            database.beginTransaction();
            // Only the detail fields change here; the post count and works id list keep their
            // stored values.
            Theme themeModel = themeDao.getTheme(theme.getId());
            if (themeModel == null) {
                themeModel = new Theme();
            }
            themeModel.setId(theme.getId());
            themeModel.setBgimage(theme.getBgimage());
            themeModel.setTitle(theme.getTitle());
            themeModel.setText(theme.getText());
            themeModel.setUserCnt(theme.getUserCnt());
            themeDao.insertTheme(themeModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // 观察指定主题
    public LiveData<Theme> observeTheme(int themeId) {
        return this.themeDao.getThemeLiveData(themeId);
    }
}
