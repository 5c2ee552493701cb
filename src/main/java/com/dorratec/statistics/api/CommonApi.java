/*
 * Declares the statistics upload call for Retrofit: the caller builds the JSON body of events and
 * subscribes to the returned Single, which yields the service's BaseEntity answer.
 */
package com.dorratec.statistics.api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import app.info.StatApiUrls;
import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** The statistics service (host host_event_api): takes a JSON list of events. */
public interface CommonApi {
    CommonApi INSTANCE = RetrofitService.create(CommonApi.class);
    /**
     * DEFAULT is the same object as INSTANCE, so both names reach one shared proxy.
     */
    CommonApi DEFAULT = INSTANCE;

    @Headers({StatApiUrls.BASE_URL_KEY})
    @POST("event/report")
    Single<BaseEntity> sendEventInfo(@Body RequestBody body);
}
