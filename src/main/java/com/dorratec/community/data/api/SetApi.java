package com.dorratec.community.data.api;

import com.dorratec.community.data.api.entity.ServerEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SetApi {
    SetApi setApi = RetrofitService.create(SetApi.class);
    /** The same service under the name that other callers read. */
    SetApi INSTANCE = setApi;

    /**
     * Sends no parameters, only the bare path.
     */
    @GET("servers")
    Call<DataListEntity<ServerEntity>> getServers();
}
