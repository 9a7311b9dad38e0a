/*
 * Sets up test data by posting straight to the server. user logs in with a registered mobile to
 * get that user's data, add creates a lead as a user and returns its id, and status and assign
 * change that lead afterwards. status and assign pass each reply through ok, so a refused setup
 * step fails the test at once.
 */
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
        // Every lead gets a new mobile number of its own, apart from the person name the caller
        // gives.
        return Harness.addLead(by.get("user_id").getAsString(), "utype", by.get("utype").getAsString(),
                "ldate", ldate, "cperson", person, "mobileno", Harness.newMobile(), "remarks", "");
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
        // A reply whose status is false becomes an AssertionError that carries the whole reply, so
        // the server's message shows in the failure.
        if (!reply.get("status").getAsBoolean()) {
            throw new AssertionError(reply);
        }
    }
}
