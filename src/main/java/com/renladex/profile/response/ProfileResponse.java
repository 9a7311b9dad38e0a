/*
 * Gson shape of the profile reply: a list of Response entries, each holding a status flag, a
 * message and one ProfileModel under data.
 */
package com.renladex.profile.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.profile.model.ProfileModel;

import java.util.ArrayList;

public class ProfileResponse {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {
        @SerializedName("status")
        public boolean status;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public ProfileModel profileData;
    }
}
