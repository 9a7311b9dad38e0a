/*
 * Gson reads this envelope as a response array. Each entry carries the assignee list under data,
 * plus a page count, a message and a boolean status. Absent keys leave the list null, totalpage 0
 * and status false.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.AssignedToModel;

import java.util.ArrayList;

public class AssignToResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<AssignedToModel> assignedToList;

        @SerializedName("totalpage")
        public int totalpage;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
