/*
 * Retrofit definitions for the login-area requests: each method POSTs to a relative path filled
 * entirely from its op argument, so the caller's operation code picks the endpoint. Register,
 * Login, GetCorCommission and UpdateCorCommission send a Gson JsonObject as a JSON body, while
 * Register_New sends form-encoded fields. The String constants are key names;
 * ActUpdateCorPercentage uses register_id, tl_comm and tm_comm to fill its request body.
 */
package com.renladex.login;

import com.google.gson.JsonObject;
import com.renladex.login.response.GetCorCommissionResponse;
import com.renladex.login.response.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginApiService {

    /*REGISTER*/
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("{op}")
    Call<LoginResponse> Register(@Path("op") String op, @Body JsonObject bodyWithParams);

    String fname = "fname";
    String lname = "lname";
    String mobileno = "mobileno";
    String emailid = "emailid";
    String password = "password";
    String referral_code = "referral_code";

    /*REGISTER*/
    @FormUrlEncoded
    @POST("{op}")
    Call<LoginResponse> Register_New(@Path("op") String op,
                                     @Field(fname) String fname_par,
                                     @Field(lname) String lname_par,
                                     @Field(mobileno) String mobileno_par,
                                     @Field(emailid) String emailid_par,
                                     @Field(password) String password_par,
                                     @Field(referral_code) String referral_code_par);

    /*LOGIN*/
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("{op}")
    Call<LoginResponse> Login(@Path("op") String op, @Body JsonObject bodyWithParams);


    /*GET COR COMMISSION*/
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("{op}")
    Call<GetCorCommissionResponse> GetCorCommission(@Path("op") String op, @Body JsonObject bodyWithParams);

    /**
     * Keys for the commission request body built in ActUpdateCorPercentage, also used there to
     * label its logs.
     */
    String register_id = "register_id";
    String tl_comm = "tl_comm";
    String tm_comm = "tm_comm";
    String dtoken = "dtoken";

    /*UPDATE COR COMMISSION*/
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("{op}")
    Call<GetCorCommissionResponse> UpdateCorCommission(@Path("op") String op, @Body JsonObject bodyWithParams);
}
