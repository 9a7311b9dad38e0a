/*
 * Hands every API interface the same Retrofit instance, built with the Gson converter, so all
 * calls share one client until the base URL setting changes.
 */
package com.api;

import com.config.WebConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for WebConfig.WEB_URL with the Gson converter. WEB_URL is a setting that may change
 * while the app runs, so it is read on every call and a new Retrofit is built when it differs from
 * the one in use.
 */
public class RetrofitClient {

    private static Retrofit retrofit = null;
    private static String retrofitBaseUrl = null;

    public static Retrofit getRetrofitClient() {
        String baseUrl = WebConfig.WEB_URL;
        // The first call always builds, since retrofit starts null; after that a rebuild happens
        // only when the URL text differs.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
