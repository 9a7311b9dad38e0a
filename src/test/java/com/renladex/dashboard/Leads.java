package com.renladex.dashboard;

import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.renladex.Harness;

/** Users and leads made through the server's endpoints, with the values the app's own calls send. */
public class Leads {

    /** The user's data as the login endpoint returns it. */
    public static JsonObject user(String mobile) throws Exception {
        return Harness.post(WebConfig.OP_VP_LOGIN, "mobileno", mobile, "password", "secret").getAsJsonObject("data");
    }

    /** Adds a lead as the add-lead screen does (lead date yyyy-MM-dd) and returns its id. */
    public static String add(JsonObject by, String person, String ldate) throws Exception {
        String id = by.get("user_id").getAsString();
        ok(Harness.post(WebConfig.OP_VP_ADD_LEAD, "utype", by.get("utype").getAsString(), "user_id", id,
                "ldate", ldate, "company", "", "cperson", person, "mobileno", Harness.newMobile(), "emailid", "",
                "city", "", "address", "", "cdate", "", "ctime", "", "remarks", "", "approx_amount", "",
                "int_for", "", "lead_source", "7"));
        return Harness.post(WebConfig.OP_VP_SEARCH_LEAD, "user_id", id, "search_fullname", person, "page", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("lead_id").getAsString();
    }

    /** Changes a lead's status; Done ("3") carries the amount received. */
    public static void status(JsonObject by, String leadId, String status, String amount) throws Exception {
        ok(Harness.post(WebConfig.OP_VP_LEAD_STATUS_CHANGE, "utype", by.get("utype").getAsString(),
                "user_id", by.get("user_id").getAsString(), "lead_id", leadId, "status", status, "camount", amount));
    }

    /** Assigns a lead to a user; the server makes that user a notification. */
    public static void assign(String leadId, JsonObject to) throws Exception {
        ok(Harness.post(WebConfig.OP_VP_ASSIGN_LEAD, "lead_id", leadId, "assign_to", to.get("user_id").getAsString()));
    }

    static void ok(JsonObject reply) {
        if (!reply.get("status").getAsBoolean()) {
            throw new AssertionError(reply);
        }
    }
}
