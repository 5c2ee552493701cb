/*
 * Declares the course list reads (by type, by user, for the find page and for a search) plus
 * banners and course types, each as LiveData of a Resource.
 */
package app.repository3;

import androidx.lifecycle.LiveData;

import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseType;

import app.resource.Resource;

import java.util.List;

public interface CourseRepository {
    LiveData<Resource<List<Course>>> getCoursesByType(boolean refresh, String typeId);
    LiveData<Resource<List<Banner>>> getBanners();
    LiveData<Resource<List<Course>>> getUserCourses(int userId, boolean refresh);
    LiveData<Resource<List<Course>>> getFindCourses(boolean refresh);
    /**
     * refresh is boxed; CourseRepositoryImpl unboxes it, so passing null throws
     * NullPointerException.
     */
    LiveData<Resource<List<Course>>> searchCourses(String key, Boolean refresh);
    LiveData<Resource<List<CourseType>>> getCourseTypes();

}
