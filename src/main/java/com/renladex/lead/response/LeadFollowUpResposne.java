/*
 * Data travels response[] to data[] to lead_followup[] to follow-up entries, so the outer data
 * field holds wrapper objects, not entries. A totalpage that is absent reads as 0.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.LeadFollowUpModel;

import java.util.ArrayList;

public class LeadFollowUpResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<LeadFollowUpModel> leadFollowUpList;

        @SerializedName("totalpage")
        public int totalpage;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
