/*
 * Declares the course calls, all served by one proxy built from RetrofitService.create. They fav,
 * like and undo these on a post, load a post's detail, page through its comments and their
 * replies, add or delete comments and replies, and bump a share count. Every write is a
 * form-encoded POST, and every write except the share counter carries the token as a form field.
 * The reads put the token in the query string.
 */
package com.dorratec.community.data.api;

import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.CourseQuestionEntity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseApi {
    CourseApi courseApi = RetrofitService.create(CourseApi.class);

    /**
     * Each toggle pair uses the same token and postId fields and returns a CountBaseEntity. The
     * caller picks the fav or unfav path, or the like or unlike path, to match the state it wants.
     */
    @FormUrlEncoded
    @POST("school/post/fav")
    Call<CountBaseEntity> coursePostFaved(@Field("token") String token, @Field("postId") int postId);

    @FormUrlEncoded
    @POST("school/post/unfav")
    Call<CountBaseEntity> coursePostUnFaved(@Field("token") String token, @Field("postId") int postId);

    @FormUrlEncoded
    @POST("school/post/like")
    Call<CountBaseEntity> coursePostLike(@Field("token") String token, @Field("postId") int postId);

    @FormUrlEncoded
    @POST("school/post/unlike")
    Call<CountBaseEntity> coursePostUnLike(@Field("token") String token, @Field("postId") int postId);

    /**
     * Ids and paging go as strings here, unlike the int fields of the write calls, so callers
     * format them first. Retrofit leaves out any query parameter whose value is null.
     */
    @GET("school/post/detail")
    Call<Course> getCourseInfo(@Query("postId") String postId, @Query("token") String token);

    @GET("school/comments")
    Call<DataListEntity<Question>> getQuestions(@Query("token") String token, @Query("postId") String postId,
                                                @Query("page") String page, @Query("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("school/comment/add")
    Call<Question> schoolQuestionAdd(@Field("token") String token, @Field("postId") int postId, @Field("content") String content);

    @FormUrlEncoded
    @POST("school/comment/del")
    Call<BaseEntity> schoolQuestionDel(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("school/reply/like")
    Call<CountBaseEntity> answerPostLike(@Field("token") String token, @Field("replyId") int replyId);

    @FormUrlEncoded
    @POST("school/reply/unlike")
    Call<CountBaseEntity> answerPostUnLike(@Field("token") String token, @Field("replyId") int replyId);

    @GET("school/replys")
    Call<CourseQuestionEntity> getQuestionAnswers(@Query("token") String token, @Query("commentId") String commentId,
                                                  @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * Adds a reply under commentId with an extra target int, and reads the created reply back as
     * an Answer.
     */
    @FormUrlEncoded
    @POST("school/reply/add")
    Call<Answer> schoolAnswerAdd(@Field("token") String token, @Field("commentId") int commentId, @Field("content") String content,
                                 @Field("target") int target);

    /**
     * Replies are deleted by their own id plus the token, the same two fields that comment
     * deletion uses.
     */
    @FormUrlEncoded
    @POST("school/reply/del")
    Call<BaseEntity> CourseAnswerDel(@Field("token") String token, @Field("id") int id);

    /**
     * Sends only postId, with no token field.
     */
    @FormUrlEncoded
    @POST("school/post/incrshare")
    Call<BaseEntity> sharePostIncrshare(@Field("postId") int postId);

}
