/*
 * Wraps only the lead_followup list, reusing the entry type of the full detail model.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeadFollowUpModel {

    @SerializedName("lead_followup")
    public ArrayList<LeadDetailFollowUpModel> leadFollowUpList;
}
