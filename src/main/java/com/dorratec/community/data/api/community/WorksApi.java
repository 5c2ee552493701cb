/*
 * Declares Retrofit calls for shared posts: feeds, searches, category and activity listings,
 * comments and replies, likes, share counting and publishing. The proxy is built once into
 * worksService and exposed under four aliases. sharePostCreate sends only a token and returns an
 * IntegerEntity, while sharePostPublish takes a postId string along with the content fields. Paged
 * calls take page and pageSize as ints, so both are always sent.
 */
package com.dorratec.community.data.api.community;

import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.IntegerEntity;
import com.dorratec.community.data.api.entity.PublishLogList;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Theme;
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

public interface WorksApi {

    /**
     * Built when the interface is first used, and all four aliases below hold this same reference.
     */
    WorksApi worksService = RetrofitService.create(WorksApi.class);

    /** The same service under the name that other callers read. */

    WorksApi SERVICE = worksService;

    /** The same service under the name that other callers read. */

    WorksApi clientProxy = worksService;

    /** The same service under the name that other callers read. */

    WorksApi instance = worksService;

    /** The same service under the name that other callers read. */

    WorksApi service = worksService;

    /**
     * Removes a comment by id with the token. shareReplyDel is the matching call for replies.
     */
    @FormUrlEncoded
    @POST("share/comment/del")
    Call<BaseEntity> ShareCommentDel(@Field("token") String token, @Field("id") int id);

    /**
     * Follows the same pattern as the startup log in CommunityApi: the whole PublishLogList
     * becomes the request body, which the explicit header marks as JSON.
     */
    @Headers({"content-type:application/json"})
    @POST("add_app_share_post_publish_log")
    Call<BaseEntity> addPublishLogInfo(@Body PublishLogList body);

    @GET("user/myfollows")
    Call<ShareContentList> myFollows(@Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token);

    /**
     * Unlike myFollows and recommendWorks, this call takes no page or token, only pageSize and
     * lang.
     */
    @GET("school/random_recommend")
    Call<ShareContentList> randomRecommend(@Query("pageSize") int pageSize, @Query("lang") String lang);

    @GET("personal_recommend")
    Call<ShareContentList> recommendWorks(@Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token);

    /**
     * Searches themes with no token, only the query and paging, as searchWorks does for posts.
     */
    @GET("share/search_cat")
    Call<DataListEntity<Theme>> searchTheme(@Query("q") String query, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("share/search_post")
    Call<ShareContentList> searchWorks(@Query("q") String query, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("share/activity/list")
    Call<ShareContentList> shareActivityList(@Query("id") int id, @Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token);

    /**
     * shareCatHottest and shareCatList take identical parameters and differ only by path, so
     * choosing the method is the only way to switch between the two listings.
     */
    @GET("share/cat/hottest")
    Call<ShareContentList> shareCatHottest(@Query("id") int id, @Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token, 
                                           @Query("lang") String lang);

    @GET("share/cat/list")
    Call<ShareContentList> shareCatList(@Query("id") int id, @Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token, 
                                        @Query("lang") String lang);

    /**
     * circleId is a String, so passing null omits it from the body, whereas the int postId is
     * always sent.
     */
    @FormUrlEncoded
    @POST("share/comment/add")
    Call<Comment> shareCommentAdd(@Field("token") String token, @Field("postId") int postId, @Field("content") String content,
                                  @Field("circleId") String circleId);

    @GET("share/comment/get")
    Call<Comment> shareCommentGet(@Query("id") int id);

    /**
     * Comments are paged by postId, and replies under one comment are paged separately by
     * shareReplys with commentId.
     */
    @GET("share/comments")
    Call<DataListEntity<Comment>> shareComments(@Query("postId") int postId, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("share/get_user_posts")
    Call<ShareContentList> shareGetUserPosts(@Query("userId") int userId, @Query("token") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Sends only the token and returns an IntegerEntity, carrying none of the content fields that
     * sharePostPublish sends.
     */
    @FormUrlEncoded
    @POST("share/post/create")
    Call<IntegerEntity> sharePostCreate(@Field("token") String token);

    @FormUrlEncoded
    @POST("share/post/del")
    Call<BaseEntity> sharePostDel(@Field("token") String token, @Field("id") int id);

    /**
     * Returns a single ShareContentList.Content, the nested item type of the list responses, so
     * detail and feed items share one model.
     */
    @GET("share/post/detail")
    Call<ShareContentList.Content> sharePostDetail(@Query("postId") int postId, @Query("token") String token, @Query("lang") String lang);

    /**
     * The parameter order here is postId, circleId, token, with the token last rather than first
     * as in most calls, so positional callers must follow this order.
     */
    @FormUrlEncoded
    @POST("share/post/incrshare")
    Call<BaseEntity> sharePostIncrshare(@Field("postId") int postId,
                                        @Field("circleId") String circleId,
                                        @Field("token") String token);

    /**
     * sharePostLike sends circleId but sharePostUnLike does not. Both reply with CountBaseEntity.
     */
    @FormUrlEncoded
    @POST("share/post/like")
    Call<CountBaseEntity> sharePostLike(@Field("token") String token, @Field("postId") int postId,
                                      @Field("circleId") String circleId);

    /**
     * Every value, including postId and duration, is a String, so numbers must be converted by the
     * caller. A null argument omits its field from the form body. On the wire, deviceTags is
     * filled from the device_tags parameter.
     */
    @FormUrlEncoded
    @POST("share/post/publish")
    Call<BaseEntity> sharePostPublish(@Field("token") String token, @Field("postId") String postId,
                                                             @Field("sourceUrls") String sourceUrls,
                                                             @Field("des") String des,
                                                             @Field("duration") String duration,
                                                             @Field("platform") String platform,
                                                             @Field("tags") String tags,
                                                             @Field("deviceTags") String device_tags,
                                                             @Field("activityId") String activityId,
                                                             @Field("catId") String catId,
                                                             @Field("circleId") String circleId,
                                                             @Field("address") String address);

    @FormUrlEncoded
    @POST("share/post/unlike")
    Call<CountBaseEntity> sharePostUnLike(@Field("token") String token, @Field("postId") int postId);

    /**
     * Two methods share share/reply/add: this one sends three fields, and shareReplyAddTarget also
     * sends an int target, which is always present when that method is used.
     */
    @FormUrlEncoded
    @POST("share/reply/add")
    Call<Comment> shareReplyAdd(@Field("token") String token, @Field("commentId") int commentId, @Field("content") String content);

    @FormUrlEncoded
    @POST("share/reply/add")
    Call<Comment> shareReplyAddTarget(@Field("token") String token, @Field("commentId") int commentId,
                                                             @Field("content") String content,@Field("target") int target);

    @FormUrlEncoded
    @POST("share/reply/del")
    Call<BaseEntity> shareReplyDel(@Field("token") String token, @Field("id") int id);

    /**
     * Replies are paged by commentId without a token, as the comment list is paged by postId.
     */
    @GET("share/replys")
    Call<DataListEntity<Comment>> shareReplys(@Query("commentId") int commentId, @Query("page") int page, @Query("pageSize") int pageSize);

}
