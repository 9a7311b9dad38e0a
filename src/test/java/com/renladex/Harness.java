/*
 * Gives each Robolectric test a fresh replacement web service and the helpers to drive the app
 * against it. pointAppAtServer must run first: it stops any earlier server, starts a new one,
 * rewrites the static address fields in WebConfig and Constants, and resets Material's snackbar
 * queue. Tests then seed data over HTTP with post, register, signIn and addLead, and open screens
 * with Robolectric. They act and check through click, waitFor, settle and snackbarText, which run
 * the main looper and hold queued snackbars in waitingSnackbars until those have shown.
 */
package com.renladex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.config.Config;
import com.config.WebConfig;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellebex.Constants;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import webservice.WebService;

/**
 * What the tests share: the web service's replacement, started once on a loopback port with the app's
 * address settings pointed at it, and the ways a test waits for replies and reads what a screen shows.
 */
public class Harness {

    /**
     * Set by pointAppAtServer; post builds every URL from it, so it needs that call first.
     */
    public static WebService server;
    /**
     * Feeds newMobile. The first number it gives is 101, and it is not reset between tests, so
     * each registration gets a new mobile number.
     */
    static final AtomicInteger mobiles = new AtomicInteger(100);

    /** Starts the replacement and points the app's addresses at it. */
    public static WebService pointAppAtServer() {
        // Material's snackbar queue is process-wide; a snackbar left by an earlier test, whose queued
        // messages Robolectric dropped, would hold back every later one.
        ReflectionHelpers.setStaticField(snackbarManager(), "snackbarManager", null);
        // The held snackbars belonged to the queue just discarded, so they are let go as well.
        waitingSnackbars.clear();
        // A fresh server for each test, so that no test sees the data of another.
        if (server != null) {
            server.stop();
        }
        server = WebService.start();
        // The addresses are read back from the new server, so they change on every call. Static
        // fields, so they reach every screen the test opens afterwards.
        WebConfig.WEB_URL = server.webUrl();
        WebConfig.IMG_URL = server.imgUrl();
        Constants.VBIZ_PRIME_PORTFOLIO = server.portfolioUrl("Northwind Premier Profile.pdf");
        Constants.VBIZ_SOLUTIONS_PORTFOLIO = server.portfolioUrl("Northwind Services Profile.pdf");
        Constants.CRM_PORTFOLIO = server.portfolioUrl("CRM Portfolio.pdf");
        Constants.MOBILE_PORTFOLIO = server.portfolioUrl("Mobile App Portfolio.pdf");
        Constants.WEBSITE_PORTFOLIO = server.portfolioUrl("Website Portfolio.pdf");
        Constants.VBIZ_PACKAGES_BASE_URL = server.packagesUrl();
        return server;
    }

    /**
     * Strong references to the callbacks of queued snackbars. pointAppAtServer clears them, so
     * they last for one test.
     */
    static final List<Object> waitingSnackbars = new ArrayList<>();

    static Class<?> snackbarManager() {
        // SnackbarManager is not public in Material, so it is loaded by name and used only through
        // reflection.
        return ReflectionHelpers.loadClass(Harness.class.getClassLoader(), "com.google.android.material.snackbar.SnackbarManager");
    }

    /**
     * A snackbar shown over another waits in Material's queue behind a weak reference only, so the
     * garbage collector may drop it before it shows; the tests hold it until it has shown.
     */
    static void holdWaitingSnackbar() {
        Object manager = ReflectionHelpers.getStaticField(snackbarManager(), "snackbarManager");
        // Before any snackbar has shown, the singleton is null and there is nothing to hold.
        Object next = manager == null ? null : ReflectionHelpers.getField(manager, "nextSnackbar");
        if (next != null) {
            // get returns null once the callback has been collected, and that snackbar is then
            // already lost.
            Object callback = ((WeakReference<?>) ReflectionHelpers.getField(next, "callback")).get();
            if (callback != null) {
                waitingSnackbars.add(callback);
            }
        }
    }

