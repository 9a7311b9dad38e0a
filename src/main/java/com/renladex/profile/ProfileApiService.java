/*
 * Declares the Retrofit calls that read and save a user profile. Both post to an endpoint whose
 * relative path is passed in at call time, and both parse the reply into ProfileResponse.
 */
package com.renladex.profile;

import com.google.gson.JsonObject;
import com.renladex.profile.response.ProfileResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ProfileApiService {

    /**
     * Interface fields are implicitly public static final; each holds a string equal to its own
     * name.
     */
    String user_id = "user_id";
    String utype = "utype";

    /**
     * op replaces {op} in the relative URL, and the JsonObject is written as the JSON request
     * body.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("{op}")
    Call<ProfileResponse> ViewProfile(@Path("op") String op, @Body JsonObject jsonObjectBody);

    @Multipart
    @POST("{op}")
    Call<ProfileResponse> Profile(@Path("op") String op,
                                  @Part("user_id") RequestBody user_id,
                                  @Part("fname") RequestBody fname,
                                  @Part("lname") RequestBody lname,
                                  @Part("mobileno") RequestBody mobileno,
                                  @Part("emailid") RequestBody emailid,
                                  @Part("referral_code") RequestBody referral_code,
                                  @Part("designation") RequestBody designation,
                                  @Part("address") RequestBody address,
                                  @Part("old_photo") RequestBody old_photo,
                                  @Part("old_kyc_f") RequestBody old_kyc_f,
                                  @Part("old_kyc_b") RequestBody old_kyc_b,
                                  @Part MultipartBody.Part photo,
                                  @Part MultipartBody.Part kyc_f,
                                  @Part MultipartBody.Part kyc_b);
}
