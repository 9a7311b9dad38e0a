/*
 * Gson fills one employee entry from the employee_id and employee_name JSON keys.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class AssignedToModel {

    @SerializedName("employee_id")
    public String employee_id;

    @SerializedName("employee_name")
    public String employee_name;
}
