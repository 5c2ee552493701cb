/*
 * Declares the community backend's app-level HTTP endpoints as Retrofit methods: startup
 * telemetry, appeals, Aliyun OSS tokens, site layouts, product lists, spam reports and user
 * feedback. Each method only describes one request. Calling it returns an unexecuted
 * retrofit2.Call, which the caller must execute or enqueue, and which can run only once. GET
 * methods put their arguments in the query string, while the form-encoded POST methods put them in
 * the body as fields. Paths are relative, so they resolve against whatever base URL
 * RetrofitService configures.
 */
package com.dorratec.community.data.api.community;

import com.dorratec.community.data.api.entity.AliyunEntity;
import com.dorratec.community.data.api.entity.AppStartUpInfoList;
import com.dorratec.community.data.api.entity.AppealDetailEntity;
import com.dorratec.community.data.api.entity.IntegerEntity;
import com.dorratec.community.data.api.entity.ProductEntity;
import com.dorratec.community.data.api.entity.ProductVersionEntity;
import com.dorratec.community.data.api.entity.SiteLayoutEntity;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommunityApi {
    /**
     * Interface fields are implicitly public static final, so this proxy is created when the
     * interface is first used. The four aliases below hold this same reference. An exception
     * thrown inside RetrofitService.create would surface as an initialization error of the whole
     * interface.
     */
    CommunityApi communityService = RetrofitService.create(CommunityApi.class);
    /** The same service under the name that other callers read. */
    CommunityApi INSTANCE = communityService;
    /** The same service under the name that other callers read. */
    CommunityApi api = communityService;
    /** The same service under the name that other callers read. */
    CommunityApi instance = communityService;
    /** The same service under the name that other callers read. */
    CommunityApi service = communityService;

    @Headers({"content-type:application/json"})
    @POST("add_app_startup_info_light")
    Call<BaseEntity> addAppStartUpInfo(@Body AppStartUpInfoList body);

    /**
     * Shares the appeal path with commitAppeal, and the two are told apart only by HTTP method.
     * This one reads by appealId, int userId and lang.
     */
    @GET("appeal")
    Call<AppealDetailEntity> appealDetail(@Query("appealId") String appealId,
                                                      @Query("userId") int userId,
                                                      @Query("lang") String lang);

    /**
     * This call and getAliyunOSSTokenByUserId both return AliyunEntity. This one identifies the
     * caller by token, the other by numeric userId, and access is passed unchanged in both.
     */
    @GET("getAliyunOSSToken")
    Call<AliyunEntity> getAliyunOSSToken(@Query("token") String token,
                                                    @Query("access") String access);

    @GET("getAliyunOSSTokenByUserId")
    Call<AliyunEntity> getAliyunOSSTokenByUserId(@Query("userId") int userId,
                                                         @Query("access") String access);
    /**
     * Sends only the layout item id, and because it is an int it is always present: id 7 produces
     * incr_sitelayout_click?id=7.
     */
    @GET("incr_sitelayout_click")
    Call<BaseEntity> incrSitelayoutClick(@Query("id") int id);

    /**
     * Takes no arguments, so the request is always the bare path. The list arrives wrapped in
     * DataListEntity, as does productVersionList's, which is filtered by channel.
     */
    @GET("product_list")
    Call<DataListEntity<ProductEntity>> productList();

    @GET("product_version_list")
    Call<DataListEntity<ProductVersionEntity>> productVersionList(@Query("channel") String channel);

    @FormUrlEncoded
    @POST("report_spam")
    Call<BaseEntity> reportSpam(@Field("targetType") String targetType,
                                   @Field("targetId") int targetId,
                                   @Field("reasonType") String reasonType,
                                   @Field("reason") String reason,
                                   @Field("userId") int userId);

    /**
     * Requests the main page layout by lang alone and returns the same SiteLayoutEntity type as
     * sitelayout, which also takes a code.
     */
    @GET("page/share_mainpage2")
    Call<SiteLayoutEntity> shareMainpage(@Query("lang") String lang);

    /**
     * Sends sixteen form fields bound by position, so callers must keep the exact parameter order,
     * for example deviceModel before type. Retrofit leaves out any field whose argument is null,
     * so passing null for images drops that pair from the body.
     */
    @FormUrlEncoded
    @POST("site/add_feedback")
     Call<BaseEntity> siteAddFeedback(@Field("userId") String userId,
                                                             @Field("name") String name,
                                                             @Field("contact") String contact,
                                                             @Field("title") String title,
                                                             @Field("content") String content,
                                                             @Field("appVersion") String appVersion,
                                                             @Field("deviceModel") String deviceModel,
                                                             @Field("type") String type,
                                                             @Field("images") String images,
                                                             @Field("mobileModel") String mobileModel,
                                                             @Field("mobileOSVersion") String mobileOSVersion,
                                                             @Field("user_lang") String user_lang,
                                                             @Field("firmwareVersion") String firmwareVersion,
                                                             @Field("frequency")String frequency,
                                                             @Field("advice_target")String advice_target,
                                                             @Field("dataVersion") String dataVersion);

    /**
     * This call and siteFeedbackExtra both address an entry by the feedbackId string plus the
     * session token. The extra call adds content and files fields.
     */
    @FormUrlEncoded
    @POST("site/feedback/active")
    Call<BaseEntity> siteFeedbackActive(@Field("token") String token,
                                          @Field("feedbackId") String feedbackId);

    @FormUrlEncoded
    @POST("site/feedback/extra")
    Call<BaseEntity> siteFeedbackExtra(@Field("token") String token,
                                          @Field("feedbackId") String feedbackId,
                                          @Field("content") String content,
                                          @Field("files") String files);

    /**
     * Unlike the other feedback calls, the entry id here is an int query parameter rather than a
     * String form field.
     */
    @GET("site/feedback/info")
    Call<Feedback> siteFeedbackInfo(@Query("id") int id, @Query("token") String token);

    /**
     * page and pageSize are plain ints, so both are always sent and the caller must choose them on
     * every request.
     */
    @GET("site/feedback/my/list")
    Call<DataListEntity<Feedback>> siteFeedbackMyList(@Query("token") String token,
                                                                   @Query("page") int page, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("site/feedback/revoke")
    Call<BaseEntity> siteFeedbackRevoke(@Field("token") String token,
                                          @Field("id") String id);

    /**
     * Identifies the entry by token and the id string, then sends nine content fields whose names
     * match those of siteAddFeedback. A null argument omits its field.
     */
    @FormUrlEncoded
    @POST("site/feedback/update")
    Call<BaseEntity> siteFeedbackUpdate(@Field("token") String token,
                                          @Field("id") String id,
                                          @Field("contact") String contact,
                                          @Field("title") String title,
                                          @Field("content") String content,
                                          @Field("deviceModel") String deviceModel,
                                          @Field("type") String type,
                                          @Field("images") String images,
                                          @Field("firmwareVersion") String firmwareVersion,
                                          @Field("frequency") String frequency,
                                          @Field("advice_target") String advice_target);

    /**
     * Looks up a layout by code and lang, and Retrofit drops either one from the query string when
     * it is null.
     */
    @GET("sitelayout")
    Call<SiteLayoutEntity> sitelayout(@Query("code") String code, @Query("lang") String lang);

    @FormUrlEncoded
    @POST("appeal")
    Call<IntegerEntity> commitAppeal(@Field("userId") String userId,
                                          @Field("classify") int classify,
                                          @Field("appealReason") String reason,
                                          @Field("sourceUrls") String src,
                                          @Field("punishId") String punishId,
                                          @Field("approvalId") String approvalId);
}
