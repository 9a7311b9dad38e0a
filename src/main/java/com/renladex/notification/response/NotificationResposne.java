/*
 * Gson-mapped reply for a notification list: a response array whose entries each carry a data list
 * of NotificationModel, a status flag and a message.
 */
package com.renladex.notification.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.notification.model.NotificationModel;

import java.util.ArrayList;

public class NotificationResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {
        @SerializedName("data")
        public ArrayList<NotificationModel> notificationList;
        @SerializedName("status")
        public boolean status;
        @SerializedName("message")
        public String message;

    }

}
