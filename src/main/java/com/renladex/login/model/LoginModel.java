/*
 * Gson-mapped user record whose public fields are each filled from the JSON key of the same name,
 * such as register_id, user_id, fname, lname, mobile, address, utype, scode, kyc_f, kyc_b and
 * designation. Every field is a String except cor_status, a boolean, so a key missing from the
 * JSON leaves cor_status false and any other field null.
 */
package com.renladex.login.model;

import com.google.gson.annotations.SerializedName;

public class LoginModel {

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
    @SerializedName("status")
    public String status;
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
