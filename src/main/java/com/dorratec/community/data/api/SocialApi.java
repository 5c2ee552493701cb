/*
 * Declares the circle and community calls through one shared proxy from RetrofitService.create.
 * These cover articles, favourites, comments and replies, works, topics, circle membership and
 * management, circle search and map lookups, publishing, and the user's location and country. Most
 * are GETs that carry ids, paging and the token in the query string. Creating circles, comments,
 * videos, topics and articles, and editing a circle, use form-encoded POST bodies instead. Each
 * response is parsed into the declared type, which is often a bare BaseEntity.
 */
package com.dorratec.community.data.api;

import com.dorratec.community.data.api.entity.ArticleCommentListEntity;
import com.dorratec.community.data.api.entity.CircleHotEntity;
import com.dorratec.community.data.api.entity.CircleMapEntity;
import com.dorratec.community.data.api.entity.IntegerEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.api.entity.TopicDetailEntity;
import com.dorratec.community.data.api.entity.UserCountryEntity;
import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SocialApi {
    SocialApi socialApi = RetrofitService.create(SocialApi.class);
    /** The same service under the name that other callers read. */
    SocialApi SERVICE = socialApi;

    @GET("circle/articleList")
    Call<DataListEntity<Article>> articleList(@Query("userId") int userId, @Query("page") int page, @Query("pageSize") int pageSize,
                                               @Query("token") String token);

    @GET("circle/articleDetail")
    Call<Article> articleDetail(@Query("id") int id, @Query("token") String token);

    /**
     * The like choice goes as the type int on a single path. Collecting instead uses separate fav
     * and unfav paths with a string type.
     */
    @GET("circle/articleFav")
    Call<BaseEntity> likeArticle(@Query("id") int id, @Query("type") int type, @Query("token") String token);

    @GET("circle/favList")
    Call<DataListEntity<Collect>> collectList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token);

    @GET("circle/circleArticleFav")
    Call<BaseEntity> collectArticle(@Query("articleId") int articleId, @Query("type") String type, @Query("token") String token);

    @GET("circle/circleArticleUnfav")
    Call<BaseEntity> unCollectArticle(@Query("articleId") int articleId, @Query("type") String type, @Query("token") String token);

    /**
     * Fetches one comment by commentId without a token, and returns the nested ArticleComment type
     * rather than the list wrapper.
     */
    @GET("circle/getCircleComment")
    Call<ArticleCommentListEntity.ArticleComment> getComment(@Query("commentId") int commentId);

    /**
     * Top-level comments are paged by workId and a type int, and replies to one comment are paged
     * by commentId in the next call. Both are read as ArticleCommentListEntity.
     */
    @GET("circle/circlePCommentQuery")
    Call<ArticleCommentListEntity> articleCommentList(@Query("workId") int workId, @Query("token") String token, @Query("type") int type,
                                                      @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("circle/circleCCommentQuery")
    Call<ArticleCommentListEntity> articleReplyList(@Query("commentId") int commentId, @Query("token") String token, @Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    /**
     * The comment is posted with workId, parentId and the same type int that the list query uses.
     * The response is a bare BaseEntity with no created comment in it.
     */
    @FormUrlEncoded
    @POST("circle/circleAddComment")
    Call<BaseEntity> articleAddComment(@Field("workId") int workId, @Field("parentId") int parentId,
                                       @Field("commentWords") String commentWords, @Field("token") String token, @Field("type") int type);

    @GET("circle/circleDelComment")
    Call<BaseEntity> articleDeleteComment(@Query("commentId") int commentId, @Query("token") String token);

    /**
     * Works are addressed by a workType string plus workId. addShareCnt also names the circle, as
     * a string here, although most other calls take circle ids as ints.
     */
    @GET("circle/workDel")
    Call<BaseEntity> deleteBehaviour(@Query("workType") String workType, @Query("workId") int workId, @Query("token") String token);

    @GET("circle/workShare")
    Call<BaseEntity> addShareCnt(@Query("workType") String workType, @Query("workId") int workId, @Query("circleId") String circleId,
                                 @Query("token") String token);

    /**
     * The wire names differ from the Java names: workType goes out as type and workId as id. No
     * token is sent.
     */
    @GET("circle/workRecommend")
    Call<BaseEntity> stickRecommend(@Query("type") String workType, @Query("id") int workId, @Query("circleId") int circleId,
                                    @Query("operateType") int operateType);

    /**
     * The view text travels as a query parameter, so Retrofit URL-encodes it into the request
     * line. upDownTopicReply passes its vote as the type int.
     */
    @GET("circle/releaseView")
    Call<BaseEntity> sendTopicReply(@Query("id") int topicId, @Query("view") String view, @Query("token") String token);

    @GET("circle/updownTopicReply")
    Call<BaseEntity> upDownTopicReply(@Query("id") int commentId, @Query("type") int type, @Query("token") String token);

    @GET("circle/delView")
    Call<BaseEntity> deleteTopicReply(@Query("id") int commentId, @Query("token") String token);

    /**
     * circle/circleList backs three methods. This one sends search text q, while joinCircleList
     * and recommendCircleList send searchType in its place. Which list comes back depends on the
     * values the caller passes.
     */
    @GET("circle/circleList")
    Call<DataListEntity<Circle>> searchCircle(@Query("q") String q, @Query("page") int page, @Query("pageSize") int pageSize,
                                              @Query("lang") String lang, @Query("token") String token);

    @GET("circle/circleQuery")
    Call<Circle> circleCircleQuery(@Query("id") int id, @Query("token") String token);

    @GET("circle/circleMembers")
    Call<UserListEntity> circleMembers(@Query("id") int id, @Query("token") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("circle/circleJoinList")
    Call<UserListEntity> circleCircleJoinList(@Query("id") int id, @Query("token") String token,
                                              @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The join call takes the circle id as a string, while the check, quit and dissolve calls use
     * ints. beQuitedCircle goes by a circleUserMidId instead.
     */
    @GET("circle/circleJoin")
    Call<BaseEntity> circleJoinCircle(@Query("id") String id, @Query("token") String token);//加入圈子

    @GET("circle/circleJoinCheck")
    Call<BaseEntity> circleJoinCheck(@Query("id") int id, @Query("type") int type, @Query("token") String token);

    @GET("circle/quitCircle")
    Call<BaseEntity> quitCircle(@Query("circleId") int circleId, @Query("token") String token);

    @GET("circle/beQuitedCircle")
    Call<BaseEntity> beQuitedCircle(@Query("circleUserMidId") int circleUserMidId, @Query("token") String token);

    /**
     * Creation is read back as an IntegerEntity, while the edit call gets a BaseEntity. The float
     * coordinates are written with Float.toString, so 121.5f is sent as 121.5.
     */
    @FormUrlEncoded
    @POST("circle/addCircle")
    Call<IntegerEntity> circleAddCircle(@Field("avatar") String avatar, @Field("name") String name, @Field("des") String des,
                                        @Field("longitude") float longitude, @Field("latitude") float latitude,
                                        @Field("tags") String tags, @Field("token") String token, @Field("lang") String lang);

    /**
     * Sends creation's basic fields plus the circle id, but no tags or lang.
     */
    @FormUrlEncoded
    @POST("circle/modifyCircleBasicByToken")
    Call<BaseEntity> circleModifyCircle(@Field("id") int id, @Field("avatar") String avatar, @Field("name") String name, @Field("des") String des,
                                        @Field("longitude") float longitude, @Field("latitude") float latitude,
                                        @Field("token") String token);

    @GET("circle/circleList")
    Call<DataListEntity<Circle>> joinCircleList(@Query("searchType") int type, @Query("page") int page, @Query("pageSize") int pageSize,
                                                @Query("lang") String lang, @Query("token") String token);

    @GET("circle/dissolveCircle")
    Call<BaseEntity> dissolveCircle(@Query("circleId") int circleId, @Query("token") String token);//解散圈子

    @GET("circle/circleList")
    Call<DataListEntity<Circle>> recommendCircleList(@Query("searchType") int type, @Query("page") int page, @Query("pageSize") int pageSize,
                                                     @Query("lang") String lang, @Query("token") String token);

    /**
     * Both work queries return a ShareContentList. circleWork adds a type filter, takes page as a
     * string, and sends no pageSize and no token.
     */
    @GET("circle/circleQueryDetail")
    Call<ShareContentList> circleQueryDetail(@Query("id") int id, @Query("token") String token, @Query("page") int page,
                                             @Query("pageSize") int pageSize);

    @GET("circle/circleQueryVideo")
    Call<ShareContentList> circleWork(@Query("id") int circleId, @Query("type") int type, @Query("page") String page);


    @GET("circle/tagList")
    Call<CircleHotEntity> getTagList(@Query("lang") String lang);

    @GET("circle/circleMap")
    Call<CircleMapEntity> mapCircle(@Query("longitude") float longitude, @Query("latitude") float latitude,
                                    @Query("radius") float radius);

    /**
     * Here longitude and latitude are strings, so the caller decides how they are formatted.
     * postId, tags and deviceTags go in the same form body.
     */
    @FormUrlEncoded
    @POST("circle/publishVideo")
    Call<BaseEntity> publishVideo(@Field("token") String token, @Field("des") String des, @Field("url") String url,
                                  @Field("circleId") int circleId, @Field("longitude") String longitude, @Field("latitude") String latitude,
                                  @Field("postId") int postId, @Field("tags") String tags, @Field("deviceTags") String deviceTags);

    @FormUrlEncoded
    @POST("circle/publishTopic")
    Call<BaseEntity> publishTopic(@Field("circleId") int circleId, @Field("title") String title, @Field("des") String des,
                                  @Field("token") String token);

    @GET("circle/topicDetail")
    Call<TopicDetailEntity> topicDetail(@Query("id") int id, @Query("token") String token, @Query("page") int page,
                                        @Query("pageSize") int pageSize);

    /**
     * Reports the position as float query parameters with the token, and gets back only a
     * BaseEntity.
     */
    @GET("circle/userLocate")
    Call<BaseEntity> addUserLocate(@Query("longitude") float longitude, @Query("latitude") float latitude, @Query("token") String token);

    @GET("ip")
    Call<UserCountryEntity> getUserCountry();

    /**
     * An article goes into a circle with its title, cover and content, all as form fields beside
     * the token.
     */
    @FormUrlEncoded
    @POST("circle/publishArticle")
    Call<BaseEntity> publishArticle(@Field("circleId") int circleId, @Field("title") String title, @Field("cover") String cover,
                                    @Field("content") String content, @Field("token") String token);

}
