/*
 * Holds one row of a lead listing filled by Gson. It carries a subset of the detail record's keys
 * plus lead_date and gen_by_mobile, which the detail record does not have. Every value is a String
 * and stays null when its key is missing.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class LeadModel {

    @SerializedName("srno")
    public String srno;

    @SerializedName("lead_date")
    public String lead_date;

    @SerializedName("company")
    public String company;

    @SerializedName("cperson")
    public String cperson;

    @SerializedName("mobileno")
    public String mobileno;

    @SerializedName("assign_to")
    public String assign_to;

    @SerializedName("gen_by")
    public String gen_by;

    @SerializedName("gen_by_mobile")
    public String gen_by_mobile;

    @SerializedName("status")
    public String status;

    @SerializedName("lead_id")
    public String lead_id;
}
