package com.example.a55clubclone.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Retrofit requires the trailing slash on a base URL.
     */
    private val BASE_URL = System.getProperty("backend.url", "https://backend.example/")

    /**
     * Built once, on first access.
     */
    val instance: ApiService by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            // On the main thread, as Retrofit does on Android, also where the JVM is not detected as one.
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()

        retrofit.create(ApiService::class.java)
    }
}
