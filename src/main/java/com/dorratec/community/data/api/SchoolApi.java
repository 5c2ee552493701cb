/*
 * Declares paged course-list queries through one proxy from RetrofitService.create: by type, by
 * user, hottest first, and by search text q. Each is read as a CourseListEntity.
 */
package com.dorratec.community.data.api;

import com.dorratec.community.data.api.entity.CourseListEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SchoolApi {
    SchoolApi schoolApi = RetrofitService.create(SchoolApi.class);

    @GET("school/get_posts_by_type")
    Call<CourseListEntity> schoolGetPostsByType(@Query("page") int page, @Query("pageSize") int pageSize, @Query("lang") String lang,
                                                @Query("type") String type);

    /**
     * The per-user list is the only one here that takes a token. Its userId goes as a string,
     * while page and pageSize are ints.
     */
    @GET("school/list_by_userid")
    Call<CourseListEntity> schoolUser(@Query("userId") String userId, @Query("token") String token,
                                      @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("school/hottest")
    Call<CourseListEntity> schoolHottest(@Query("page") int page, @Query("pageSize") int pageSize, @Query("lang") String lang);

    @GET("share/search_school")
    Call<CourseListEntity> schoolSearch(@Query("q") String q, @Query("page") int page, @Query("pageSize") int pageSize);
}
