/*
 * Serves school course data from a singleton built from an executor, a SchoolManager that creates
 * the API calls, and local stores for courses and banners. Each read is a NetworkBoundResource.
 * Banners and course types always refetch, while the four course lists share getCourses, which
 * pages through the inherited state field. A list's page comes from the stored CourseResult for
 * its page type and key, so loads continue where the store left off unless refresh restarts at
 * page 1.
 */
package app.repository3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.AbsentLiveData;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.CourseListEntity;
import com.dorratec.community.data.api.entity.SiteLayoutEntity;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseResult;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.community.data.school.CoursePageType;

import app.resource.NetworkBoundResource;
import app.resource.Resource;

import java.util.List;


import school.SchoolManager;

import app.community.message.BannerRepository;

import retrofit2.Call;

public class CourseRepositoryImpl implements CourseRepository{
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object.
     */
    public static volatile CourseRepositoryImpl instance;
    public int pageSize = 30;
    public AppExecutors appExecutors;
    public SchoolManager schoolManager;
    public app.community.repository.CourseRepository schoolLocalDataSource;
    public BannerRepository bannerLocalDataSource;

    public CourseRepositoryImpl(AppExecutors appExecutors, SchoolManager schoolManager, app.community.repository.CourseRepository schoolLocalDataSource, BannerRepository bannerLocalDataSource) {
        this.appExecutors = appExecutors;
        this.schoolManager = schoolManager;
        this.schoolLocalDataSource = schoolLocalDataSource;
        this.bannerLocalDataSource = bannerLocalDataSource;
    }

    /**
     * The arguments matter only on the first call; after that the existing instance is returned
     * and the collaborators passed in are ignored.
     */
    public static CourseRepositoryImpl getInstance(AppExecutors appExecutors, SchoolManager schoolManager, app.community.repository.CourseRepository schoolLocalDataSource, BannerRepository bannerLocalDataSource) {
        if (instance == null) {
            synchronized (CourseRepositoryImpl.class) {
                if (instance == null) {
                    instance = new CourseRepositoryImpl(appExecutors, schoolManager, schoolLocalDataSource, bannerLocalDataSource);
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<Resource<List<Banner>>> getBanners() {
        return new NetworkBoundResource<List<Banner>, SiteLayoutEntity>(appExecutors) {
            @Override
            public boolean shouldFetch(@Nullable List<Banner> data) {
                // Always fetches; observers see the stored banners through loadFromDb.
                return true;
            }

            @NonNull
            @Override
            public Call<SiteLayoutEntity> createCall() {
                return schoolManager.getSiteLayout();
            }

            @Override
            public void saveCallResult(@NonNull SiteLayoutEntity item) {
                bannerLocalDataSource.saveSchoolBanner(item);
            }

            @NonNull
            @Override
            public LiveData<List<Banner>> loadFromDb() {
                return bannerLocalDataSource.getSchoolBanners();
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<CourseType>>> getCourseTypes() {
        return new NetworkBoundResource<List<CourseType>, CourseListEntity>(appExecutors) {
            @Override
            public boolean shouldFetch(@Nullable List<CourseType> data) {
                return true;
            }

            @NonNull
            @Override
            public Call<CourseListEntity> createCall() {
                // Course types arrive inside a course list response, so this asks for all courses
                // with an empty type filter, page 1 and one item per page. saveCourseTypes then
                // stores the types from that response.
                return schoolManager.getCourseList(CoursePageType.COURSE_ALL, "", 1, 1);
            }

            @Override
            public void saveCallResult(@NonNull CourseListEntity item) {
                schoolLocalDataSource.saveCourseTypes(item);
            }

            @NonNull
            @Override
            public LiveData<List<CourseType>> loadFromDb() {
                return schoolLocalDataSource.observeCourseTypes();
            }
        }.result;
    }

    /**
     * 课程列表
     */
    public final LiveData<Resource<List<Course>>> getCourses(CoursePageType pageType, String typeId, boolean refresh) {
        return new NetworkBoundResource<List<Course>, CourseListEntity>(appExecutors) {
            @Override
            public boolean shouldFetch(@Nullable List<Course> data) {
                // Fetches on refresh, or while state, the stored next page set in loadCourses, is
                // positive.
                return refresh || state > 0;
            }

            @NonNull
            @Override
            public Call<CourseListEntity> createCall() {
                // 发现页每页固定取 3 条
                if(pageType == CoursePageType.COURSE_FIND) {
                    return schoolManager.getCourseList(pageType, typeId, state, 3);
                }
                return schoolManager.getCourseList(pageType, typeId, state, pageSize);
            }

            @Override
            public void saveCallResult(@NonNull CourseListEntity item) {
                // Saved under both page type and typeId with its page number, so each list kind
                // and key keeps its own pages.
                schoolLocalDataSource.saveCourseList(pageType, typeId, item, state);
            }

            @NonNull
            @Override
            public LiveData<List<Course>> loadFromDb() {
                // Observes the CourseResult for this page type and key, switching to its course
                // ids whenever it changes.
                return Transformations.switchMap(schoolLocalDataSource.observeCourseResult(pageType, typeId), input -> loadCourses(refresh, input));
            }

            private LiveData<List<Course>> loadCourses(boolean refresh, CourseResult courseResult) {
                // No stored result yet: return an absent LiveData and leave state unchanged.
                if(courseResult == null) {
                    return AbsentLiveData.absent();
                }

                // Example: refresh true requests page 1. Refresh false with a stored next page of
                // 2 requests page 2, with size 30, or 3 on the find page.
                state = refresh ? 1 : courseResult.getNextPage();
                return schoolLocalDataSource.observeCourses(courseResult.getIdList());
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Course>>> getCoursesByType(boolean refresh, String typeId) {
        return getCourses(CoursePageType.COURSE_ALL, typeId, refresh);
    }

    @Override
    public LiveData<Resource<List<Course>>> getUserCourses(int userId, boolean refresh) {
        // The user id becomes the string key, so each user's courses are stored apart.
        return getCourses(CoursePageType.COURSE_USER, String.valueOf(userId), refresh);
    }

    @Override
    public LiveData<Resource<List<Course>>> getFindCourses(boolean refresh) {
        // The find page has no key, so an empty string is used.
        return getCourses(CoursePageType.COURSE_FIND, "", refresh);
    }

    @Override
    public LiveData<Resource<List<Course>>> searchCourses(String key, Boolean refresh) {
        // The search text is the key, keeping each query's results separate; a null refresh throws
        // here when unboxed.
        return getCourses(CoursePageType.COURSE_SEARCH, key, refresh);
    }
}
