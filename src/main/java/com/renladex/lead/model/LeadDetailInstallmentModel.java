/*
 * Gson maps one installment entry's exname, pdate, pfrom, amount and remarks keys onto strings.
 * The amount stays as text, so totals need a parse first.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class LeadDetailInstallmentModel {

    @SerializedName("exname")
    public String exname;

    @SerializedName("pdate")
    public String pdate;

    @SerializedName("pfrom")
    public String pfrom;

    @SerializedName("amount")
    public String amount;

    @SerializedName("remarks")
    public String remarks;

}
