/*
 * Each data entry here is one LeadStatusListModel holding up to five numbered status pairs, not a
 * single status. totalpage, message and status sit beside it and default to 0, null and false.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.LeadStatusListModel;

import java.util.ArrayList;

public class LeadStatusListResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<LeadStatusListModel> leadStatusList;

        @SerializedName("totalpage")
        public int totalpage;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
