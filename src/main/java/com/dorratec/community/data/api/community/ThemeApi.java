/*
 * Declares two read-only theme endpoints, built once into themeService and shared via instance:
 * one fetches a single Theme by id and lang, the other pages recommended themes.
 */
package com.dorratec.community.data.api.community;

import com.dorratec.community.data.database.model.Theme;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ThemeApi {

    ThemeApi themeService = RetrofitService.create(ThemeApi.class);

    /** The same service under the name that other callers read. */

    ThemeApi instance = themeService;

    @GET("share/cat/detail")
    Call<Theme> shareCatDetail(@Query("id") int id, @Query("lang") String lang);

    /**
     * The Java parameter postlimit is sent on the wire as postLimit.
     */
    @GET("share/cat/recommend")
    Call<DataListEntity<Theme>> shareCatRecommend(@Query("lang") String lang, @Query("page") int page, @Query("pageSize") int pageSize, @Query("postLimit")
    int postlimit);
}
