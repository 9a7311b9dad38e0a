/*
 * Holds the web service base address, the image base address and the script file name of each
 * server operation. None of these fields is final. WEB_URL and IMG_URL both end in a slash, while
 * every OP_ value is a bare file name with no leading slash. So WEB_URL followed by an OP_ name,
 * for example WEB_URL + OP_VP_LOGIN, reads as one address ending ".../wbservice/vp-login.php".
 */
package com.config;

public class WebConfig {

    public static String WEB_URL = "https://service.example/vba/wbservice/";//Server
    public static String IMG_URL = "https://service.example/vba/app/img/";//Server

    /**
     * The operation names carry no host or folder, so a change of server touches only WEB_URL.
     * Every address built by appending a name to it follows that change.
     */
    public static String OP_VP_REGISTER = "vp-register.php";
    public static String OP_VP_REGISTER1 = "vp-register1.php";
    public static String OP_VP_LOGIN = "vp-login.php";
    public static String OP_VP_NOTIFICATION = "vp-notification.php";
    public static String OP_VP_NOTIFICATION_UPDATE = "vp-notification_update.php";
    public static String OP_VP_TEAM_MEMBER = "vp-team_member.php";
    public static String OP_VP_SINGLE_EMPLOYEE = "vp-single_employee.php";
    public static String OP_VP_GET_SOURCE_NAME = "vp-get_source_name.php";
    public static String OP_VP_GET_SERVICE_NAME = "vp-get_service_name.php";
    public static String OP_VP_LEAD = "vp-lead.php";
    public static String OP_VP_SEARCH_LEAD = "vp-search_lead.php";
    public static String OP_VP_LEAD_DETAIL = "vp-lead_detail.php";
    public static String OP_VP_DASHBOARD = "vp-dashboard.php";
    public static String OP_VP_PROFILE = "vp-profile.php";
    public static String OP_VP_ADD_LEAD = "vp-add_lead.php";
    public static String OP_VP_GET_COR_COMM = "vp-get_cor_comm.php";
    public static String OP_VP_UPDATE_COR_COMM = "vp-update_cor_comm.php";
    public static String OP_VP_LEAD_STATUS_CHANGE = "vp-lead_status_change.php";
    public static String OP_VP_DONE_LEAD = "vp-done_lead.php";
    public static String OP_VP_ASSIGN_LEAD = "vp-assign_lead.php";
    public static String OP_VP_GET_ASSIGN_TO_LIST = "vp-get_assign_to_list.php";
    public static String OP_VP_GET_EMPLOYEE_LIST = "vp-get_employee_list.php";
    public static String OP_VP_GET_LEAD_STATUS_LIST = "vp-get_lead_status_list.php";
    public static String OP_VP_UPDATE_CLOSE_DATE = "vp-update_close_date.php";
    /**
     * Like every other operation name here, the value keeps the "vp-" prefix and ".php" suffix. A
     * new operation added in this form joins WEB_URL the same way.
     */
    public static String OP_VP_LEAD_TODAY_FOLLOWUP = "vp-lead_today_followup.php";

    /**
     * These names split lead detail across separate scripts for follow-ups, installments, info and
     * the change log. Each piece of the detail takes its own request.
     */
    public static String OP_VP_LEAD_DETAIL_FOLLOWUP = "vp-lead_detail_followup.php";
    public static String OP_VP_LEAD_DETAIL_INSTALLMENT = "vp-lead_detail_installment.php";
    public static String OP_VP_LEAD_DETAIL_INFO = "vp-lead_detail_info.php";
    public static String OP_VP_ADD_LEAD_FOLLOWUP = "vp-add_lead_followup.php";
    public static String OP_VP_EDIT_LEAD = "vp-edit_lead.php";
    public static String OP_VP_LEAD_CD_LOG = "vp-lead_cd_log.php";


}
