/*
 * Gson reads a service list as a response array. Each entry holds ServicesModel rows under data
 * with message, totalpage and status. The rows' isSelect flags come in false unless the JSON
 * carries an isSelect key.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.ServicesModel;

import java.util.ArrayList;

public class ServicesResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<ServicesModel> serviceList;

        @SerializedName("message")
        public String message;

        @SerializedName("totalpage")
        public int totalpage;

        @SerializedName("status")
        public boolean status;


    }
}
