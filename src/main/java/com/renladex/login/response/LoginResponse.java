/*
 * Gson envelope for the login reply: the "response" key holds a list, and each entry carries a
 * status flag, a message and the LoginModel read from its "data" key.
 */
package com.renladex.login.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.login.model.LoginModel;

import java.util.ArrayList;

public class LoginResponse {

    @SerializedName("response")
    public ArrayList<LoginResponse.Response> response;

    public class Response {
        @SerializedName("status")
        public boolean status;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public LoginModel loginData;

    }
}
