/*
 * Two Retrofit calls with the same shape: each posts a JSON body to the path given by op and
 * parses the reply as NotificationResposne, so they differ only in the op the caller passes.
 */
package com.renladex.notification;

import com.google.gson.JsonObject;
import com.renladex.notification.response.NotificationResposne;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NotificationApiService {

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<NotificationResposne> NotificationList(@Path("op") String op, @Body JsonObject body);

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<NotificationResposne> NotificationStatusUpdater(@Path("op") String op, @Body JsonObject body);
}
