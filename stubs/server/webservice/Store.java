/*
 * Replacement for the app's PHP web service, for the tests and the start command: the in-memory
 * data (users, leads, follow-ups, installments, close-date logs, notifications, images) and the
 * rules of every endpoint. Every reply is computed from what was stored or from the fixed lists
 * below (lead statuses, lead sources, services). All access is synchronized.
 */
package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {

    /**
     * Rows per page in page(); totalpage is the lead count divided by this, rounded up.
     */
    static final int PAGE_SIZE = 10;
    /** Codes of the company itself: a user registered with one of them has no sponsor. */
    static final String COMPANY_CODE = "VBA";
    /**
     * Registering with this code (case ignored) marks the new user as corporate, and corporate
     * status also passes from a sponsor to everyone they sign up.
     */
    static final String CORPORATE_CODE = "VBCOR";
    /**
     * The index in this array is the lead status code stored as text, so "0" is Casual and "4" is
     * Close; statusCounts and statusChange rely on exactly five entries.
     */
    static final String[] STATUS_NAMES = {"Casual", "Serious", "Very Serious", "Done", "Close"};
    /**
     * The status code whose index in STATUS_NAMES is Done; only leads with this status add to
     * sales and get a closing amount.
     */
    static final String DONE = "3";
    /**
     * Pairs of id and display name; a lead stores the id in source, and infoJson turns it back
     * into the name with lookup.
     */
    static final String[][] SOURCES = {{"1", "Website"}, {"2", "Facebook"}, {"3", "Google"}, {"4", "Reference"},
            {"5", "Cold Call"}, {"6", "Walk-in"}, {"7", "Associate"}};
    /**
     * Service ids a lead lists comma-separated in intFor; infoJson maps each to its name and drops
     * ids not found here.
     */
    static final String[][] SERVICES = {{"1", "Website Development"}, {"2", "Mobile App Development"},
            {"3", "CRM Development"}, {"4", "E-commerce Website"}, {"5", "Digital Marketing"}, {"6", "SEO"},
            {"7", "Graphic Design"}, {"8", "UI/UX Design"}};

    /**
     * Every date sent back to the client uses this day-month-year form.
     */
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * date() tries these in order and the first that parses wins; the last two read month names in
     * English and in the JVM's default locale.
     */
    private static final DateTimeFormatter[] IN = {
            DateTimeFormatter.ofPattern("y-M-d"), DateTimeFormatter.ofPattern("d-M-y"),
            DateTimeFormatter.ofPattern("d/M/y"), monthName(Locale.ENGLISH), monthName(Locale.getDefault())};

    /**
     * One uploaded file part from a multipart request, as handed to profile().
     */
    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /**
     * id equals the user's position in users plus one, which byId depends on; users are never
     * removed.
     */
    static final class User {
        int id;
        /**
         * scode is the user's own referral code; sponsor holds the code they registered with,
         * which team() matches against other users' scode.
         */
        String fname, lname, mobile, email, password, scode, sponsor, utype;
        /**
         * employeeStatus "1" means active: only such users appear in the privileged employee list
         * and may change lead status. dtoken holds the device token last sent at login or
         * dashboard.
         */
        String employeeStatus = "1", designation = "", address = "", photo = "", kycF = "", kycB = "", dtoken = "";
        boolean cor;
        /**
         * Commission percentages: tl applies to sales of leads from the user's direct team, tm to
         * their own leads; updateCorComm keeps tl + tm at 7 or less.
         */
        int tl = 5, tm = 2;
    }

    /**
     * id is the position in leads plus one; genBy and assignTo hold user ids, with 0 meaning
     * nobody, which name(byId(0)) shows as an empty string.
     */
    static final class Lead {
        int id, genBy, assignTo;
        String srno, company, cperson, mobile, email, city, address, cdate, ctime, remarks, approx, intFor, source;
        /**
         * status starts as "0" (Casual); camount stays empty until the lead is marked Done.
         */
        String status = "0", camount = "";
        /**
         * ldate drives the date filters and the dashboard period, doneDate drives sales, and
         * closeDate is the latest expected close date.
         */
        LocalDate ldate, closeDate, doneDate;
        final List<FollowUp> followUps = new ArrayList<FollowUp>();
        final List<Installment> installments = new ArrayList<Installment>();
        final List<CloseLog> closeLog = new ArrayList<CloseLog>();
    }

    static final class FollowUp {
        /**
         * by is who recorded the follow-up; next is the id of the user who should make the next
         * one.
         */
        int by, next;
        LocalDate fdate, nfdate;
        String ftime, nftime, remarks;
    }

    static final class Installment {
        int by;
        LocalDate pdate;
        String from, amount, remarks;
    }

    static final class CloseLog {
        int by;
        LocalDate date;
    }

    /**
     * status "0" is unread; notificationUpdate sets it to "1".
     */
    static final class Note {
        int id, user;
        String msg, url, status = "0";
    }

    /**
     * Prefix for the link placed in each assignment notification.
     */
    private final String linkBase;
    private final List<User> users = new ArrayList<User>();
    private final List<Lead> leads = new ArrayList<Lead>();
    private final List<Note> notes = new ArrayList<Note>();
    /**
     * Uploaded image bytes by generated file name; entries are only added, so replaced photos stay
     * stored.
     */
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    /**
     * One counter shared by all users, so each stored image name is unique.
     */
    private int imageSeq;

    Store(String linkBase) {
        this.linkBase = linkBase;
    }

    /**
     * Returns null for a name never stored.
     */
    synchronized byte[] image(String name) {
        return images.get(name);
    }

    /**
     * Maps the requested script name to its handler; every handler returns the envelope built by
     * reply(), and unknown names get status false rather than an exception.
     */
    synchronized JsonObject call(String op, Map<String, String> f, Map<String, Upload> files) {
        switch (op) {
            case "vp-register1.php":
            case "vp-register.php": return register(f);
            case "vp-login.php": return login(f);
            case "vp-single_employee.php": return singleEmployee(f);
            case "vp-profile.php": return profile(f, files);
            case "vp-get_cor_comm.php": return getCorComm(f);
            case "vp-update_cor_comm.php": return updateCorComm(f);
            case "vp-dashboard.php": return dashboard(f);
            case "vp-notification.php": return notifications(f);
            case "vp-notification_update.php": return notificationUpdate(f);
            case "vp-team_member.php": return team(f);
            case "vp-get_source_name.php": return catalogue(SOURCES);
            case "vp-get_service_name.php": return catalogue(SERVICES);
            case "vp-get_lead_status_list.php": return statusList();
            case "vp-get_employee_list.php":
            case "vp-get_assign_to_list.php": return employees(f);
            case "vp-add_lead.php": return addLead(f);
            case "vp-edit_lead.php": return editLead(f);
            case "vp-lead.php": return page(visibleLeads(user(f.get("user_id"))), f);
            case "vp-search_lead.php": return searchLeads(f);
            case "vp-done_lead.php": return doneLeads(f);
            case "vp-lead_detail_info.php": return leadPart(f, "lead_info");
            case "vp-lead_detail_followup.php": return leadPart(f, "lead_followup");
            case "vp-lead_detail_installment.php": return leadPart(f, "lead_installment");
            case "vp-lead_detail.php": return leadPart(f, null);
            case "vp-lead_status_change.php": return statusChange(f);
            case "vp-assign_lead.php": return assign(f);
            case "vp-update_close_date.php": return updateCloseDate(f);
            case "vp-lead_cd_log.php": return closeDateLog(f);
            case "vp-add_lead_followup.php": return addFollowUp(f);
            case "vp-lead_today_followup.php": return todayFollowUps(f);
            default: return reply(false, "Unknown service: " + op, null, null);
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject register(Map<String, String> f) {
        // field() trims and turns absent values into empty strings, so none of these three is
        // null.
        String mobile = field(f, "mobileno"), password = field(f, "password"), code = field(f, "referral_code");
        if (field(f, "fname").isEmpty() || mobile.isEmpty() || password.isEmpty()) {
            return reply(false, "Please enter your name, mobile number and password.", null, null);
        }
        if (byMobile(mobile) != null) {
            return reply(false, "This mobile number is already registered.", null, null);
        }
        // A company code gives a user with no sponsor; in that case the loop below finds nothing,
        // since every generated scode starts with SC001.
        boolean company = code.equalsIgnoreCase(COMPANY_CODE) || code.equalsIgnoreCase(CORPORATE_CODE);
        User sponsor = null;
        // Scans all users; if several codes matched ignoring case, the last one would win.
        for (User u : users) {
            if (u.scode.equalsIgnoreCase(code)) {
                sponsor = u;
            }
        }
        // An empty or unknown code is refused unless it is a company code.
        if (!company && sponsor == null) {
            return reply(false, "Invalid referral code.", null, null);
        }
        User u = new User();
        // Id and referral code both follow the list size: the third user gets id 3 and scode
        // SC0010003.
        u.id = users.size() + 1;
        u.fname = field(f, "fname");
        u.lname = field(f, "lname");
        u.mobile = mobile;
        u.email = field(f, "emailid");
        u.password = password;
        u.scode = String.format("SC001%04d", u.id);
        // Company registrants store the company code upper-cased as sponsor and get utype "2",
        // which privileged() treats as seeing all leads; sponsored users get "3".
        u.sponsor = company ? code.toUpperCase(Locale.ROOT) : sponsor.scode;
        u.utype = company ? "2" : "3";
        // Corporate when the code is the corporate one or the sponsor is corporate, so the flag
        // spreads down a referral chain.
        u.cor = code.equalsIgnoreCase(CORPORATE_CODE) || (sponsor != null && sponsor.cor);
        users.add(u);
        return reply(true, "Registration successful. Please log in.", userJson(u), null);
    }

    private JsonObject login(Map<String, String> f) {
        User u = byMobile(field(f, "mobileno"));
        if (u == null) {
            return reply(false, "This mobile number is not registered.", null, null);
        }
        // The password is compared as sent, untrimmed and case-sensitive; a missing password fails
        // here because equals(null) is false.
        if (!u.password.equals(f.get("password"))) {
            return reply(false, "Incorrect password.", null, null);
        }
        // An empty token leaves the stored one in place.
        if (!field(f, "dtoken").isEmpty()) {
            u.dtoken = field(f, "dtoken");
        }
        return reply(true, "Login successful.", userJson(u), null);
    }

    private JsonObject singleEmployee(Map<String, String> f) {
        User u = user(f.get("user_id"));
        return u == null ? reply(false, "User not found.", null, null) : reply(true, "Profile found.", userJson(u), null);
    }

    private JsonObject profile(Map<String, String> f, Map<String, Upload> files) {
        User u = user(f.get("user_id"));
        if (u == null) {
            return reply(false, "User not found.", null, null);
        }
        // Each text field changes only when a non-empty value is sent, so a profile field cannot
        // be cleared through this call.
        if (!field(f, "fname").isEmpty()) u.fname = field(f, "fname");
        if (!field(f, "lname").isEmpty()) u.lname = field(f, "lname");
        if (!field(f, "emailid").isEmpty()) u.email = field(f, "emailid");
        if (!field(f, "designation").isEmpty()) u.designation = field(f, "designation");
        if (!field(f, "address").isEmpty()) u.address = field(f, "address");
        // Absent or empty uploads keep the previous image name.
        u.photo = keepImage(u, "photo", files, u.photo);
        u.kycF = keepImage(u, "kyc_f", files, u.kycF);
        u.kycB = keepImage(u, "kyc_b", files, u.kycB);
        return reply(true, "Profile updated successfully.", userJson(u), null);
    }

    /** Stores a non-empty upload under a new name and returns that name; else the old name. */
    private String keepImage(User u, String part, Map<String, Upload> files, String old) {
        Upload up = files.get(part);
        if (up == null || up.bytes.length == 0) {
            return old;
        }
        // For example, the seventh image stored overall, a photo for user 3, is named
        // u3_photo_7.jpeg.
        String name = "u" + u.id + "_" + part + "_" + (++imageSeq) + ".jpeg";
        images.put(name, up.bytes);
        return name;
    }

    private JsonObject getCorComm(Map<String, String> f) {
        // register_id wins whenever the key is present, even when its value is empty, which then
        // resolves to no user.
        User u = user(f.containsKey("register_id") ? f.get("register_id") : f.get("user_id"));
        return u == null ? reply(false, "User not found.", null, null) : reply(true, "Commission found.", commJson(u), null);
    }

    private JsonObject updateCorComm(Map<String, String> f) {
        User u = user(f.get("register_id"));
        if (u == null) {
            return reply(false, "User not found.", null, null);
        }
        // num truncates decimals, so "2.9" counts as 2; missing or non-numeric values become -1
        // and are rejected.
        int tl = num(f.get("tl_comm"), -1), tm = num(f.get("tm_comm"), -1);
        // For example, 5 and 2 pass with a sum of 7, while 5 and 3 fail.
        if (tl < 0 || tm < 0 || tl + tm > 7) {
            return reply(false, "TL % and TM % must be whole numbers adding up to 7 or less.", null, null);
        }
        u.tl = tl;
        u.tm = tm;
        return reply(true, "Commission updated.", commJson(u), null);
    }

    private static JsonObject commJson(User u) {
        JsonObject o = new JsonObject();
        // Ids go out as strings, while the percentages go out as numbers.
        o.addProperty("register_id", String.valueOf(u.id));
        o.addProperty("tl_comm", u.tl);
        o.addProperty("tm_comm", u.tm);
        return o;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("register_id", String.valueOf(u.id));
        // The same id is sent under both keys.
        o.addProperty("user_id", String.valueOf(u.id));
        o.addProperty("fname", u.fname);
        o.addProperty("lname", u.lname);
        o.addProperty("mobile", u.mobile);
        o.addProperty("emailid", u.email);
        o.addProperty("status", "1");
        o.addProperty("company_logo", "");
        // "1" only after all three images (the photo and both KYC sides) have been uploaded.
        o.addProperty("pverify", !u.photo.isEmpty() && !u.kycF.isEmpty() && !u.kycB.isEmpty() ? "1" : "0");
        o.addProperty("address", u.address);
        o.addProperty("photo", u.photo);
        o.addProperty("utype", u.utype);
        o.addProperty("scode", u.scode);
        // Sent as a JSON boolean, unlike the string-coded flags around it.
        o.addProperty("cor_status", u.cor);
        o.addProperty("kyc_f", u.kycF);
        o.addProperty("kyc_b", u.kycB);
        o.addProperty("designation", u.designation);
        o.addProperty("employee_status", u.employeeStatus);
        return o;
    }

    private JsonObject employees(Map<String, String> f) {
        User me = user(f.get("user_id"));
        if (me == null) {
            return reply(false, "User not found.", new JsonArray(), null);
        }
        List<User> list = new ArrayList<User>();
        // Users of type 1 or 2 get every active user; everyone else gets themselves followed by
        // their direct recruits, whatever their employee status.
        if (privileged(me)) {
            for (User u : users) {
                if ("1".equals(u.employeeStatus)) list.add(u);
            }
        } else {
            list.add(me);
            list.addAll(team(me));
        }
        JsonArray data = new JsonArray();
        for (User u : list) {
            JsonObject o = new JsonObject();
            o.addProperty("employee_id", String.valueOf(u.id));
            o.addProperty("employee_name", name(u));
            data.add(o);
        }
        return reply(true, "Employees found.", data, null);
    }

    // ---------------------------------------------------------------- team and dashboard

    private JsonObject team(Map<String, String> f) {
        User me = user(f.get("user_id"));
        JsonArray data = new JsonArray();
        // Two levels only: each direct recruit with their own direct recruits. An unknown user
        // gives an empty list.
        for (User m : me == null ? Collections.<User>emptyList() : team(me)) {
            JsonObject o = memberJson(m);
            JsonArray sub = new JsonArray();
            for (User s : team(m)) {
                sub.add(memberJson(s));
            }
            // Counts only the second-level members.
            o.addProperty("total_team_member", String.valueOf(sub.size()));
            o.add("member_list", sub);
            data.add(o);
        }
        // The empty data array is included even when the status is false.
        return data.size() == 0 ? reply(false, "No team members found.", data, null) : reply(true, "Team members found.", data, null);
    }

    private JsonObject memberJson(User m) {
        // Counts only leads the member generated, not ones assigned to them.
        List<Lead> own = generatedBy(Collections.singletonList(m));
        JsonObject o = new JsonObject();
        o.addProperty("name", name(m));
        o.addProperty("scode", m.scode);
        o.addProperty("mobileno", m.mobile);
        o.addProperty("total_lead", own.size());
        o.add("lead_status", statusCounts(own));
        return o;
    }

    private JsonObject dashboard(Map<String, String> f) {
        User me = user(f.get("user_id"));
        if (me == null) {
            return reply(false, "User not found.", null, null);
        }
        if (!field(f, "dtoken").isEmpty()) {
            me.dtoken = field(f, "dtoken");
        }
        // Both bounds are required here, unlike search, where either may be missing.
        LocalDate from = date(f.get("from_date")), to = date(f.get("to_date"));
        if (from == null || to == null) {
            return reply(false, "Please select a valid period.", null, null);
        }
        // Reversed bounds are swapped, so the period always runs inclusively from the earlier day
        // to the later one.
        if (from.isAfter(to)) {
            LocalDate t = from;
            from = to;
            to = t;
        }
        List<Lead> visible = visibleLeads(me);
        List<Lead> period = new ArrayList<Lead>();
        for (Lead l : visible) {
            // Inclusive on both ends, judged by lead date.
            if (!l.ldate.isBefore(from) && !l.ldate.isAfter(to)) period.add(l);
        }
        // with(MONDAY) stays in the same ISO week, so on a Sunday it goes back six days.
        LocalDate today = LocalDate.now(), week = today.with(DayOfWeek.MONDAY);
        LocalDate month = today.withDayOfMonth(1), year = today.withDayOfYear(1), ever = LocalDate.MIN;
        JsonObject d = new JsonObject();
        d.addProperty("total_lead", period.size());
        d.add("lead_status", statusCounts(period));
        // These four sums ignore the chosen period and use every visible lead by done date; only
        // total_sales and the lead counts are limited to the period.
        d.addProperty("today_sales", round(sales(visible, today)));
        d.addProperty("week_sales", round(sales(visible, week)));
        d.addProperty("month_sales", round(sales(visible, month)));
        d.addProperty("year_sales", round(sales(visible, year)));
        // Using LocalDate.MIN as the start counts every Done lead in the period.
        d.addProperty("total_sales", round(sales(period, ever)));
        // Team means direct recruits only; corporate members are the subset with the cor flag.
        List<User> team = team(me), corTeam = new ArrayList<User>();
        for (User u : team) {
            if (u.cor) corTeam.add(u);
        }
        associates(d, "total_associate", team);
        associates(d, "total_cor_associate", corTeam);
        List<Lead> own = generatedBy(Collections.singletonList(me)), teamLeads = generatedBy(team);
        // Percentages are whole numbers, so the sum is divided by 100: tl 5 on team sales of 10000
        // plus tm 2 on own sales of 5000 gives (50000 + 10000) / 100 = 600.
        d.addProperty("month_total_commission", round((me.tl * sales(teamLeads, month) + me.tm * sales(own, month)) / 100));
        d.addProperty("year_total_commission", round((me.tl * sales(teamLeads, year) + me.tm * sales(own, year)) / 100));
        d.addProperty("total_all_commission", round((me.tl * sales(teamLeads, ever) + me.tm * sales(own, ever)) / 100));
        return reply(true, "Dashboard loaded.", d, null);
    }

    /** Members who lead a team of their own count as TL, the others as TM. */
    private void associates(JsonObject d, String key, List<User> members) {
        // A member counts as TL when at least one user registered with their code.
        int tl = 0;
        for (User u : members) {
            if (!team(u).isEmpty()) tl++;
        }
        d.addProperty(key, members.size());
        d.addProperty(key + "_tl", tl);
        d.addProperty(key + "_tm", members.size() - tl);
    }

    /** Sum of the amounts of the Done leads marked Done on or after {@code since}. */
    private static double sales(List<Lead> list, LocalDate since) {
        double sum = 0;
        for (Lead l : list) {
            // A lead moved off Done keeps its doneDate, but the status check stops it from
            // counting.
            if (DONE.equals(l.status) && l.doneDate != null && !l.doneDate.isBefore(since)) {
                // amount() keeps only digits and dots, so a camount it cannot read adds 0.
                sum += amount(l.camount);
            }
        }
        return sum;
    }

    private static JsonObject statusCounts(List<Lead> list) {
        int[] n = new int[5];
        for (Lead l : list) {
            // Statuses that do not parse, or fall outside 0..4, are not counted anywhere.
            int i = num(l.status, -1);
            if (i >= 0 && i < 5) n[i]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_casual", n[0]);
        o.addProperty("total_serious", n[1]);
        o.addProperty("total_very_serious", n[2]);
        o.addProperty("total_done", n[3]);
        o.addProperty("total_close", n[4]);
        return o;
    }

    // ---------------------------------------------------------------- notifications

    private JsonObject notifications(Map<String, String> f) {
        User me = user(f.get("user_id"));
        JsonArray data = new JsonArray();
        // Walks backwards so the newest notification comes first; an unknown user gets an empty
        // list.
        for (int i = notes.size() - 1; i >= 0; i--) {
            Note n = notes.get(i);
            if (me != null && n.user == me.id) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(n.id));
                o.addProperty("msg", n.msg);
                o.addProperty("nurl", n.url);
                o.addProperty("status", n.status);
                data.add(o);
            }
        }
        return data.size() == 0 ? reply(false, "No notifications.", data, null) : reply(true, "Notifications found.", data, null);
    }

    private JsonObject notificationUpdate(Map<String, String> f) {
        User me = user(f.get("user_id"));
        for (Note n : notes) {
            // Only the caller's own notification can be marked; its id is compared as text with
            // the trimmed value sent.
            if (me != null && n.user == me.id && String.valueOf(n.id).equals(field(f, "notification_id"))) {
                n.status = "1";
                return reply(true, "Notification marked as read.", new JsonArray(), null);
            }
        }
        return reply(false, "Notification not found.", new JsonArray(), null);
    }

    // ---------------------------------------------------------------- catalogues

    private static JsonObject catalogue(String[][] rows) {
        JsonArray data = new JsonArray();
        for (String[] r : rows) {
            JsonObject o = new JsonObject();
            // Sources and services are both sent under the service_id and service_name keys.
            o.addProperty("service_id", r[0]);
            o.addProperty("service_name", r[1]);
            data.add(o);
        }
        // totalpage is fixed at 1 for these single-page lists.
        return reply(true, "List found.", data, 1);
    }

    private static JsonObject statusList() {
        JsonObject o = new JsonObject();
        // Key numbers start at 1 while the ids start at 0: status1_id is "0", with the name
        // Casual.
        for (int i = 0; i < STATUS_NAMES.length; i++) {
            o.addProperty("status" + (i + 1) + "_id", String.valueOf(i));
            o.addProperty("status" + (i + 1) + "_name", STATUS_NAMES[i]);
        }
        JsonArray data = new JsonArray();
        data.add(o);
        return reply(true, "Status list found.", data, 1);
    }

    private static String lookup(String[][] rows, String id) {
        for (String[] r : rows) {
            if (r[0].equals(id)) return r[1];
        }
        // An unknown id gives an empty string, which infoJson uses to drop the id or show a blank
        // source.
        return "";
    }

    // ---------------------------------------------------------------- leads

    private JsonObject addLead(Map<String, String> f) {
        User me = user(f.get("user_id"));
        if (me == null) {
            return reply(false, "User not found.", null, null);
        }
        if (field(f, "cperson").isEmpty() || field(f, "mobileno").isEmpty()) {
            return reply(false, "Contact person and mobile number are required.", null, null);
        }
        Lead l = new Lead();
        // Leads are never removed, so the id is the next list position and lead() can index by it;
        // the fifth lead gets srno LD0005.
        l.id = leads.size() + 1;
        l.srno = String.format("LD%04d", l.id);
        LocalDate ldate = date(f.get("ldate"));
        // A missing or unparseable lead date falls back to today.
        l.ldate = ldate == null ? LocalDate.now() : ldate;
        l.genBy = me.id;
        fill(l, f);
        l.source = field(f, "lead_source");
        leads.add(l);
        return reply(true, "Lead added successfully.", null, null);
    }

    /**
     * The lead's generator, status, dates and history stay untouched; only the shared fields and
     * the source are replaced.
     */
    private JsonObject editLead(Map<String, String> f) {
        Lead l = lead(f.get("lead_id"));
        if (l == null) {
            return reply(false, "Lead not found.", null, null);
        }
        if (field(f, "cperson").isEmpty() || field(f, "mobileno").isEmpty()) {
            return reply(false, "Contact person and mobile number are required.", null, null);
        }
        fill(l, f);
        l.source = field(f, "lead_source");
        return reply(true, "Lead updated successfully.", null, null);
    }

    /** The fields add and edit share, stored as sent. */
    private static void fill(Lead l, Map<String, String> f) {
        // Every field is overwritten, so a field left out of an edit becomes empty.
        l.company = field(f, "company");
        l.cperson = field(f, "cperson");
        l.mobile = field(f, "mobileno");
        l.email = field(f, "emailid");
        l.city = field(f, "city");
        l.address = field(f, "address");
        l.cdate = field(f, "cdate");
        l.ctime = field(f, "ctime");
        l.remarks = field(f, "remarks");
        l.approx = field(f, "approx_amount");
        l.intFor = field(f, "int_for");
    }

    private JsonObject searchLeads(Map<String, String> f) {
        List<Lead> out = new ArrayList<Lead>();
        // Name and email are matched case-insensitively; mobile, generator id and status must
        // match as sent.
        String name = field(f, "search_fullname").toLowerCase(), mobile = field(f, "search_mobile");
        String email = field(f, "search_emailid").toLowerCase(), genBy = field(f, "search_gen_by"), status = field(f, "search_status");
        // Filters apply to the caller's visible leads within the date range, keeping newest-first
        // order for paging.
        for (Lead l : inRange(visibleLeads(user(f.get("user_id"))), f)) {
            // The name term matches either the contact person or the company.
            if (!name.isEmpty() && !l.cperson.toLowerCase().contains(name) && !l.company.toLowerCase().contains(name)) continue;
            if (!mobile.isEmpty() && !l.mobile.contains(mobile)) continue;
            if (!email.isEmpty() && !l.email.toLowerCase().contains(email)) continue;
            if (!genBy.isEmpty() && !genBy.equals(String.valueOf(l.genBy))) continue;
            if (!status.isEmpty() && !status.equals(l.status)) continue;
            out.add(l);
        }
        return page(out, f);
    }

    private JsonObject doneLeads(Map<String, String> f) {
        // search_status wins whenever the key is sent, even when empty; an empty status lists
        // every visible lead in range.
        String status = f.containsKey("search_status") ? field(f, "search_status") : field(f, "type");
        List<Lead> out = new ArrayList<Lead>();
        for (Lead l : inRange(visibleLeads(user(f.get("user_id"))), f)) {
            if (status.isEmpty() || status.equals(l.status)) out.add(l);
        }
        return page(out, f);
    }

    /** Leads whose lead date lies in search_from..search_to (either bound may be absent). */
    private static List<Lead> inRange(List<Lead> list, Map<String, String> f) {
        // A bound that is absent or unparseable leaves that side open.
        LocalDate from = date(f.get("search_from")), to = date(f.get("search_to"));
        if (from != null && to != null && from.isAfter(to)) {
            LocalDate t = from;
            from = to;
            to = t;
        }
        List<Lead> out = new ArrayList<Lead>();
        for (Lead l : list) {
            if ((from == null || !l.ldate.isBefore(from)) && (to == null || !l.ldate.isAfter(to))) out.add(l);
        }
        return out;
    }

    /** One page (1-based, PAGE_SIZE rows) of a newest-first list, with totalpage. */
    private JsonObject page(List<Lead> list, Map<String, String> f) {
        // Rounds up: 23 leads give (23 + 9) / 10 = 3 pages, and page 3 shows list positions 20 to
        // 22.
        int total = (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        // Missing, non-numeric, zero or negative page numbers all mean page 1.
        int page = Math.max(1, num(f.get("page"), 1));
        JsonArray data = new JsonArray();
        // An empty list reports totalpage 0 and status false.
        if (list.isEmpty()) {
            return reply(false, "No leads found.", data, 0);
        }
        // A page past the end returns status false with the real total, so a client can stop
        // loading.
        if (page > total) {
            return reply(false, "No more leads.", data, total);
        }
        for (Lead l : list.subList((page - 1) * PAGE_SIZE, Math.min(list.size(), page * PAGE_SIZE))) {
            JsonObject o = new JsonObject();
            o.addProperty("lead_id", String.valueOf(l.id));
            o.addProperty("srno", l.srno);
            o.addProperty("lead_date", l.ldate.format(OUT));
            o.addProperty("company", l.company);
            o.addProperty("cperson", l.cperson);
            o.addProperty("mobileno", l.mobile);
            o.addProperty("assign_to", name(byId(l.assignTo)));
            o.addProperty("gen_by", name(byId(l.genBy)));
            // An unknown generator gives an empty name and mobile.
            User gen = byId(l.genBy);
            o.addProperty("gen_by_mobile", gen == null ? "" : gen.mobile);
            o.addProperty("status", l.status);
            data.add(o);
        }
        return reply(true, "Leads found.", data, total);
    }

    private JsonObject leadPart(Map<String, String> f, String part) {
        Lead l = lead(f.get("lead_id"));
        JsonArray data = new JsonArray();
        if (l == null) {
            return reply(false, "Lead not found.", data, 0);
        }
        JsonObject o = new JsonObject();
        // A null part returns the info, follow-ups and installments together; otherwise only the
        // named section is present.
        if (part == null || part.equals("lead_info")) {
            JsonArray info = new JsonArray();
            info.add(infoJson(l));
            o.add("lead_info", info);
        }
        if (part == null || part.equals("lead_followup")) {
            JsonArray list = new JsonArray();
            // Follow-ups and installments are listed newest first.
            for (int i = l.followUps.size() - 1; i >= 0; i--) {
                FollowUp u = l.followUps.get(i);
                JsonObject r = new JsonObject();
                r.addProperty("exname", name(byId(u.by)));
                // trim drops the trailing space when no time was stored.
                r.addProperty("fdate", (u.fdate.format(OUT) + " " + u.ftime).trim());
                r.addProperty("remarks", u.remarks);
                r.addProperty("nfdate", (u.nfdate.format(OUT) + " " + u.nftime).trim());
                r.addProperty("nfollowup_by", name(byId(u.next)));
                r.addProperty("audio_file", "");
                list.add(r);
            }
            o.add("lead_followup", list);
        }
        if (part == null || part.equals("lead_installment")) {
            JsonArray list = new JsonArray();
            for (int i = l.installments.size() - 1; i >= 0; i--) {
                Installment p = l.installments.get(i);
                JsonObject r = new JsonObject();
                r.addProperty("exname", name(byId(p.by)));
                r.addProperty("pdate", p.pdate.format(OUT));
                r.addProperty("pfrom", p.from);
                r.addProperty("amount", p.amount);
                r.addProperty("remarks", p.remarks);
                list.add(r);
            }
            o.add("lead_installment", list);
        }
        data.add(o);
        return reply(true, "Lead details found.", data, 1);
    }

    private JsonObject infoJson(Lead l) {
        StringBuilder services = new StringBuilder();
        // For example, "1, 6,9" gives "Website Development,SEO": ids are trimmed, and ones not in
        // SERVICES are dropped.
        for (String id : l.intFor.split(",")) {
            String n = lookup(SERVICES, id.trim());
            if (!n.isEmpty()) services.append(services.length() == 0 ? "" : ",").append(n);
        }
        LocalDate cdate = date(l.cdate);
        JsonObject o = new JsonObject();
        o.addProperty("lead_id", String.valueOf(l.id));
        o.addProperty("srno", l.srno);
        o.addProperty("status", l.status);
        o.addProperty("company", l.company);
        o.addProperty("cperson", l.cperson);
        o.addProperty("mobileno", l.mobile);
        o.addProperty("emailid", l.email);
        o.addProperty("address", l.address);
        o.addProperty("city", l.city);
        // A contact date that none of the input formats can read is sent back as stored.
        o.addProperty("cdate", cdate == null ? l.cdate : cdate.format(OUT));
        o.addProperty("ctime", l.ctime);
        o.addProperty("remarks", l.remarks);
        o.addProperty("approx_amount", l.approx);
        o.addProperty("int_for", services.toString());
        o.addProperty("lead_source", lookup(SOURCES, l.source));
        o.addProperty("assign_to", name(byId(l.assignTo)));
        o.addProperty("gen_by", name(byId(l.genBy)));
        o.addProperty("camount", l.camount);
        o.addProperty("close_date", l.closeDate == null ? "" : l.closeDate.format(OUT));
        o.addProperty("d_date", l.doneDate == null ? "" : l.doneDate.format(OUT));
        return o;
    }

    private JsonObject statusChange(Map<String, String> f) {
        Lead l = lead(f.get("lead_id"));
        User me = user(f.get("user_id"));
        String status = field(f, "status");
        if (l == null || me == null) {
            return reply(false, l == null ? "Lead not found." : "User not found.", null, null);
        }
        // Only active employees may change a status, whatever their type.
        if (!"1".equals(me.employeeStatus)) {
            return reply(false, "You cannot change the Lead Status.", null, null);
        }
        // Valid codes are 0 to 4, the indexes of STATUS_NAMES used in the reply message.
        int code = num(status, -1);
        if (code < 0 || code > 4) {
            return reply(false, "Unknown lead status.", null, null);
        }
        if (DONE.equals(status)) {
            // amount() ignores currency signs and thousands separators and also strips a minus
            // sign, so "-500" reads as 500; zero or unreadable amounts are refused.
            double amount = amount(f.get("camount"));
            if (amount <= 0) {
                return reply(false, "Please enter amount.", null, null);
            }
            // Whole amounts drop the decimal part: 1500.0 is stored as "1500", while 1500.5 stays
            // "1500.5".
            l.camount = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
            // Marking a lead Done again resets the done date to today and adds another
            // installment.
            l.doneDate = LocalDate.now();
            Installment p = new Installment();
            p.by = me.id;
            p.pdate = l.doneDate;
            // The payer is shown as the contact person, with the company in brackets when one is
            // stored.
            p.from = l.company.isEmpty() ? l.cperson : l.cperson + " (" + l.company + ")";
            p.amount = l.camount;
            p.remarks = "Received when the lead was marked Done";
            l.installments.add(p);
        }
        // Stored for every valid code; leaving Done keeps camount and doneDate.
        l.status = status;
        return reply(true, "Lead status changed to " + STATUS_NAMES[code] + ".", null, null);
    }

    private JsonObject assign(Map<String, String> f) {
        Lead l = lead(f.get("lead_id"));
        // Only the lead and the assignee are looked up; the request's user_id is not read.
        User to = user(f.get("assign_to"));
        if (l == null || to == null) {
            return reply(false, l == null ? "Lead not found." : "Please choose a person.", null, null);
        }
        l.assignTo = to.id;
        Note n = new Note();
        // Notes are never removed, so the id follows the list size, as user and lead ids do.
        n.id = notes.size() + 1;
        n.user = to.id;
        n.msg = "Lead " + l.srno + " (" + l.cperson + ") has been assigned to you.";
        // The link opens this lead's detail page under linkBase.
        n.url = linkBase + "?pid=view_lead_detail&id=" + l.id;
        notes.add(n);
        return reply(true, "Lead assigned to " + name(to) + ".", null, null);
    }

    private JsonObject updateCloseDate(Map<String, String> f) {
        Lead l = lead(f.get("lead_id"));
        User me = user(f.get("user_id"));
        LocalDate d = date(f.get("close_date"));
        if (l == null || me == null || d == null) {
            // Checked in order, so a missing lead is reported before a missing user or a bad date.
            return reply(false, l == null ? "Lead not found." : me == null ? "User not found." : "Please select a valid date.", null, null);
        }
        // Each change is appended to the log, so closeDate always equals the date of the last log
        // entry.
        l.closeDate = d;
        CloseLog c = new CloseLog();
        c.by = me.id;
        c.date = d;
        l.closeLog.add(c);
        return reply(true, "Expected close date updated.", null, null);
    }

    private JsonObject closeDateLog(Map<String, String> f) {
        Lead l = lead(f.get("lead_id"));
        JsonArray data = new JsonArray();
        if (l == null) {
            return reply(false, "Lead not found.", data, null);
        }
        // Newest change first.
        for (int i = l.closeLog.size() - 1; i >= 0; i--) {
            JsonObject o = new JsonObject();
            o.addProperty("exname", name(byId(l.closeLog.get(i).by)));
            o.addProperty("close_date", l.closeLog.get(i).date.format(OUT));
            data.add(o);
        }
        return reply(true, "Close date log found.", data, null);
    }

    private JsonObject addFollowUp(Map<String, String> f) {
        Lead l = lead(f.get("lead_id"));
        // When sent, exname gives the user id of whoever made the follow-up; otherwise the caller
        // is taken.
        User by = user(f.containsKey("exname") ? f.get("exname") : f.get("user_id"));
        User next = user(f.get("nfollowup_by"));
        LocalDate nfdate = date(f.get("nfdate"));
        if (l == null || by == null) {
            return reply(false, l == null ? "Lead not found." : "User not found.", null, null);
        }
        // The next follow-up person must be an existing user and the next date must parse; ftime
        // and nftime may be empty.
        if (field(f, "remarks").isEmpty() || next == null || nfdate == null) {
            return reply(false, "Please enter remarks, the next follow-up person and date.", null, null);
        }
        FollowUp u = new FollowUp();
        u.by = by.id;
        u.next = next.id;
        LocalDate fdate = date(f.get("fdate"));
        // A missing follow-up date means today.
        u.fdate = fdate == null ? LocalDate.now() : fdate;
        u.ftime = field(f, "ftime");
        u.remarks = field(f, "remarks");
        u.nfdate = nfdate;
        u.nftime = field(f, "nftime");
        l.followUps.add(u);
        return reply(true, "Follow-up added successfully.", null, null);
    }

    /** One row per lead with a follow-up due today (the latest such follow-up gives the row). */
    private JsonObject todayFollowUps(Map<String, String> f) {
        User me = user(f.get("user_id"));
        JsonArray data = new JsonArray();
        LocalDate today = LocalDate.now();
        // Newest lead first; an unknown user gets nothing.
        for (int i = leads.size() - 1; me != null && i >= 0; i--) {
            Lead l = leads.get(i);
            // A user who can see the lead gets any follow-up due today; others get only those
            // naming them as next.
            boolean sees = privileged(me) || visible(me, l);
            FollowUp due = null;
            for (FollowUp u : l.followUps) {
                // There is no break, so a later matching follow-up replaces an earlier one.
                if (u.nfdate.equals(today) && (sees || u.next == me.id)) due = u;
            }
            if (due == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("lead_id", String.valueOf(l.id));
            o.addProperty("srno", l.srno);
            o.addProperty("company", l.company);
            o.addProperty("cperson", l.cperson);
            o.addProperty("mobileno", l.mobile);
            o.addProperty("lead_date", l.ldate.format(OUT));
            o.addProperty("nfdate", due.nfdate.format(OUT));
            o.addProperty("remarks", due.remarks);
            // exname here is the person due to follow up, not who wrote the entry.
            o.addProperty("exname", name(byId(due.next)));
            data.add(o);
        }
        return data.size() == 0 ? reply(false, "No follow-ups for today.", data, null) : reply(true, "Today's follow-ups found.", data, null);
    }

    // ---------------------------------------------------------------- look-ups and rules

    private static boolean privileged(User u) {
        // Types 1 and 2 see every lead and list every active user.
        return "1".equals(u.utype) || "2".equals(u.utype);
    }

    private static boolean visible(User u, Lead l) {
        // Apart from privileged users, only the lead's generator and its assignee see it.
        return privileged(u) || l.genBy == u.id || l.assignTo == u.id;
    }

    /** Leads the user may see, newest first. */
    private List<Lead> visibleLeads(User u) {
        List<Lead> out = new ArrayList<Lead>();
        // Walks backwards so the result is newest first; a null user gets an empty list.
        for (int i = leads.size() - 1; u != null && i >= 0; i--) {
            if (visible(u, leads.get(i))) out.add(leads.get(i));
        }
        return out;
    }

    /**
     * Keeps lead creation order, oldest first.
     */
    private List<Lead> generatedBy(List<User> people) {
        List<Lead> out = new ArrayList<Lead>();
        for (Lead l : leads) {
            for (User u : people) {
                if (l.genBy == u.id) out.add(l);
            }
        }
        return out;
    }

    /** Users registered with this user's referral code. */
    private List<User> team(User u) {
        List<User> out = new ArrayList<User>();
        for (User m : users) {
            // Case is ignored when matching the code; company-code registrants match nobody's
            // scode, so they appear in no team.
            if (u.scode.equalsIgnoreCase(m.sponsor)) out.add(m);
        }
        return out;
    }

    /**
     * Stored mobiles are already trimmed by field(), so this is an exact match once the query is
     * trimmed; register relies on it to reject duplicates.
     */
    private User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile.trim())) return u;
        }
        return null;
    }

    private User byId(int id) {
        // Ids outside 1..size, including 0 for unassigned, give null.
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    private User user(String id) {
        // Non-numeric or missing ids become 0 and so give null.
        return byId(num(id, 0));
    }

    private Lead lead(String id) {
        int i = num(id, 0);
        return i >= 1 && i <= leads.size() ? leads.get(i - 1) : null;
    }

    private static String name(User u) {
        // trim drops the space when lname is empty; a null user gives an empty name.
        return u == null ? "" : (u.fname + " " + u.lname).trim();
    }

    // ---------------------------------------------------------------- values

    static JsonObject reply(boolean status, String message, JsonElement data, Integer totalPage) {
        // The envelope is {"response": [ {status, message, data, totalpage} ]}; data and totalpage
        // are omitted when passed as null.
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        if (data != null) r.add("data", data);
        if (totalPage != null) r.addProperty("totalpage", totalPage);
        JsonArray list = new JsonArray();
        list.add(r);
        JsonObject envelope = new JsonObject();
        envelope.add("response", list);
        return envelope;
    }

    private static String field(Map<String, String> f, String key) {
        String v = f.get(key);
        // Trims every value and maps absent keys to an empty string, which callers test with
        // isEmpty.
        return v == null ? "" : v.trim();
    }

    private static int num(String text, int fallback) {
        try {
            // Decimals are truncated toward zero, so "2.9" gives 2; null text throws inside the
            // try and yields the fallback.
            return (int) Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** An amount as typed ("1,500", "₹ 1500.50"); 0 when it is not a number. */
    private static double amount(String text) {
        try {
            // Every character other than a digit or a dot is removed first; text with two dots, or
            // with no digits left, fails to parse and gives 0.
            return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int round(double value) {
        // Rounds to the nearest whole number, halves upward, for the JSON figures.
        return (int) Math.round(value);
    }

    /** Reads yyyy-M-d, d-M-yyyy, d/M/yyyy and d MMM yyyy; null when none fits. */
    static LocalDate date(String text) {
        // Blank or null text gives null without trying any format.
        if (text == null || text.trim().isEmpty()) return null;
        for (DateTimeFormatter format : IN) {
            try {
                // A parse failure is caught so the next format is tried; the first success returns
                // at once.
                return LocalDate.parse(text.trim(), format);
            } catch (RuntimeException e) {
                // try the next format
            }
        }
        return null;
    }

    private static DateTimeFormatter monthName(Locale locale) {
        // Case-insensitive, so a month abbreviation is accepted in any letter case for the given
        // locale.
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("d MMM y").toFormatter(locale);
    }
}