    /**
     * Takes a shown snackbar off the screen at once, so that one the next click shows goes straight on
     * screen and does not wait in the queue, where the garbage collector may drop it before it is held.
     */
    static void hideShownSnackbar() {
        Object manager = ReflectionHelpers.getStaticField(snackbarManager(), "snackbarManager");
        Object current = manager == null ? null : ReflectionHelpers.getField(manager, "currentSnackbar");
        // Each null check stops quietly when no snackbar is on screen or its callback is gone.
        Object callback = current == null ? null : ((WeakReference<?>) ReflectionHelpers.getField(current, "callback")).get();
        if (callback != null) {
            // this$0 is the callback's enclosing snackbar. Calling its onViewHidden with the
            // consecutive-dismiss event removes the view without an exit animation and lets the
            // manager move on to the next one.
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(callback, "this$0"), "onViewHidden",
                    ReflectionHelpers.ClassParameter.from(int.class, Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE));
        }
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server's threads. */
    public static void waitFor(Callable<Boolean> condition) {
        // Ten seconds of wall-clock time, not looper time, because replies are produced on real
        // server threads.
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (true) {
            try {
                // The condition is tried before the first sleep, so one already true costs only
                // the final idle.
                if (condition.call()) {
                    break;
                }
            } catch (Exception e) {
                // A view the condition reads may not be laid out yet.
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                // The last exception the condition threw becomes the cause, to show why it never
                // held.
                throw new AssertionError("timed out waiting", last);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Each round runs the main-thread work posted so far, such as reply callbacks, and
            // then holds any snackbar that work queued.
            shadowOf(Looper.getMainLooper()).idle();
            holdWaitingSnackbar();
        }
        // Runs whatever the step that made the condition true has just posted.
        idle();
    }

    /** Waits until every call the app made to the server has been answered and handled. */
    public static void settle() {
        // The app's calls go through the OkHttp dispatcher of RetrofitClient. A running count of
        // zero means every call has returned, and waitFor's final idle then runs the callbacks
        // they posted to the main thread.
        waitFor(() -> ((okhttp3.OkHttpClient) com.api.RetrofitClient.getRetrofitClient().callFactory())
                .dispatcher().runningCallsCount() == 0);
    }

    /** Lets the given time pass on the main looper, running what comes due. */
    public static void later(long millis) {
        // idleFor moves Robolectric's main-looper clock forward instead of sleeping, so delayed
        // posts such as animations and debounce resets run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and lets ButterKnife's click debouncing reset. */
    public static void click(View view) {
        // Clears the current snackbar first, so one this click shows goes straight on screen.
        hideShownSnackbar();
        view.performClick();
        holdWaitingSnackbar();
        idle();
    }

    /**
     * setText fires the field's text watchers but sends no key events.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the snackbar shown in the activity's window, or null when none shows within two seconds. */
    public static String snackbarText(Activity activity) {
        // A snackbar shown over another appears once the other's exit animation has run.
        for (int step = 0; step < 15; step++) {
            // The first step waits 600 ms for an earlier snackbar's exit animation. Later steps
            // poll every 100 ms, 2000 ms in all over the 15 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step == 0 ? 600 : 100));
            holdWaitingSnackbar();
            // The search starts at the window's decor view, so a snackbar attached anywhere in the
            // screen is found.
            TextView view = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
            if (view != null) {
                return view.getText().toString();
            }
        }
        return null;
    }

    static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, so the most recently added matching view
            // is found before older ones.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the given one started last, built and shown; fails when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity also removes the intent from the shadow's record, so each start
        // can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // The started intent is passed on, so the extras the app put in it reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static String newMobile() {
        // The first call gives 9800000101: "98" and the counter padded to eight digits.
        return "98" + String.format("%08d", mobiles.incrementAndGet());
    }

    /** Calls the server's endpoint directly with a form body, as the app's form calls do. */
    public static JsonObject post(String op, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        // Arguments alternate key and value; an odd count throws on the last key. Only values are
        // URL-encoded, and keys are written as given.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.webUrl() + op).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws for an HTTP error status, so a failed call ends the test with an
        // exception, not a reply.
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next return the whole body. The payload is taken as the first
            // element of the reply's response array.
            return new JsonParser().parse(scanner.useDelimiter("\\A").next()).getAsJsonObject()
                    .getAsJsonArray("response").get(0).getAsJsonObject();
        }
    }

