/*
 * Gson fills this source entry from the service_id and service_name keys, the same keys that
 * ServicesModel reads.
 */
package com.renladex.lead.model;

import com.google.gson.annotations.SerializedName;

public class SourceListModel {

    @SerializedName("service_id")
    public String service_id;

    @SerializedName("service_name")
    public String service_name;
}
