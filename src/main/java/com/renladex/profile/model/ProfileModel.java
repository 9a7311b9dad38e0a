/*
 * Gson model of one user profile record, with each field read from the JSON key of the same name.
 * Every value is a String except cor_status. Keys missing from the reply leave their fields null,
 * and leave cor_status false.
 */
package com.renladex.profile.model;

import com.google.gson.annotations.SerializedName;

public class ProfileModel {

    @SerializedName("register_id")
    public String register_id;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("fname")
    public String fname;
    @SerializedName("lname")
    public String lname;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("emailid")
    public String emailid;
    @SerializedName("company_logo")
    public String company_logo;
    @SerializedName("pverify")
    public String pverify;
    @SerializedName("address")
    public String address;
    @SerializedName("photo")
    public String photo;
    @SerializedName("utype")
    public String utype;
    @SerializedName("scode")
    public String scode;
    @SerializedName("cor_status")
    public boolean cor_status;
    @SerializedName("kyc_f")
    public String kyc_f;
    @SerializedName("kyc_b")
    public String kyc_b;
    @SerializedName("designation")
    public String designation;
    @SerializedName("employee_status")
    public String employee_status;
}
