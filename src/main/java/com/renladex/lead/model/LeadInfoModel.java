/*
 * Wraps only the lead_info list, with the same entry type the full detail model uses.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeadInfoModel {

    @SerializedName("lead_info")
    public ArrayList<LeadDetailInfoModel> leadInfoList;
}
