/*
 * Gson reads up to five status id and name pairs from fixed, numbered keys in a single object
 * rather than from a list. A pair the JSON omits stays null, and a sixth numbered pair would be
 * ignored because no field maps it.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class LeadStatusListModel {

    @SerializedName("status1_id")
    public String status1_id;

    @SerializedName("status1_name")
    public String status1_name;

    @SerializedName("status2_id")
    public String status2_id;

    @SerializedName("status2_name")
    public String status2_name;

    @SerializedName("status3_id")
    public String status3_id;

    @SerializedName("status3_name")
    public String status3_name;

    @SerializedName("status4_id")
    public String status4_id;

    @SerializedName("status4_name")
    public String status4_name;

    @SerializedName("status5_id")
    public String status5_id;

    @SerializedName("status5_name")
    public String status5_name;
}
