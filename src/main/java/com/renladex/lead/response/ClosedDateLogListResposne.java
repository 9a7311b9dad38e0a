/*
 * Gson reads the close-date log as a response array whose entries hold the rows under data, plus a
 * message and status. No totalpage field exists here, so a totalpage key would be dropped.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.ClosedDateLogListModel;

import java.util.ArrayList;

public class ClosedDateLogListResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<ClosedDateLogListModel> closedDateLogList;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
