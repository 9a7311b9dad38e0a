/*
 * The leadDetailsList field holds LeadInfoModel wrappers, each carrying its own lead_info list of
 * detail records. Missing keys leave lists null, totalpage 0 and status false.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.LeadInfoModel;

import java.util.ArrayList;

public class LeadInfoResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<LeadInfoModel> leadDetailsList;

        @SerializedName("totalpage")
        public int totalpage;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
