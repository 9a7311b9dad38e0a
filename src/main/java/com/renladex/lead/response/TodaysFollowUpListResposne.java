/*
 * Gson shape of the today's follow-up reply: a list of Response entries, each with a status flag,
 * a message and the follow-up rows under data.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.TodaysFollowUpListModel;

import java.util.ArrayList;

public class TodaysFollowUpListResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {
        @SerializedName("data")
        public ArrayList<TodaysFollowUpListModel> todayFollowUpList;
        @SerializedName("status")
        public boolean status;
        @SerializedName("message")
        public String message;
    }
}
