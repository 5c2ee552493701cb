/*
 * Declares the camera lookup endpoints: a pelmeFen list, the camera models for one pelmeFen value,
 * the lenses for one camera model, and a support query that combines language, product model, lens
 * and camera model. Each call returns a Call that the caller must execute or enqueue, and each
 * response parses into a DataListEntity of the matching database entity type.
 */
package com.dorratec.zyplay.app.api;

import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;
import com.dorratec.zyplay.app.data.db.entities.PelmeFen;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CameraApi {

    /**
     * Built once, on first initialization of the interface, and shared by every caller.
     */
    public static CameraApi cameraService = RetrofitService.create(CameraApi.class);
    /** The same service under the name that other callers read. */
    public static CameraApi INSTANCE = cameraService;

    /**
     * A POST with no fields, so the request carries an empty body.
     */
    @POST("camera/pelmeFenListFile")
    Call<DataListEntity<PelmeFen>> pelmeFenListFile();

    /**
     * The chosen pelmeFen value is sent as a form field, so the model list depends on a value
     * taken from the previous list.
     */
    @FormUrlEncoded
    @POST("camera/cameraModelListFile")
    Call<DataListEntity<CameraMode>> cameraModelListFile(@Field("pelmeFen") String pelmeFen);

    @FormUrlEncoded
    @POST("camera/cameraLenseListFile")
    Call<DataListEntity<CameraLense>> cameraLenseListFile(@Field("cameraModel") String cameraModel);

    /**
     * Unlike the three list calls, this is a GET. productModel is an int and is always sent, while
     * null strings are left out of the query.
     */
    @GET("camera/cameraSupportQueryApp")
    Call<DataListEntity<CameraSupport>> cameraSupportQuery(@Query("lang") String lang, @Query("productModel") int productModel, @Query("lense") String lense, @Query("cameraModel") String cameraModel);
}
