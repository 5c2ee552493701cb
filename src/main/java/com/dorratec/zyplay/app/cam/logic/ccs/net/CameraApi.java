/*
 * Declares two Retrofit GET requests whose full address the caller supplies through @Url. Each
 * returns a Call that must be run to fetch its entity.
 */
package com.dorratec.zyplay.app.cam.logic.ccs.net;

import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityCameraParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityPtzParams;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CameraApi {

    //拍摄参数
    @GET
    Call<EntityCameraParams> getCameraParams(@Url String url);

    //摄像机云台相关参数
    @GET
    Call<EntityPtzParams> getPtzParams(@Url String url);
}
