/*
 * Declares the account service's HTTP calls as a Retrofit interface. Each method returns an
 * unexecuted Call that sends its arguments as form fields, as query parameters, or, for bindThird,
 * as a request body. One shared proxy is built when the interface is first initialized. Most calls
 * carry the base_url header built from accountName. Several endpoints share a path and differ only
 * in which fields they send: register and register2, resetPassword and resetPassword2,
 * profileUpdate and setAdnotification, removeBind and removeBindWithCode.
 */
package com.dorratec.accountcore.data.api;

import com.google.gson.JsonObject;
import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.api.entity.VisitorAccountEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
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

public interface AccountApi {
    String accountName = "account";
    String baseUrlHeader = "base_url:" + accountName;
    /**
     * Created when the interface is initialized, which happens on the first read of a non-constant
     * field such as api or instance; reading accountName or baseUrlHeader does not trigger it.
     * Both names refer to this same proxy object.
     */
    AccountApi api = RetrofitService.create(AccountApi.class);
    /** The same service under the name that other callers read. */
    AccountApi instance = api;

    /**
     * 初始化/设置密码
     */
    @POST("initpassword")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> initPassword(@Field("password") String password, @Field("token") String token);

    /**
     * The response is parsed into GetCodeEntity instead of BaseEntity. The to, vcode and
     * checkExist values travel as form fields, and passing null for checkExist drops that field
     * from the request.
     */
    @POST("verifyvcode_inner")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<GetCodeEntity> verifyVCodeInner(@Field("to") String to, @Field("vcode") String vcode, @Field("checkExist") String checkExist);


    /**
     * 注册请求验证码
     */
    @POST("sendvcode")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> sendvcode(@Field("to") String to,
                               @Field("lang") String lang,
                               @Field("geetest_challenge") String challenge,
                               @Field("geetest_validate") String validate,
                               @Field("geetest_seccode") String seccode,
                               @Field("checkExist")String checkExist,
                               @Field("sendExists")String sendExists);

    /**
     * 注册
     *
     * @param vtoken       验证token
     * @param adnotification 是否接收广告邮件
     */
    @POST("register")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> register(@Field("username") String username,
                              @Field("password") String password,
                              @Field("vtoken") String vtoken,
                              @Field("adnotification") int adnotification);

    /**
     * Shares the register path with register and sends the same username, password and
     * adnotification fields. The code itself goes in vcode where register sends vtoken.
     * adnotification is an int, so unlike the String fields it is always present.
     */
    @POST("register")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> register2(@Field("username") String username,
                               @Field("password") String password,
                               @Field("vcode") String vcode,
                               @Field("adnotification") int adnotification);

    /**
     * 获取极验参数
     */
    @GET("gt/register")
    @Headers(baseUrlHeader)
    Call<JsonObject> gtRegister();

    /**
     * 提交重设密码请求
     */
    @POST("requestPasswordReset")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> requestPasswordReset(@Field("to") String resetName,
                                          @Field("lang") String lang,
                                          @Field("geetest_challenge") String challenge,
                                          @Field("geetest_validate") String validate,
                                          @Field("geetest_seccode") String seccode);

    /**
     * 重置密码
     */
    @POST("resetpassword")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> resetPassword(@Field("username") String username,
                                   @Field("password") String password,
                                   @Field("vtoken") String vtoken);
    @POST("resetpassword")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> resetPassword2(@Field("username") String username,
                                    @Field("password") String password,
                                    @Field("vcode") String vvcode);

    /**
     * 登陆
     *
     * @param username 帐号/邮箱
     * @param password 密码
     */
    @POST("login")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<UserInfo> login(@Field("username") String username,
                         @Field("password") String password);

    /**
     * 游客登陆
     *
     * @param imei 手机唯一标识
     */
    @POST("login_by_imei")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<UserInfo> loginByImei(@Field("imei") String imei);

    /**
     * 快速登录
     * @param phoneNumber 电话号
     */
    @POST("quick/login")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<UserInfo> quickLogin(@Field("phone") String phoneNumber, @Field("vcode") String code);

    /**
     * 绑定账号
     *
     * @param vcode 验证码
     * @param to    手机或邮箱
     * @param token 口令
     */
    @POST("bind")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> bindAccount(@Field("to") String to,
                                 @Field("vcode") String vcode,
                                 @Field("token") String token);

