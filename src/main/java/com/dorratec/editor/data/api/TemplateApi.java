/*
 * Declares Retrofit endpoints for templates: a paged list, plus a template's protocol and download
 * URL looked up by id, all reached through one shared proxy.
 */
package com.dorratec.editor.data.api;

import com.dorratec.editor.data.api.entity.template.TemplateDataList;
import com.dorratec.editor.data.api.entity.template.TemplateProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateResUrl;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TemplateApi {

  /**
   * Interface fields are implicitly static and final, so this proxy is built once, when the
   * interface is first initialized.
   */
  TemplateApi service = RetrofitService.create(TemplateApi.class);

  @GET("templates/list")
  Call<TemplateDataList> loadTemplateData(@Query("page") int pageIndex,
                                          @Query("pageSize") int pageSize);

  @GET("templates/info")
  Call<TemplateProtocol> loadTemplateProtocol(@Query("id") int templateId);

  @GET("templates/download/url")
  Call<TemplateResUrl> loadTemplateResUrl(@Query("id") int templateId);
}
