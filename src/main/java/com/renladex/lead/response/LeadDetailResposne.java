/*
 * Nests deepest of the envelopes: response[] holds data[], each data entry holds lead_info[],
 * lead_followup[] and lead_installment[], and those hold the entry models. A null can appear at
 * any level where a key is missing, so readers must check each step.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.LeadDetailModel;

import java.util.ArrayList;

public class LeadDetailResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<LeadDetailModel> leadDetailsList;

        @SerializedName("totalpage")
        public int totalpage;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
