/*
 * Gson maps the six keys of one follow-up entry onto string fields. The dates stay as raw text, so
 * any parsing is left to the code that reads them.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class LeadDetailFollowUpModel {


    @SerializedName("exname")
    public String exname;

    @SerializedName("fdate")
    public String fdate;

    @SerializedName("nfdate")
    public String nfdate;

    @SerializedName("nfollowup_by")
    public String nfollowup_by;

    @SerializedName("remarks")
    public String remarks;

    /**
     * Holds text from the JSON, not file bytes; if the key is absent, Gson leaves it null.
     */
    @SerializedName("audio_file")
    public String audio_file;

}
