/*
 * Serves course lists, course types and banners as LiveData of Resource. Each is built from a
 * NetworkBoundResource that reads the local store and requests from the server through
 * schoolManager. The four course-list methods differ only in page type and parameter, and all go
 * through loadCourses, which builds a CourseListResource that reads this repository's public
 * fields. Banners and course types are requested on every call. One process-wide instance is kept
 * through a double-checked singleton.
 */
package community.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.CourseListEntity;
import com.dorratec.community.data.api.entity.SiteLayoutEntity;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.community.data.school.CoursePageType;

import data.resource.NetworkBoundResource;
import data.resource.Resource;

import school.SchoolManager;


import app.community4.BannerRepository;

import java.util.List;

import retrofit2.Call;

public class CourseRepositoryImpl implements CourseRepository {

    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile CourseRepositoryImpl instance;
    public AppExecutors appExecutors;
    /**
     * Page size for every course-list request except the find page. It is public and mutable, so a
     * change applies to requests created afterwards.
     */
    public int pageSize = 30;
    public SchoolManager schoolManager;
    public app.community.repository.CourseRepository schoolLocalDataSource;

    public BannerRepository bannerLocalDataSource;

    public CourseRepositoryImpl(AppExecutors appExecutors,
                                SchoolManager schoolManager,
                                app.community.repository.CourseRepository schoolLocalDataSource,
                                BannerRepository bannerLocalDataSource) {
        this.appExecutors = appExecutors;
        this.schoolManager = schoolManager;
        this.schoolLocalDataSource = schoolLocalDataSource;
        this.bannerLocalDataSource = bannerLocalDataSource;

    }

    /**
     * Only the first call's arguments are used. Later calls return the existing instance and
     * ignore their own arguments.
     */
    public static CourseRepositoryImpl getInstance(AppExecutors appExecutors,
                                                   SchoolManager schoolManager,
                                                   app.community.repository.CourseRepository schoolLocalDataSource,
                                                   BannerRepository bannerLocalDataSource) {
        // Checked outside the lock to skip synchronization once the instance exists, and again
        // inside so two racing threads create only one instance.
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
    public LiveData<Resource<List<Course>>> searchCourses(boolean isRefresh, String typeId) {
        // Searching by type id uses the all-courses page type, with the type id as the list
        // parameter.
        return loadCourses(CoursePageType.COURSE_ALL, typeId, isRefresh);
    }

    @Override
    public LiveData<Resource<List<Banner>>> getBanners() {

        // shouldFetch returns true, so banners are requested from the server every time, while the
        // stored banners come from getSchoolBanners.
        return new NetworkBoundResource<List<Banner>, SiteLayoutEntity>(appExecutors) {

            @Override
            public void saveCallResult(@NonNull SiteLayoutEntity entity) {
                bannerLocalDataSource.saveSchoolBanner(entity);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Banner> data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<List<Banner>> loadFromDb() {
                return bannerLocalDataSource.getSchoolBanners();
            }

            @NonNull
            @Override
            public Call<SiteLayoutEntity> createCall() {
                return schoolManager.getSiteLayout();
            }

        }.result;
    }

    @Override
    public LiveData<Resource<List<Course>>> getCoursesByType(int userId, boolean isRefresh) {
        // The user id becomes a string parameter; for example, 42 becomes "42".
        return loadCourses(CoursePageType.COURSE_USER, String.valueOf(userId), isRefresh);
    }

    @Override
    public LiveData<Resource<List<Course>>> getRecommendedCourses(boolean isRefresh) {
        // An empty parameter is passed. The find page type also fixes the page size at 3 inside
        // CourseListResource.
        return loadCourses(CoursePageType.COURSE_FIND, "", isRefresh);
    }

    @Override
    public LiveData<Resource<List<Course>>> getCoursesByCategory(String searchKey, Boolean isRefresh) {
        // isRefresh is a Boolean and is unboxed on the way into loadCourses, so a null value
        // throws a NullPointerException.
        return loadCourses(CoursePageType.COURSE_SEARCH, searchKey, isRefresh);
    }

    @Override
    public LiveData<Resource<List<CourseType>>> getCourseTypes() {
        return new NetworkBoundResource<List<CourseType>, CourseListEntity>(appExecutors) {
            @Override
            public void saveCallResult(@NonNull CourseListEntity entity) {
                schoolLocalDataSource.saveCourseTypes(entity);
            }

            @Override
            public boolean shouldFetch(@Nullable List<CourseType> data) {
                // Course types are requested on every call, whatever is already stored.
                return true;
            }

            @NonNull
            @Override
            public LiveData<List<CourseType>> loadFromDb() {
                return schoolLocalDataSource.observeCourseTypes();
            }

            @NonNull
            @Override
            public Call<CourseListEntity> createCall() {
                // Course types come from the course-list endpoint: all-courses type, empty
                // parameter, page 1, size 1. saveCourseTypes pulls them from that response.
                return schoolManager.getCourseList(CoursePageType.COURSE_ALL, "", 1, 1);
            }
        }.result;
    }

    public final LiveData<Resource<List<Course>>> loadCourses(CoursePageType type, String param, boolean isRefresh) {
        // A new resource is built on every call, so each caller gets its own LiveData and its own
        // page state.
        return new CourseListResource(this, appExecutors, type, param, isRefresh).result;
    }
}
