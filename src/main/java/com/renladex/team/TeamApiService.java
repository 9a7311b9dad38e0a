/*
 * Retrofit interface for the team member list: op becomes the path, and the JSON body is posted
 * and parsed into TeamResposne.
 */
package com.renladex.team;

import com.google.gson.JsonObject;
import com.renladex.team.response.TeamResposne;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TeamApiService {

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<TeamResposne> TeamMembers(@Path("op") String op, @Body JsonObject body);
}
