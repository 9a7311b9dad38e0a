/*
 * Holds a service entry that Gson reads from service_id and service_name, with a selection flag
 * kept alongside.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class ServicesModel {

    @SerializedName("service_id")
    public String service_id;

    @SerializedName("service_name")
    public String service_name;

    /**
     * Has no SerializedName, so Gson uses the field name isSelect as its JSON key.
     */
    public boolean isSelect = false;

    public ServicesModel(String service_id, String service_name) {
        this.service_id = service_id;
        this.service_name = service_name;
    }
}
