/*
 * Wraps the Retrofit API service to download a payment file from a given URL and return the raw
 * response body.
 */
package com.example.asus.asaka_mobile_new.pages.payment.repository

import com.example.asus.asaka_mobile_new.base.ApiClient
import com.example.asus.asaka_mobile_new.base.ApiInterface
import okhttp3.ResponseBody

class DownloadPaymentRepository {

    private val apiService: ApiInterface = ApiClient.retrofitService()

    suspend fun downloadPayment(fileUrl : String): ResponseBody = apiService.downloadPayments(fileUrl)

}
