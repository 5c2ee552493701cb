/*
 * Holds the course screen's three lists as LiveData driven by two Boolean request streams. A
 * request to bannerRequest reloads banners and course types together, because both switchMap over
 * it. A request to courseRequest reloads the course list for the current typeId. Callers set the
 * type and emit in one call, so the lambda always sees the new type.
 */
package app.community.course;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.repository3.RepositoryFactory;

import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseType;

import community.repository.CourseRepository;

import data.resource.Resource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class CourseViewModel extends ViewModel {

    /**
     * Any emission here re-runs both the banners and courseTypes lookups; the fetchers ignore the
     * Boolean itself.
     */
    public final MutableLiveData<Boolean> bannerRequest = new MutableLiveData<>();

    public final MutableLiveData<Boolean> courseRequest = new MutableLiveData<>();

    public CourseRepository dataSource = RepositoryFactory.createShareRepository();

    /**
     * Read by the courses lambda at the moment courseRequest emits, not when the LiveData is
     * built, so it must be assigned before emitting, as both setters do.
     */
    public String typeId;

    /**
     * Passing this from a field initializer works because the fetcher only reads dataSource later,
     * when bannerRequest emits.
     */
    public final LiveData<Resource<List<Banner>>> banners = Transformations.switchMap(bannerRequest, new BannerFetcher(this));

    public final LiveData<Resource<List<CourseType>>> courseTypes = Transformations.switchMap(bannerRequest, new CourseTypeFetcher(this));

    /**
     * The emitted Boolean is forwarded as the first argument to searchCourses, so the two setters
     * below request different modes with the same typeId.
     */
    public final LiveData<Resource<List<Course>>> courses = Transformations.switchMap(courseRequest,
            (Function1<Boolean, LiveData<Resource<List<Course>>>>) b -> dataSource.searchCourses(b, typeId));

    public static LiveData<Resource<List<Banner>>> fetchBanners(CourseViewModel viewModel, Boolean request) {
        return viewModel.dataSource.getBanners();
    }

    public static LiveData<Resource<List<CourseType>>> fetchCourseTypes(CourseViewModel viewModel, Boolean request) {
        return viewModel.dataSource.getCourseTypes();
    }

    public LiveData<Resource<List<Course>>> getCourses() {
        return courses;
    }

    public LiveData<Resource<List<CourseType>>> getCourseTypes() {
        return courseTypes;
    }

    public LiveData<Resource<List<Banner>>> getBanners() {
        return banners;
    }

    /**
     * Emits false, unlike requestCoursesForType, which emits true; both store the type first so
     * the reload uses it.
     */
    public void setCourseType(String typeId) {
        this.typeId = typeId;
        courseRequest.setValue(false);
    }

    public void requestBanners() {
        bannerRequest.setValue(true);
    }

    public void requestCoursesForType(String typeId) {
        this.typeId = typeId;
        courseRequest.setValue(true);
    }
}
