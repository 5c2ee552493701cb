/*
 * Declares course catalogue reads: recommended, categorised, searched and per-type course lists,
 * plus banners and course types, each returned as LiveData of a Resource. List methods take a
 * refresh flag per call, while banners and course types take no arguments.
 */
package community.repository;

import androidx.lifecycle.LiveData;

import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseType;

import data.resource.Resource;

import java.util.List;

public interface CourseRepository {
    //推荐课程
    LiveData<Resource<List<Course>>> getRecommendedCourses(boolean refresh);

    //分类课程
    LiveData<Resource<List<Course>>> getCoursesByCategory(String searchKey,Boolean refresh);

    // 课程只搜索
    LiveData<Resource<List<Course>>> searchCourses(boolean refresh, String typeId);

    //获取 Banner
    LiveData<Resource<List<Banner>>> getBanners();

    //获取课程类型
    LiveData<Resource<List<CourseType>>> getCourseTypes();

    //按课程类型获取课程
    LiveData<Resource<List<Course>>> getCoursesByType(int userId, boolean refresh);
}
