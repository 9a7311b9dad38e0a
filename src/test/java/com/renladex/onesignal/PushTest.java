/*
 * Exercises the app's push handling through the OneSignal SDK without a real push service. It
 * builds notifications by hand and checks the extender service, which restyles and shows a push
 * only while the user is signed in. It then checks the received handler, which logs the push
 * title, and the opened handler, which routes a tap. tap() is shared by both tests: it hands an
 * opened result to the SDK and returns the activity started from the application context. Only a
 * link whose pid asks for a lead's detail opens that lead; every other push opens the dashboard.
 */
package com.renladex.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.config.WebConfig;
import com.google.gson.JsonObject;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;
import com.onesignal.OneSignal;
import com.renladex.App;
import com.renladex.Harness;
import com.renladex.dashboard.ActDashboard;
import com.renladex.dashboard.Leads;
import com.renladex.lead.ActLeadDetail;
import com.sellebex.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        Harness.pointAppAtServer();
    }

    @After
    public void tearDown() {
        Harness.idle();
    }

    /**
     * Every push carries the same title and body. Only additionalData varies, and it may be null
     * or lack a link.
     */
    static OSNotification push(JSONObject data) {
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.title = "Lead assigned";
        notification.payload.body = "A lead has been assigned to you.";
        notification.payload.additionalData = data;
        return notification;
    }

    /** The push service hands a tapped push to the opened handler App registered; returns what it started. */
    static Intent tap(JSONObject data) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = push(data);
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        // handleNotificationOpened must report the result as handled before any started activity
        // is read.
        assertTrue(OneSignal.handleNotificationOpened(result));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The flags must equal exactly this pair, because the activity is started from the
        // application context rather than from an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.getFlags());
        assertEquals("ActNotification", started.getStringExtra(Constants.ITAG_FROM));
        return started;
    }

    @Test
    public void aPushIsShownWhileSignedInReachesTheReceivedHandlerAndATapOpensItsLead() throws Exception {
        JsonObject leader = Leads.user(Harness.register("Yamini", "VBA"));
        JsonObject member = Leads.user(Harness.register("Zubin", leader.get("scode").getAsString()));
        String lead = Leads.add(leader, "Pushed " + Harness.newMobile(), LocalDate.now().toString());
        Leads.assign(lead, member);
        // The nurl of the member's newest notification is the link the server built for the lead
        // just assigned.
        String link = Harness.post(WebConfig.OP_VP_NOTIFICATION, "user_id", member.get("user_id").getAsString())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("nurl").getAsString();
        Harness.signIn(member.get("mobile").getAsString());

        OneSignalExtenderService extender = Robolectric.buildService(OneSignalExtenderService.class).create().get();
        OSNotificationReceivedResult received = new OSNotificationReceivedResult();
        received.payload = push(new JSONObject().put("link", link)).payload;
        // Returning false while signed in means the extender has shown the push itself. That
        // restyled notification is the only one the manager holds.
        assertFalse(extender.onNotificationProcessing(received));
        // The restyled notification is the one shown: with the large icon and its own colour.
        NotificationManager manager = (NotificationManager) extender.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shown.getLargeIcon() != null && shown.color != Notification.COLOR_DEFAULT);
        App.sharePrefrences.setPref(Constants.isLogin, "false");
        // Once the login flag is "false", processing returns true, which in OneSignal suppresses
        // display, and no second notification is added.
        assertTrue(extender.onNotificationProcessing(received));
        assertEquals(1, shadowOf(manager).size());

        ShadowLog.clear();
        assertTrue(OneSignal.handleNotificationReceived(push(new JSONObject().put("link", link))));
        // The received handler is expected to log the push title under this tag.
        assertTrue(ShadowLog.getLogsForTag("==TAG==").stream().anyMatch(l -> l.msg.contains("Lead assigned")));

        Intent started = tap(new JSONObject().put("link", link));
        assertEquals(ActLeadDetail.class.getName(), started.getComponent().getClassName());
        assertEquals(lead, started.getStringExtra(Constants.strLeadId));
        // A push carries no company name, so the lead screen gets an empty one.
        assertEquals("", started.getStringExtra(Constants.strLeadCompanyName));
    }

    @Test
    public void onlyALeadDetailLinkOpensTheLeadAnyOtherPushOpensTheDashboard() throws Exception {
        // Each row holds a link, the screen expected and the lead id expected. Any id in the link
        // is passed on as the lead id even when the dashboard opens, and with no link the id is
        // null.
        String[][] cases = {
                {"http://127.0.0.1/vba/app/index.php?pid=VIEW_LEAD_DETAIL&id=42", ActLeadDetail.class.getName(), "42"},
                {"http://127.0.0.1/vba/app/index.php?pid=view_team&id=43", ActDashboard.class.getName(), "43"},
                {"http://127.0.0.1/vba/app/index.php?id=44", ActDashboard.class.getName(), "44"},
                {null, ActDashboard.class.getName(), null}};
        for (String[] c : cases) {
            Intent started = tap(c[0] == null ? new JSONObject() : new JSONObject().put("link", c[0]));
            assertEquals(c[1], started.getComponent().getClassName());
            assertEquals(c[2], started.getStringExtra(Constants.strLeadId));
        }
        // Null additional data is routed like a push with no link.
        Intent started = tap(null);
        assertEquals(ActDashboard.class.getName(), started.getComponent().getClassName());
        assertNull(started.getStringExtra(Constants.strLeadId));
    }
}
