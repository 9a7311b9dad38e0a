/*
 * Wraps only the lead_installment list, reusing the installment entry type from the detail model.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeadInstallmentModel {

    @SerializedName("lead_installment")
    public ArrayList<LeadDetailInstallmentModel> leadInstallmentList;
}
