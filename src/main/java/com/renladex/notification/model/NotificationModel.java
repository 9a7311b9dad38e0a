/*
 * Gson-mapped record for one notification entry, holding its id, msg, nurl and status as strings.
 */
package com.renladex.notification.model;

import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    @SerializedName("id")
    public String id;
    @SerializedName("msg")
    public String msg;
    @SerializedName("nurl")
    public String nurl;
    @SerializedName("status")
    public String status;

}
