package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.AppApplication
import com.dalvinor.nornevio.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit client of the app. The base URL is the base_url setting (res/values/config.xml),
 * read through the application context; the session token travels per call in the Authorization
 * header, taken from the stored user (AppPreferences).
 */
object NornevioNetwork {

    private const val TIMEOUT_SECONDS = 30L

    /**
     * Generated adapters (@JsonClass(generateAdapter = true)) are found by name; every other class
     * is read and written through Kotlin reflection.
     */
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    private val retrofit: Retrofit by lazy {
        val context = AppApplication.instance!!.applicationContext
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(client)
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    val nornevio: NornevioService by lazy {
        retrofit.create(NornevioService::class.java)
    }
}
