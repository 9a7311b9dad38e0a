/*
 * Uses the same employee_id and employee_name key pair as AssignedToModel, and Gson fills both
 * into plain strings.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeListModel {

    @SerializedName("employee_id")
    public String employee_id;

    @SerializedName("employee_name")
    public String employee_name;
}
