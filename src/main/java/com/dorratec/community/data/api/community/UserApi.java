/*
 * Declares Retrofit calls for user relations: blocking, follower and following lists, follow and
 * unfollow, removing a fan, and user search. The proxy is built once into userService and shared
 * under instance. Calls that act on another user send that user's id as the to field next to the
 * session token. List calls page with page and pageSize and return UserListEntity.
 */
package com.dorratec.community.data.api.community;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.entity.BlockedEntity;
import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    
    UserApi userService = RetrofitService.create(UserApi.class);
    
    /** The same service under the name that other callers read. */
    
    UserApi instance = userService;

    /**
     * blockAdd and blockDel send identical fields and differ only in path, so the path alone
     * decides which action the server performs.
     */
    @FormUrlEncoded
    @POST("user/block/add")
    Call<BaseEntity> blockAdd(
            @Field("token") String token,
            @Field("to") int to);

    @FormUrlEncoded
    @POST("user/block/del")
    Call<BaseEntity> blockDel(
            @Field("token") String token,
            @Field("to") int to);

    @GET("user/block/query")
    Call<UserListEntity> blockQuery(
            @Query("token") String token,
            @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * Checks a single user given as to and returns a BlockedEntity, instead of paging through
     * blockQuery.
     */
    @GET("user/block/query_single")
    Call<BlockedEntity> blockQuerySingle(
            @Query("token") String token,
            @Query("to") int to);

    /**
     * getFollowers and getFollows take the same arguments in the same order. userId is sent
     * separately from the caller's token.
     */
    @GET("user/get_followers")
    Call<UserListEntity> getFollowers(
            @Query("userId") int userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("token") String token);

    @GET("user/get_follows")
    Call<UserListEntity> getFollows(
            @Query("userId") int userId,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("token") String token);

    /**
     * Takes only the token and sends no paging parameters.
     */
    @GET("user/recommend_follows")
    Call<UserListEntity> recommendFollows(
            @Query("token") String token);


    /**
     * The reply is parsed as UserInfo, the same type that userFollow and userUnFollow return.
     */
    @FormUrlEncoded
    @POST("user/unfans")
    Call<UserInfo> removeFans(
            @Field("token") String token,
            @Field("to") int to);

    /**
     * Searches users under the share/ prefix using q, the same parameter that WorksApi's
     * searchWorks and searchTheme use.
     */
    @GET("share/search")
    Call<UserListEntity> search(
            @Query("q") String query,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("token") String token);

    @FormUrlEncoded
    @POST("user/follow")
    Call<UserInfo> userFollow(
            @Field("token") String token,
            @Field("to") int to);

    @FormUrlEncoded
    @POST("user/unfollow")
    Call<UserInfo> userUnFollow(
            @Field("token") String token,
            @Field("to") int to);

}
