/*
 * Retrofit interface for the dashboard call: op becomes the path after the base URL, and the JSON
 * body is posted and parsed into DashboardResponse.
 */
package com.renladex.dashboard;

import com.google.gson.JsonObject;
import com.renladex.dashboard.response.DashboardResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DashboardApiService {

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<DashboardResponse> Dashboard(@Path("op") String op, @Body JsonObject body);
}
