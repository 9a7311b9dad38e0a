/*
 * Gson envelope for the commission reply: the "response" key holds a list, and each entry carries
 * a status flag, a message and a GetCorCommissionModel read from its "data" key.
 */
package com.renladex.login.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.login.model.GetCorCommissionModel;

import java.util.ArrayList;

public class GetCorCommissionResponse {

    @SerializedName("response")
    public ArrayList<GetCorCommissionResponse.Response> response;

    public class Response {
        @SerializedName("status")
        public boolean status;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public GetCorCommissionModel commissionData;
    }
}
