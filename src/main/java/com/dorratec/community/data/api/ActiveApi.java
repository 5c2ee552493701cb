/*
 * Declares the HTTP calls that list shared activities as newest, ongoing or finished pages and
 * that fetch one activity by id. One proxy is created through RetrofitService.create when the
 * interface is first initialized, and every caller shares it. Each method only builds a Call, and
 * nothing is sent until that Call is executed or enqueued.
 */
package com.dorratec.community.data.api;

import com.dorratec.community.data.database.model.Active;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ActiveApi {
    ActiveApi activeApi = RetrofitService.create(ActiveApi.class);
    /** The same service under the name that other callers read. */
    ActiveApi instance = activeApi;

    /**
     * The three list calls have one shape. lang, showtype, page and pageSize go out as URL query
     * parameters, and the body is read as a DataListEntity of Active.
     */
    @GET("share/activity/newest")
    Call<DataListEntity<Active>> shareActiveNewest(@Query("lang") String lang, @Query("showtype") String showtype, @Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    @GET("share/activity/ongoing")
    Call<DataListEntity<Active>> shareActiveOngoing(@Query("lang") String lang, @Query("showtype") String showtype, @Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    @GET("share/activity/finished")
    Call<DataListEntity<Active>> shareActiveFinished(@Query("lang") String lang, @Query("showtype") String showtype, @Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    @GET("share/activity/detail")
    Call<Active> shareActivityDetail(@Query("id") int id);
}
