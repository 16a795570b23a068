/*
 * Retrofit GET calls that fetch a raw response body from a full URL, either as a suspend function
 * or as a Call.
 */
package com.example.asus.asaka_mobile_new.base

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiInterface {

    @GET
    suspend fun downloadPayments(@Url fileUrl: String): ResponseBody

    @GET
    fun downloadPaymentsJava(@Url fileUrl: String): Call<ResponseBody>

}
