/*
 * Gson fills one lead's full record from a lead_info entry. Every key maps to a String, including
 * numeric-looking ones such as srno, approx_amount and camount. A JSON number therefore arrives as
 * its text, and any arithmetic needs an explicit parse. Any key the payload omits leaves its field
 * null.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class LeadDetailInfoModel {


    @SerializedName("srno")
    public String srno;

    @SerializedName("cdate")
    public String cdate;

    @SerializedName("ctime")
    public String ctime;

    @SerializedName("company")
    public String company;

    @SerializedName("cperson")
    public String cperson;

    @SerializedName("mobileno")
    public String mobileno;

    @SerializedName("lead_id")
    public String lead_id;

    @SerializedName("address")
    public String address;

    @SerializedName("city")
    public String city;

    @SerializedName("emailid")
    public String emailid;

    @SerializedName("approx_amount")
    public String approx_amount;

    @SerializedName("remarks")
    public String remarks;

    @SerializedName("int_for")
    public String int_for;

    @SerializedName("lead_source")
    public String lead_source;

    @SerializedName("assign_to")
    public String assign_to;

    @SerializedName("d_date")
    public String d_date;

    @SerializedName("close_date")
    public String close_date;

    @SerializedName("gen_by")
    public String gen_by;

    /**
     * This status is a String, unlike the boolean status on the response wrappers, so comparisons
     * must be done on text.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("camount")
    public String camount;

}
