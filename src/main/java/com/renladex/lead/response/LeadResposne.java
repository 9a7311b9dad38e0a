/*
 * Gson reads a lead listing as a response array. Each entry holds LeadModel rows under data with
 * totalpage, message and status. A missing totalpage reads as 0 and a missing data key leaves
 * leadList null.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.LeadModel;

import java.util.ArrayList;

public class LeadResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<LeadModel> leadList;

        @SerializedName("totalpage")
        public int totalpage;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
