/*
 * Gson shape of the team reply: a list of Response entries, each with a status flag, a message and
 * the TeamModel rows under data.
 */
package com.renladex.team.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.team.model.TeamModel;

import java.util.ArrayList;

public class TeamResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {
        @SerializedName("data")
        public ArrayList<TeamModel> teamData;
        @SerializedName("status")
        public boolean status;
        @SerializedName("message")
        public String message;
    }
}
