/*
 * Retrofit service whose GET and POST take their URL per call. The POST adds the map's entries as
 * headers and sends the body unchanged, and both calls return the raw response body.
 */
package com.example.asus.asaka_mobile_new.utils;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface JSONPlaceHolderApi {

    @GET
    Call<ResponseBody> getRequest(@Url String url);

    @POST
    Call<ResponseBody> postRequest(@Url String url, @HeaderMap Map<String, String> authKey, @Body RequestBody jsonStr);
}