    /**
     * 登出
     */
    @POST("logout")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> logout(@Field("token") String token);

    /**
     * 更新用户信息
     *
     * @param token        口令
     * @param avatar       用户头像
     * @param nickname     用户昵称
     * @param country      国家
     * @param introduction 自我介绍（签名）
     * @param sex          性别
     */
    @POST("profile/update")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> profileUpdate(@Field("token") String token,
                                   @Field("avatar") String avatar,
                                   @Field("nickname") String nickname,
                                   @Field("country") String country,
                                   @Field("introduction") String introduction,
                                   @Field("sex") String sex);

    /**
     * （登录状态下）解除绑定手机号或邮箱
     *
     * @param token       token
     */
    @POST("unbind_email_or_mobile")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> removeBind(@Field("unbindType") String unbindType, @Field("token") String token);


    /**
     * 获取单点登录
     *
     * @param token 口令
     * @param sid   sessionId
     */
    @POST("site/smlogin")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> smLogin(@Field("token") String token, @Field("sid") String sid);

    /**
     * 获取 用户信息
     */
    @GET("profile")
    @Headers(baseUrlHeader)
    Call<UserInfo> profile(@Query("userId") int id, @Query("token") String token);


    /**
     * 创建游客账号
     *
     * @param imei 手机唯一标识
     */
    @POST("create/visitor")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<VisitorAccountEntity> createVisitor(@Field("imei") String imei, @Field("isLogin") int isLogin, @Field("withInfo") int withInfo, @Field("fromOrigin") String fromOrigin);

    /**
     * （登录状态下）请求解绑验证码
     *
     * @param token 口令
     */
    @POST("unbind_sendvcode")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> requestUnbindCode(@Field("token") String token,
                                       @Field("unbindType") String unbindType,
                                       @Field("lang") String lang,
                                       @Field("geetest_challenge") String challenge,
                                       @Field("geetest_validate") String validate,
                                       @Field("geetest_seccode") String seccode);

    /**
     * 校验解绑验证码
     *
     * @param vcode 验证码
     * @param to    手机号或邮箱
     */
    @POST("unbind_verifyvcode")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> bindVerify(@Field("to") String to,
                                @Field("vcode") String vcode);

    /**
     * （登录状态下）解除绑定手机号或邮箱
     *
     * @param token       token
     * @param type        unbindType
     * @param mailBindVCode 接口返回的验证码
     */
    @POST("unbind_email_or_mobile")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> removeBindWithCode(@Field("token") String token,
                                        @Field("unbindType") String type,
                                        @Field("vcode") String mailBindVCode);

    /**
     * 第三方登录
     *
     * @param platform 平台
     * @param authData 授权数据
     */
    @POST("sforeignlogin")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<UserInfo> sforeignlogin(@Field("platform") String platform,
                                 @Field("authData") String authData);

    /**
     * 解绑第三方
     *
     * @param token 口令
     */
    @POST("unbind/oauth")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> removeThird(@Field("bindId") int bindId,
                                 @Field("token") String token);

    /**
     * 绑定第三方
     */
    @POST("bind/oauth")
    @Headers({"content-type:application/json", baseUrlHeader})
    Call<BaseEntity> bindThird(@Body AccountManager.ThirdBindData thirdBindInfo);

    /**
     * 绑定第三方列表
     *
     * @param token 口令
     */
    @GET("bind/oauth/list")
    @Headers(baseUrlHeader)
    Call<DataListEntity<BindThirdEntity>> bindThirdList(@Query("token") String token);

    //设置或取消通知邮件
    @POST("profile/update")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<BaseEntity> setAdnotification(@Field("token") String token, @Field("adnotification") int notification);

    /**
     * 云端账号注销申请
     *
     * @param token token
     */
    @POST("user/deletion/req")
    @FormUrlEncoded
    @Headers(baseUrlHeader)
    Call<AccountCancellationEntity> requestAccountCancellationUrl(@Field("token") String token, @Field("lang") String platform);

    /**
     * 解除云端账号注销申请
     */
    @POST("user/deletion/concel")
    @FormUrlEncoded
    Call<BaseEntity> cancelCancellation(@Field("ticket") String ticket);

}
