/*
 * Gson-mapped data object holding a register_id string and two integer commission values, tm_comm
 * and tl_comm, each read from the JSON key of the same name.
 */
package com.renladex.login.model;

import com.google.gson.annotations.SerializedName;

public class GetCorCommissionModel {
    @SerializedName("register_id")
    public String register_id;
    @SerializedName("tm_comm")
    public int tm_comm;
    @SerializedName("tl_comm")
    public int tl_comm;

}
