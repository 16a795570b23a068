/*
 * Builds the one OkHttp client and the Retrofit service that the app's HTTP downloads go through.
 * Each request passes a body-level logging interceptor, then a pass-through interceptor, and goes
 * out with 60-second read and connect timeouts. TLS uses the platform's default trust managers.
 * The hostname check passes only for one fixed host name that the default verifier also accepts.
 * retrofitService builds a fresh Retrofit from the current BASE_URL on every call but reuses the
 * single client.
 */
package com.example.asus.asaka_mobile_new.base

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Mutable and read only when retrofitService runs, so changing it affects only services
     * created afterwards.
     */
    var BASE_URL = "http://portal.example/"

    private val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

    private val baseInterceptor: Interceptor =
        object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // Rebuilds the URL with no changes, so the request goes on exactly as it arrived.
                val url = chain.request().url.newBuilder().build()
                val request = chain.request().newBuilder().url(url).build()
                return chain.proceed(request)
            }
        }

    // Platform default trust managers, so server certificates are validated
    private val trustManagers: Array<TrustManager> =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            // A null keystore makes the factory load the system's default trusted certificates.
            init(null as KeyStore?)
        }.trustManagers

    private val sslContext: SSLContext = SSLContext.getInstance("TLS").apply {
        init(null, trustManagers, SecureRandom())
    }

    private val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

    private val client: OkHttpClient =
        OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            .hostnameVerifier { s, sslSession ->
                s.contentEquals("secure.example") &&
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
            }
            .addInterceptor(loggingInterceptor)
            .addInterceptor(baseInterceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS).build()

    fun retrofitService(): ApiInterface = Retrofit.Builder().baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client).build()
        .create(ApiInterface::class.java)

}
