/*
 * Data travels response[] to data[] to lead_installment[] to installment entries. The page count,
 * message and status sit on each response entry, and status defaults to false when absent.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.LeadInstallmentModel;

import java.util.ArrayList;

public class LeadInstallmentResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<LeadInstallmentModel> leadInstallmentList;

        @SerializedName("totalpage")
        public int totalpage;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
