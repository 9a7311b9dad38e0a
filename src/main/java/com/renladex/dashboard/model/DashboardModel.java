/*
 * Holds dashboard figures parsed from JSON with Gson, each field mapped to the key in its
 * SerializedName. The nested lead_status object fills LeadStatusModule with a count for each lead
 * status.
 */
package com.renladex.dashboard.model;

import com.google.gson.annotations.SerializedName;

public class DashboardModel {
    /**
     * Gson leaves a field at its default when its key is absent, so a missing count reads as 0,
     * the same as a reported zero.
     */
    @SerializedName("total_lead")
    public int total_lead;

    /**
     * Stays null when the response has no lead_status object, so callers must check it before
     * reading the status counts.
     */
    @SerializedName("lead_status")
    public  LeadStatusModule lead_statusModel;


    @SerializedName("today_sales")
    public int today_sales;
    @SerializedName("week_sales")
    public int week_sales;
    @SerializedName("month_sales")
    public int month_sales;
    @SerializedName("year_sales")
    public int year_sales;
    @SerializedName("total_sales")
    public int total_sales;

    @SerializedName("total_cor_associate")
    public int total_cor_associate;
    @SerializedName("total_cor_associate_tl")
    public int total_cor_associate_tl;
    @SerializedName("total_cor_associate_tm")
    public int total_cor_associate_tm;

    @SerializedName("total_associate")
    public int total_associate;
    @SerializedName("total_associate_tl")
    public int total_associate_tl;
    @SerializedName("total_associate_tm")
    public int total_associate_tm;

    @SerializedName("month_total_commission")
    public int month_total_commission;
    @SerializedName("year_total_commission")
    public int year_total_commission;
    @SerializedName("total_all_commission")
    public int total_all_commission;

    /**
     * Lead counts for each status, read from the lead_status object.
     */
    public class LeadStatusModule {
        @SerializedName("total_casual")
        public int total_casual;
        @SerializedName("total_serious")
        public int total_serious;
        @SerializedName("total_very_serious")
        public int total_very_serious;
        @SerializedName("total_done")
        public int total_done;
        @SerializedName("total_close")
        public int total_close;
    }

}
