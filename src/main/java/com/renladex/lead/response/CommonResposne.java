/*
 * Serves as the envelope for replies that carry only a message and a boolean status per response
 * entry. A missing status reads as false.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
