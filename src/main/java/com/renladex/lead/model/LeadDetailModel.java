/*
 * Groups the three lists of one lead's detail payload, each bound by Gson to its own key. A key
 * absent from the payload leaves that list null rather than empty.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeadDetailModel {

    @SerializedName("lead_info")
    public ArrayList<LeadDetailInfoModel> leadInfoList;

    @SerializedName("lead_followup")
    public ArrayList<LeadDetailFollowUpModel> leadFollowUpList;

    @SerializedName("lead_installment")
    public ArrayList<LeadDetailInstallmentModel> leadInstallmentList;

}