    /** Registers a user through the server's register endpoint; returns the mobile number. */
    public static String register(String first, String referral) throws Exception {
        String mobile = newMobile();
        // Every user gets the password secret, which signIn sends back.
        JsonObject reply = post(WebConfig.OP_VP_REGISTER1, "fname", first, "lname", "Tester", "mobileno", mobile,
                "emailid", first.toLowerCase() + "@mail.example", "password", "secret", "referral_code", referral);
        // A reply with a false status fails the test, with the reply as the message.
        if (!reply.get("status").getAsBoolean()) {
            throw new AssertionError(reply);
        }
        return mobile;
    }

    /**
     * Signs a registered user in through the server's login endpoint and keeps the session in the
     * preferences under the keys the app's own sign-in (ActProfile.SuccessLogin) writes.
     */
    public static JsonObject signIn(String mobile) throws Exception {
        JsonObject user = post(WebConfig.OP_VP_LOGIN, "mobileno", mobile, "password", "secret")
                .getAsJsonObject("data");
        // Each pair holds a preference key and the field of the login reply's data object copied
        // into it.
        String[][] keys = {{Constants.strUserId, "user_id"}, {Constants.strUserRegisterId, "register_id"},
                {Constants.strUserFirstName, "fname"}, {Constants.strUserLastName, "lname"},
                {Constants.strUserMobile, "mobile"}, {Constants.strUserEmail, "emailid"},
                {Constants.strUserUType, "utype"}, {Constants.strUserSCode, "scode"},
                {Constants.strUserEmployeeStatus, "employee_status"}, {Constants.strUserCorStatus, "cor_status"}};
        for (String[] key : keys) {
            // A field missing from the reply makes get return null, and this line throws.
            App.sharePrefrences.setPref(key[0], user.get(key[1]).getAsString());
        }
        // The signed-in flag is written after all the user fields.
        App.sharePrefrences.setPref(Constants.isLogin, Config.TRUE);
        return user;
    }

    /**
     * Stores a lead generated by the given user through the server's add-lead endpoint, with the
     * form fields the app's add-lead call sends (defaults overridden by the given key-value pairs),
     * and returns its lead_id (the newest lead the user sees).
     */
    public static String addLead(String userId, String... keyValues) throws Exception {
        // A LinkedHashMap keeps the defaults' order, and a caller's pair replaces a default in
        // place instead of adding a duplicate key.
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
        String[] defaults = {"utype", "3", "user_id", userId, "ldate", java.time.LocalDate.now().toString(),
                "company", "", "cperson", "Kiran", "mobileno", "9123456780", "emailid", "", "city", "",
                "address", "", "remarks", "Wants a website", "approx_amount", "", "cdate", "", "ctime", "",
                "int_for", "", "lead_source", "7"};
        for (int i = 0; i < defaults.length; i += 2) {
            fields.put(defaults[i], defaults[i + 1]);
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.put(keyValues[i], keyValues[i + 1]);
        }
        java.util.List<String> body = new java.util.ArrayList<String>();
        for (java.util.Map.Entry<String, String> e : fields.entrySet()) {
            body.add(e.getKey());
            body.add(e.getValue());
        }
        // The map is flattened back into alternating pairs, the form post takes.
        JsonObject reply = post(WebConfig.OP_VP_ADD_LEAD, body.toArray(new String[0]));
        if (!reply.get("status").getAsBoolean()) {
            throw new AssertionError(reply);
        }
        // Reads page 1 of the user's leads and takes its first entry, relying on the server
        // listing the newest lead first.
        return post(WebConfig.OP_VP_LEAD, "page", "1", "user_id", userId).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("lead_id").getAsString();
    }

    /**
     * Pulls a list down as a finger would, far enough to start a refresh, then ends the spinner's
     * animation, whose end calls the refresh listener (Robolectric draws no frames to end it).
     */
    public static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The pull starts 10 px from the top at the horizontal middle. It moves down in 40 px
        // steps to 1170 px and lifts at 1200 px, far past the distance a refresh needs.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 10; y <= 1200; y += 40) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, 1200, 0));
        // Fails early when the layout ignored the gesture, for instance when its list can still
        // scroll up.
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull did not start a refresh");
        }
        // mListener is private in SwipeRefreshLayout, so it is read by reflection.
        // getDeclaredField on getClass finds it only when the layout is not a subclass.
        java.lang.reflect.Field listener = layout.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }
}
