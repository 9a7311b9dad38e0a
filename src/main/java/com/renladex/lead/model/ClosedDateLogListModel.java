/*
 * Gson maps one close-date log row's exname and close_date keys onto plain strings.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class ClosedDateLogListModel {

    @SerializedName("exname")
    public String exname;

    @SerializedName("close_date")
    public String close_date;

}
