package school;

import com.dorratec.community.data.api.SchoolApi;
import com.dorratec.community.data.api.community.CommunityApi;
import com.dorratec.community.data.api.entity.CourseListEntity;
import com.dorratec.community.data.api.entity.SiteLayoutEntity;
import com.dorratec.community.data.school.CoursePageType;

import appdata.AccountInfoProvider;
import retrofit2.Call;
import session.UserSession;

/**
 * The school's course requests for the course repository: one page of a course list by its kind
 * (hottest for the find page, by type, by user, by search words) and the page layout that holds the
 * school's banners.
 */
public class SchoolManager {
    public static volatile SchoolManager instance;

    public static SchoolManager getInstance() {
        if (instance == null) {
            synchronized (SchoolManager.class) {
                if (instance == null) {
                    instance = new SchoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * param is what the kind of list is filtered by: the type id (all / type), the user id (user)
     * or the search words (search); the find page takes none.
     */
    public Call<CourseListEntity> getCourseList(CoursePageType pageType, String param, int page, int pageSize) {
        String lang = AccountInfoProvider.getAccountInfo();
        switch (pageType) {
            case COURSE_FIND:
                return SchoolApi.schoolApi.schoolHottest(page, pageSize, lang);
            case COURSE_USER:
                return SchoolApi.schoolApi.schoolUser(param, UserSession.getInstance().getToken(), page, pageSize);
            case COURSE_SEARCH:
                return SchoolApi.schoolApi.schoolSearch(param, page, pageSize);
            case COURSE_ALL:
            case COURSE_TYPE:
            default:
                return SchoolApi.schoolApi.schoolGetPostsByType(page, pageSize, lang, param);
        }
    }

    public Call<SiteLayoutEntity> getSiteLayout() {
        return CommunityApi.instance.shareMainpage(AccountInfoProvider.getAccountInfo());
    }
}
