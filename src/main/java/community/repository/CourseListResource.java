/*
 * Loads one page of a course list for a page type and parameter, showing the stored list and
 * fetching the next page from the server. loadFromDb watches the stored result and, as a side
 * effect, sets the page field. createCall, shouldFetch and saveCallResult read that field, so they
 * depend on the stored result having been observed first. A refresh always asks for page 1;
 * otherwise the stored next page is used.
 */
package community.repository;

import app.database.NullLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.CourseListEntity;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseResult;
import com.dorratec.community.data.school.CoursePageType;

import data.resource.NetworkBoundResource;

import java.util.List;

import retrofit2.Call;

import kotlin.jvm.functions.Function1;

public class CourseListResource extends NetworkBoundResource<List<Course>, CourseListEntity> {

    private final boolean isRefresh;
    private final CourseRepositoryImpl repository;
    private final CoursePageType pageType;
    private final String param;
    /**
     * Page used for the request and the save. It stays 0 until the stored result is first
     * observed, and it is rewritten on every later emission of that result.
     */
    private int page;

    public CourseListResource(CourseRepositoryImpl repository,
                              AppExecutors appExecutors,
                              CoursePageType pageType,
                              String param, boolean isRefresh) {
        super(appExecutors);
        this.repository = repository;
        this.pageType = pageType;
        this.param = param;
        this.isRefresh = isRefresh;
    }

    @NonNull
    @Override
    public Call<CourseListEntity> createCall() {
        // The find page always requests a page size of 3
        if (pageType == CoursePageType.COURSE_FIND) {
            return repository.schoolManager.getCourseList(pageType, param, page, 3);
        }
        return repository.schoolManager.getCourseList(pageType, param, page, repository.pageSize);
    }

    @NonNull
    @Override
    public LiveData<List<Course>> loadFromDb() {
        // switchMap moves to a new course list each time the stored result changes and drops the
        // previous one. The result's id list picks which courses are observed.
        return Transformations.switchMap(repository.schoolLocalDataSource.observeCourseResult(pageType, param), (Function1<CourseResult, LiveData<List<Course>>>) courseResult -> {
            // With no cached result yet, this emits null and the first page is loaded.
            if (courseResult == null) {
                page = 1;
                return new NullLiveData<>();
            }
            // Example: a stored result with next page 4 gives page 4 on a normal load, but page 1
            // when isRefresh is true, so a refresh restarts the list.
            page = isRefresh ? 1 : courseResult.getNextPage();
            return repository.schoolLocalDataSource.observeCourses(courseResult.getIdList());
        });
    }

    @Override
    public boolean shouldFetch(@Nullable List<Course> data) {
        // A refresh always fetches. Otherwise a fetch happens only when page is positive, so a
        // stored next page of 0, or the initial 0 before any emission, stops further loading.
        return isRefresh || page > 0;
    }

    @Override
    public void saveCallResult(@NonNull CourseListEntity entity) {
        // Hands the local source the page value current at save time. This is the value createCall
        // read, unless the stored result was re-emitted in between.
        repository.schoolLocalDataSource.saveCourseList(pageType, param, entity, page);
    }
}
