/*
 * Gson reads the employee list as a response array whose entries hold EmployeeListModel rows under
 * data, with a message and status. There is no page count.
 */
package com.renladex.lead.response;

import com.google.gson.annotations.SerializedName;
import com.renladex.lead.model.EmployeeListModel;

import java.util.ArrayList;

public class EmployeeListResposne {

    @SerializedName("response")
    public ArrayList<Response> response;

    public class Response {

        @SerializedName("data")
        public ArrayList<EmployeeListModel> employeeList;

        @SerializedName("message")
        public String message;

        @SerializedName("status")
        public boolean status;


    }
}
