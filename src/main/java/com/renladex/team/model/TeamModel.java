/*
 * Gson-mapped holder for a team summary: the leader's name, scode and mobile number, the team
 * size, the total lead count, the leads split by status, and a list of members. Each member
 * carries the same kind of status breakdown. Gson fills the public fields by the JSON keys in the
 * annotations.
 */
package com.renladex.team.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamModel {

    @SerializedName("name")
    public String name;

    @SerializedName("scode")
    public String scode;

    @SerializedName("mobileno")
    public String mobileno;

    /**
     * Kept as a String, unlike the int lead counts, so the value is taken as text rather than as a
     * number.
     */
    @SerializedName("total_team_member")
    public String total_team_member;

    @SerializedName("total_lead")
    public int total_lead;

    /**
     * Status counts for the whole team; null when "lead_status" is absent from the JSON.
     */
    @SerializedName("lead_status")
    public LeadStatusModule lead_statusModel;

    /**
     * One entry per team member; null rather than empty when "member_list" is missing.
     */
    @SerializedName("member_list")
    public ArrayList<MembersModule> listMembers;

    public class LeadStatusModule{

        @SerializedName("total_done")
        public int total_done;

        @SerializedName("total_casual")
        public int total_casual;

        @SerializedName("total_serious")
        public int total_serious;

        @SerializedName("total_very_serious")
        public int total_very_serious;

        @SerializedName("total_close")
        public int total_close;

    }

    public class MembersModule{

        @SerializedName("name")
        public String name;

        @SerializedName("scode")
        public String scode;

        @SerializedName("mobileno")
        public String mobileno;

        @SerializedName("total_lead")
        public int total_lead;

        @SerializedName("lead_status")
        public LeadStatusModule lead_statusModel;

        /**
         * A separate copy of the outer LeadStatusModule with the same keys, so member counts are
         * read into their own type.
         */
        public class LeadStatusModule{

            @SerializedName("total_done")
            public int total_done;

            @SerializedName("total_casual")
            public int total_casual;

            @SerializedName("total_serious")
            public int total_serious;

            @SerializedName("total_very_serious")
            public int total_very_serious;

            @SerializedName("total_close")
            public int total_close;

        }

    }

}
