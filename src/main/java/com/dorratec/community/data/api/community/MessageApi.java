/*
 * Declares the notification and private-message endpoints as Retrofit calls, built once into
 * messageService and shared under the instance alias. Five methods hit the same notify/list path
 * and differ only in the model the response is parsed into, so the type string sent must fit the
 * method chosen. Chat-level operations take the other party's id as to, and single-notification
 * operations take a notification id. Every call except notifyList carries the session token.
 */
package com.dorratec.community.data.api.community;

import com.dorratec.community.data.api.entity.UnReadMessageEntity;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageSystem;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageApi {

    /**
     * Created when the interface is first used, and instance refers to this same proxy.
     */
    MessageApi messageService = RetrofitService.create(MessageApi.class);
    /** The same service under the name that other callers read. */
    MessageApi instance = messageService;

    /**
     * Deletes one notification by id, whereas notifyDelByChat below removes by the chat partner
     * to.
     */
    @FormUrlEncoded
    @POST("notify/del")
    Call<BaseEntity> notifyDel(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("notify/del_by_chat")
    Call<BaseEntity> notifyDelByChat(@Field("token") String token, @Field("to") int to);

    /**
     * This listing sends no token, only page, pageSize and lang. It is parsed into the same
     * MessageSystem model as notifyListSystem, which uses the notify/list path.
     */
    @GET("notify/notice_list")
    Call<DataListEntity<MessageSystem>> notifyList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("lang") String lang);

    /**
     * Shares notify/list with the follow, like, personal and system variants. The type string
     * selects what is listed, but this signature fixes the parse target to MessageComment, so the
     * type and the method must agree or the body is read into the wrong model.
     */
    @GET("notify/list")
    Call<DataListEntity<MessageComment>> notifyListComment(@Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize, @Query
            ("token") String token, @Query("lang") String lang);

    @GET("notify/list")
    Call<DataListEntity<MessageFollow>> notifyListFollow(@Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize, @Query
            ("token") String token, @Query("lang") String lang);

    /**
     * Pages chat entries with the token, and unlike the notify/list variants it sends no lang.
     */
    @GET("notify/message_chat_list")
    Call<DataListEntity<MessageLetter>> notifyListLetter(@Query("page") int page, @Query("pageSize") int pageSize, @Query("token") String token);

    @GET("notify/list")
    Call<DataListEntity<MessageLike>> notifyListLike(@Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize, @Query("token")
    String token, @Query("lang") String lang);

    @GET("notify/list")
    Call<DataListEntity<MessagePersonal>> notifyListPersonal(@Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize, @Query
            ("token") String token, @Query("lang") String lang);

    @GET("notify/list")
    Call<DataListEntity<MessageSystem>> notifyListSystem(@Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize, @Query
            ("token") String token, @Query("lang") String lang);

    /**
     * Pages the letters exchanged with the user given as to. notifySendMessage posts to the same
     * kind of partner id and returns a Letter of the same model.
     */
    @GET("notify/message_list")
    Call<DataListEntity<Letter>> notifyMessageLetterList(@Query("token") String token, @Query("to") int to, @Query("page") int page, @Query("pageSize") int
            pageSize);

    @FormUrlEncoded
    @POST("notify/sendmessage")
    Call<Letter> notifySendMessage(@Field("token") String token, @Field("to") int to, @Field("content") String content);

    /**
     * Marking as read comes in three granularities: one notification by id here, a whole chat by
     * partner to, or all notifications of a type string.
     */
    @FormUrlEncoded
    @POST("notify/set_read")
    Call<BaseEntity> notifySetRead(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("notify/set_read_by_chat")
    Call<BaseEntity> notifySetReadByChat(@Field("token") String token, @Field("to") int to);

    @FormUrlEncoded
    @POST("notify/set_read_by_type")
    Call<BaseEntity> notifySetReadByType(@Field("token") String token, @Field("type") String type);

    /**
     * Returns the unread counters in one UnReadMessageEntity for the token and lang.
     */
    @GET("notify/unread_count")
    Call<UnReadMessageEntity> notifyUnreadCount(@Query("token") String token, @Query("lang") String lang);

    /**
     * notifyId is an int, so it is always present in the form body.
     */
    @FormUrlEncoded
    @POST("push/add_read_count")
    Call<BaseEntity> pushAddReadCount(@Field("token") String token, @Field("notifyId") int notifyId);

}
