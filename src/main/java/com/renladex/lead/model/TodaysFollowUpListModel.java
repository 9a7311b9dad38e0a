/*
 * Holds one row of a follow-up list, joining lead fields (lead_id, srno, company, cperson,
 * mobileno, lead_date) with nfdate, remarks and exname. The last three are keys it shares with the
 * follow-up entry type, and Gson reads all of them as strings.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class TodaysFollowUpListModel {


    @SerializedName("lead_id")
    public String lead_id;

    @SerializedName("srno")
    public String srno;

    @SerializedName("company")
    public String company;

    @SerializedName("cperson")
    public String cperson;

    @SerializedName("mobileno")
    public String mobileno;

    @SerializedName("lead_date")
    public String lead_date;

    @SerializedName("nfdate")
    public String nfdate;

    @SerializedName("remarks")
    public String remarks;

    @SerializedName("exname")
    public String exname;

}
