/*
 * Holds a plain id and service name pair set through its constructor, with no Gson key mapping on
 * either field.
 */
package com.renladex.lead.model;

public class SelectedServicesModel {

    public String id;
    public String service_name;

    public SelectedServicesModel(String id, String service_name) {
        this.id = id;
        this.service_name = service_name;
    }
}
