/*
 * Holds app-wide settings as static fields, none final, so any code can reassign them at run time.
 * It covers storage folder and database locations under the external storage root, a currency
 * symbol, string forms of true and false, and short numeric string codes.
 */
package com.config;

import android.os.Environment;

import java.io.File;

public class Config {
    public static String FOLDER_NAME = "VBA App";
    public static String PREFERENCE_NAME = "renladex";
    public static String SD_CARD_PATH = Environment.getExternalStorageDirectory().toString();
    public static String PROFILE_PIC_FOLDER_NAME = ".Profile";
    public static String PORTFOLIO_FOLDER_NAME = "Portfolios";
    /**
     * Built once when the class loads, so reassigning SD_CARD_PATH or FOLDER_NAME later does not
     * update this path.
     */
    public static String SD_CARD_PATH_WITH_FOLDER = SD_CARD_PATH + File.separator + FOLDER_NAME;
    public static String DB_NAME = "renladex.db";
    /**
     * Gives the same path as SD_CARD_PATH_WITH_FOLDER on Android, where File.separator is "/".
     */
    public static String DB_PATH = Environment.getExternalStorageDirectory().toString() + "/" + FOLDER_NAME;
    public static String _RS = "₹";

    public static String TRUE = "true";
    public static String FALSE = "false";


    public static String DASHBOARD_2020 = "10";
    public static String DASHBOARD_2021 = "0";
    public static String SPONSOR_CARD = "1";
    public static String LEAD = "3";
    public static String TEAM = "4";
    public static String PORTFOLIO = "5";

    public static String TODAYS_FOLLOW_UP = "6";

    public static String LOGOUT = "9";

    public static String VIEW_LEAD_DETAIL="view_lead_detail";


    public static String isLeadEdit="0";

    public static int networkSignalLimitation=30;

}
