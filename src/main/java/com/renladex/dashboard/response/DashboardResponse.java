/*
 * Describes the JSON reply that carries dashboard data: Gson maps the "response" array to Response
 * entries, and each entry holds the data object, a message and a status flag.
 */
package com.renladex.dashboard.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.dashboard.model.DashboardModel;

import java.util.ArrayList;

public class DashboardResponse {
    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {
        @SerializedName("data")
        public DashboardModel dashboardData;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;
    }
}
