/*
 * Declares one endpoint that posts user feedback as a form: feedback text, an images string, the
 * user id, contact details, and descriptions of the phone and device. The proxy is built once and
 * shared, and the caller must execute or enqueue the returned Call.
 */
package com.dorratec.zyplay.app.api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackApi {

    public static FeedbackApi feedbackService = RetrofitService.create(FeedbackApi.class);
    /** The same proxy under the name its callers use. */
    FeedbackApi INSTANCE = feedbackService;

    /**
     * Ten positional fields, nine of them strings, so the argument order decides which key each
     * value lands under. A null string is omitted from the form, and userId is always sent.
     */
    @FormUrlEncoded
    @POST("site/add_feedback")
    Call<BaseEntity> addFeedback(@Field("type") String type,
                                 @Field("content") String content,
                                 @Field("images") String images,
                                 @Field("userId") int userId,
                                 @Field("name") String name,
                                 @Field("contact") String contact,
                                 @Field("mobileModel") String mobileModel,
                                 @Field("appVersion") String appVersion,
                                 @Field("mobileOSVersion") String mobileOSVersion,
                                 @Field("deviceModel") String deviceModel);
}
