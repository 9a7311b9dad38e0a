/*
 * Turns second counts into clock strings, stamps the current date or time in fixed
 * SimpleDateFormat patterns, converts date strings from one pattern to another, and compares two
 * dates or two times. Each method that formats or parses creates its own SimpleDateFormat, so no
 * formatter state is shared between calls. Parse failures are printed and turned into an empty
 * string or a fixed boolean rather than thrown, except in isFromDateValidThanToDate,
 * isSelectedDateValidThanCurrentDate and checkTime, which catch only ParseException. Patterns use
 * the device's default locale and time zone, so month names, day names and the local day depend on
 * device settings.
 */
package com.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 输入时长(秒) ，返回时间格式
     * <p>
     * 57 ：00:57
     * 114：01:54
     * 1140：19:00
     * 3740: 01:02:20
     * 74140 : 20:35:40
     * 超过99小时：99:59:59
     */
    public static String convertSecondsToTime(long seconds) {
        // Zero and negative durations return "00:00" before any arithmetic, so the branches below
        // only see positive counts.
        if(seconds <= 0){
            return "00:00";
        }

        String timeStr = null;
        // The count is narrowed to int here and the minute and hour values are worked out in int
        // arithmetic. The seconds left over in the hour branch are taken from the original long.
        int second = (int)seconds;
        int hour = 0;
        int minute = 0;

        // Whole minutes choose the shape. Below 60 minutes (0 to 3599 seconds) the result is
        // MM:SS, so 3599 gives 59 minutes and "59:59". From 3600 on, the result is HH:MM:SS.
        int minuteTotal = second/60;
        //小于60分钟
        if (minuteTotal < 60) {
            minute = second/60;
            second = second % 60;
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        } else {
            //格式化小时
            hour = minuteTotal/60;
            // The clamp starts at 100 hours, that is 360000 seconds. 359999 still gets through as
            // 5999 minutes: hour 99, minute 59, second 359999 - 356400 - 3540 = 59. That prints
            // the same "99:59:59" as the clamp.
            if(hour > 99){
                return "99:59:59";
            }

            //格式化分钟
            minute = minuteTotal%60;
            //剩余秒数
            second = (int) (seconds - hour*3600 - minute*60);

            // Trace for 7265: minuteTotal 121, hour 2, minute 1, second 7265 - 7200 - 60 = 5. The
            // result is "02:01:05", and unitFormat pads each part below 10.
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }

        return timeStr;
    }


    /**
     * A null or empty pattern returns an empty string before any formatting. The seconds are read
     * as an instant since the epoch and formatted in the device's default time zone and locale. A
     * pattern with hours therefore shows the local clock time of that instant, not an elapsed
     * duration, whenever the zone offset is not zero.
     */
    public static String convertSecondsToFormat(long seconds, String format) {
        String result = "";
        if(TextUtils.isEmpty(format)) return result;

        // Date(long) reads its argument as milliseconds since the epoch, so the count in seconds
        // is multiplied by 1000.
        Date date = new Date(seconds * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        result = sdf.format(date);

        return result;
    }

    /**
     * Pads only 0 through 9 to two digits, so 7 gives "07". Values of 10 and above, and negatives,
     * come back as plain decimal, so 123 gives "123".
     */
    private static String unitFormat(int i){
        String retStr = null;

        if(i >= 0 && i < 10){
            retStr = "0" + Integer.toString(i);
        }else{
            retStr = "" + i;
        }

        return retStr;
    }


    /**
     * Today in "dd MMM yyyy", with the month abbreviation from the default locale.
     * isSelectedDateValidThanCurrentDate parses this string back with the same pattern, so the two
     * must change together.
     */
    public static String getCurrentDate() {
        String currentDateTimeString = "";
        try {
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current date & time => " + currentTime);
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
            currentDateTimeString = df.format(currentTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDateTimeString;
    }


    /**
     * Today as numeric "yyyy-MM-dd" in the default time zone. getCurrentDate_1 returns the same
     * form.
     */
    public static String getCurrentDate_2() {
        String currentDateTimeString = "";
        try {
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current date & time => " + currentTime);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            currentDateTimeString = df.format(currentTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDateTimeString;
    }


    /**
     * Calendar.add moves six months back. When the day does not exist in the target month, it is
     * pinned to that month's last day, so the 31st of August gives the last day of February.
     */
    public static String getDate_Befor6Month() {
        String currentDateTimeString = "";
        try {
            Calendar cal = Calendar.getInstance();
            Date currentTime = cal.getTime();
            cal.add(Calendar.MONTH, -6);
            System.out.println("6 Month Before date & time => " + currentTime);
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
            // Formats the shifted calendar, not currentTime, so the result is the earlier date in
            // "dd MMM yyyy".
            currentDateTimeString = df.format(cal.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDateTimeString;
    }


    /**
     * Returns false only when fromDate is strictly after toDate, or when either string fails to
     * parse as "yyyy-MM-dd". Equal dates count as valid. Only ParseException is caught, so any
     * other exception reaches the caller.
     */
    public static boolean isFromDateValidThanToDate(String fromDate, String toDate) {
        boolean isValid = true;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String str1 = getCurrentDate();
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing.
            // Month 13, for example, becomes January of the next year.
            Date date1 = sdf.parse(fromDate);
            Date date2 = sdf.parse(toDate);

            System.out.println("from_date : " + sdf.format(date1));
            System.out.println("to_date : " + sdf.format(date2));

            if (date1.compareTo(date2) > 0) {
                System.out.println("FromDate is Greater than ToDate - FromDate is after ToDate");
                isValid = false;
            } else if (date1.compareTo(date2) < 0) {
                System.out.println("FromDate is Less than ToDate - FromDate is before ToDate");
            } else if (date1.compareTo(date2) == 0) {
                System.out.println("FromDate is equal to ToDate");
            }

        } catch (ParseException ex) {
            isValid = false;
            ex.printStackTrace();
        }
        return isValid;
    }


    /**
     * Same output form as getCurrentDate_2: today as "yyyy-MM-dd".
     */
    public static String getCurrentDate_1() {
        String currentDateTimeString = "";
        try {
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current date & time => " + currentTime);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            currentDateTimeString = df.format(currentTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDateTimeString;
    }


    /**
     * Goes six months back as getDate_Befor6Month does, but prints "yyyy-MM-dd", the form that
     * compareTwoDates_2 and isFromDateValidThanToDate parse.
     */
    public static String getDate_Befor6Month_2() {
        String currentDateTimeString = "";
        try {
            Calendar cal = Calendar.getInstance();
            Date currentTime = cal.getTime();
            cal.add(Calendar.MONTH, -6);
            System.out.println("6 Month Before date & time => " + currentTime);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            currentDateTimeString = df.format(cal.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDateTimeString;
    }


    /**
     * The kk pattern counts hours from 1 to 24, so just after midnight the time reads "24:05:00"
     * rather than "00:05:00". checkTime and getAMPMTime_2 parse this same pattern.
     */
    public static String getCurrentTime() {
        String currentDateTimeString = "";
        try {
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("kk:mm:ss");
            currentDateTimeString = df.format(currentTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDateTimeString;
    }


    /**
     * The current moment with 24-hour HH (0 to 23) in "yyyy-MM-dd HH:mm:ss". getUserJoinedDate,
     * getddMMMyyyyFromCDate, getAMPMTimeFromCDate and getddMMMyyyy all parse this form.
     */
    public static String getCurrentDateTimeWhileSendMessage() {
        String currentDateTimeString = "";
        try {
            Date currentTime = Calendar.getInstance().getTime();

            System.out.println("Current date & time => " + currentTime);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            currentDateTimeString = df.format(currentTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDateTimeString;
    }


    /**
     * Keeps only month and year: the full "yyyy-MM-dd HH:mm:ss" stamp becomes "MMM yyyy" in the
     * default locale. Null input and any parse failure both give an empty string.
     */
    public static String getUserJoinedDate(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outDF = new SimpleDateFormat("MMM yyyy");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * True only when textDate, in "dd MMM yyyy", is strictly later than today. Today itself, past
     * dates and unparsable text give false. Today is rebuilt through getCurrentDate and parsed
     * back, which drops the time of day so both sides sit at midnight.
     */
    public static boolean isSelectedDateValidThanCurrentDate(String textDate) {
        boolean isValid = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
            String str1 = getCurrentDate();
            Date date1 = sdf.parse(str1);
            Date date2 = sdf.parse(textDate);
            System.out.println("date1 : " + sdf.format(date1));
            System.out.println("date2 : " + sdf.format(date2));

            if (date1.compareTo(date2) > 0) {
                System.out.println("Date1 is Greater than Date2 - Date1 is after Date2");
            } else if (date1.compareTo(date2) < 0) {
                isValid = true;
                System.out.println("Date1 is Less than Date2 - Date1 is before Date2");
            } else if (date1.compareTo(date2) == 0) {
                System.out.println("Date1 is equal to Date2");
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return isValid;
    }


    /**
     * Same ordering rule as isFromDateValidThanToDate on "yyyy-MM-dd": false when the first date
     * is later, true when it is equal or earlier. Every exception, not just ParseException, is
     * caught and turned into false.
     */
    public static boolean compareTwoDates_2(String strFromDate, String strToDate) {
        boolean isValid = true;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(strFromDate);
            Date date2 = sdf.parse(strToDate);
            System.out.println("date1 : " + sdf.format(date1));
            System.out.println("date2 : " + sdf.format(date2));

            if (date1.compareTo(date2) > 0) {
                System.out.println("From Date is Greater than To Date - Date1 is after Date2");
                isValid = false;
            } else if (date1.compareTo(date2) < 0) {
                System.out.println("From Date is Less than To Date - Date1 is before Date2");
            } else if (date1.compareTo(date2) == 0) {
                System.out.println("From Date is equal to To Date");
            } else {
                isValid = false;
                System.out.println("How to get here?");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            isValid = false;
        }
        return isValid;
    }


    /*Date Conversion*/
    public static String getddMMMMyyyyWithoutTime_Dash(String textDate) {
        // Converts "yyyy-MM-dd" into "dd MMM yyyy", so a month field of 03 prints as Mar in an
        // English default locale. Null input skips parsing and returns an empty string.
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat outDF = new SimpleDateFormat("dd MMM yyyy");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * Same ordering rule as compareTwoDates_2, but on day-first "dd-MM-yyyy" strings. It returns
     * false when the first date is later or either string fails, and true when they are equal or
     * the first is earlier.
     */
    public static boolean compareTwoDates(String strFromDate, String strToDate) {
        boolean isValid = true;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = sdf.parse(strFromDate);
            Date date2 = sdf.parse(strToDate);
            System.out.println("From Date : " + sdf.format(date1));
            System.out.println("To Date : " + sdf.format(date2));

            if (date1.compareTo(date2) > 0) {
                System.out.println("FromDT is Greater than ToDT - Date1 is after Date2");
                isValid = false;
            } else if (date1.compareTo(date2) < 0) {
                System.out.println("FromDT is Less than ToDT - Date1 is before Date2");
            } else if (date1.compareTo(date2) == 0) {
                System.out.println("FromDT is equal to ToDT");
            } else {
                isValid = false;
                System.out.println("How to get here?");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            isValid = false;
        }
        return isValid;
    }

    /**
     * Calendar numbers days from 1 for SUNDAY to 7 for SATURDAY, so the result is 1 to 7. The
     * value 0 appears only when getting the calendar throws.
     */
    public static int getCurrentNoOfDayInWeek() {
        int noOfDayInWeek = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            noOfDayInWeek = calendar.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
            noOfDayInWeek = 0;
        }
        return noOfDayInWeek;
    }


    /**
     * weekdayNumber uses the same 1 to 7 Calendar numbering. For inputs 1 to 7, adding 7 to a
     * difference of zero or less keeps the result 1 to 7 days ahead. On a Wednesday (4), asking
     * for Monday (2) gives -2 + 7 = 5 days, and asking for Wednesday gives the following week. The
     * time of day is kept from now.
     */
    public static Calendar getNextDateOfWeek(int weekdayNumber) {
        Calendar calendar = Calendar.getInstance();
        try {
            int diff = weekdayNumber - calendar.get(Calendar.DAY_OF_WEEK);
            if (diff <= 0) {
                diff += 7;
            }
            calendar.add(Calendar.DAY_OF_MONTH, diff);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar;
    }


    /**
     * Expects a full day name followed by "(dd MMM, yyyy)" and returns only the day name in the
     * default locale. Text that does not match gives an empty string.
     */
    public static String getDayNameFromPickupDropSelection(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("EEEE (dd MMM, yyyy)");
                SimpleDateFormat outDF = new SimpleDateFormat("EEEE");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * Same input form as getDayNameFromPickupDropSelection, but returns the date part as
     * "yyyy-MM-dd".
     */
    public static String getyyyyMMddFromPickupDropSelection(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("EEEE (dd MMM, yyyy)");
                SimpleDateFormat outDF = new SimpleDateFormat("yyyy-MM-dd");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }

    //CDate Convert
    public static String getddMMMyyyyFromCDate(String textDate) {
        // The output uses kk, hours 1 to 24, so an input time of 00:15:00 prints as 24:15 while
        // 13:15:00 prints as 13:15.
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outDF = new SimpleDateFormat("dd MMM yyyy kk:mm");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * Converts "yyyy-MM-dd" to "dd MMM yyyy", the same conversion as
     * getddMMMMyyyyWithoutTime_Dash.
     */
    public static String getddMMMyyyyFromValidDate(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat outDF = new SimpleDateFormat("dd MMM yyyy");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * The output is numeric day-first "dd-MM-yyyy": the year moves to the end and no month name is
     * used.
     */
    public static String getddMMMyyyyFromDate(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat outDF = new SimpleDateFormat("dd-MM-yyyy");

                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * Drops the date and keeps a 12-hour clock: 13:05:00 becomes "1:05 PM" and 00:05:00 becomes
     * "12:05 AM", with the marker text from the default locale.
     */
    public static String getAMPMTimeFromCDate(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outDF = new SimpleDateFormat("h:mm a");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * The input carries only "HH:mm", so the parsed Date sits on the epoch day. Only the time part
     * is printed, so "18:30" gives "6:30 PM".
     */
    public static String getAMPMTime(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("HH:mm");
                SimpleDateFormat outDF = new SimpleDateFormat("h:mm a");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * Same 12-hour output, but it reads the "kk:mm:ss" form that getCurrentTime produces. Seconds
     * are dropped, so "18:45:10" gives "6:45 PM".
     */
    public static String getAMPMTime_2(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("kk:mm:ss");
                SimpleDateFormat outDF = new SimpleDateFormat("h:mm a");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    //CDate Convert
    public static String getddMMMyyyy(String textDate) {
        // Prints date and 12-hour time together as "dd MMM yyyy h:mm a", so an input hour of 21
        // prints as 9 with PM.
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outDF = new SimpleDateFormat("dd MMM yyyy h:mm a");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    //Public Method are used (inPattern and outPattern)
    public static String myDate(String textDate, String inPattern, String outPattern) {
        // Generic form of the converters above. An invalid or null pattern makes the
        // SimpleDateFormat constructor throw. The catch turns that into an empty string, just as
        // it does for unparsable text.
        String determinedDate = "";

        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat(inPattern);
                SimpleDateFormat outDF = new SimpleDateFormat(outPattern);
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return determinedDate;
    }


    /**
     * Converts slash-separated day-first "dd/MM/yyyy" to "yyyy-MM-dd". A dash-separated input
     * fails to parse and returns an empty string.
     */
    public static String getyyyyMMddWithoutTime(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat outDF = new SimpleDateFormat("yyyy-MM-dd");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * Converts day-first "dd-MM-yyyy" to "dd MMM yyyy". getddMMMMyyyyWithoutTime_FromAPI does the
     * same conversion.
     */
    public static String getddMMMMyyyyWithoutTime(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat outDF = new SimpleDateFormat("dd MMM yyyy");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    /**
     * The same pattern is used for input and output, so the value is normalised rather than
     * changed. Single-digit fields are padded, so "5-3-" becomes "05-03-", and lenient parsing
     * rolls day 32 into the next month.
     */
    public static String getddMMMMyyyy(String textDate) {
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat outDF = new SimpleDateFormat("dd-MM-yyyy");

                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    //Date Convert
    public static String getddMMMMyyyyWithoutTime_FromAPI(String textDate) {
        // Same conversion as getddMMMMyyyyWithoutTime: "dd-MM-yyyy" in, "dd MMM yyyy" out, and an
        // empty string on null or failure.
        String determinedDate = "";
        if (textDate != null) {
            try {
                SimpleDateFormat inDF = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat outDF = new SimpleDateFormat("dd MMM yyyy");
                Date date = inDF.parse(textDate);
                determinedDate = outDF.format(date);
                determinedDate.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return determinedDate;
    }


    // To compare two time: true when targetTime is before currentTime
    public static boolean checkTime(String targetTime, String currentTime) {
        // Both strings parse onto the same epoch day, so only times of day are compared and
        // nothing wraps past midnight: "23:00:00" against "01:00:00" gives false. Equal times also
        // give false because before is strict. Only ParseException is caught.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("kk:mm:ss");
        boolean dateInRange = false;

        try {
            Date targetDate = simpleDateFormat.parse(targetTime);
            Date date = simpleDateFormat.parse(currentTime);
            if (targetDate.before(date)) {
                dateInRange = true;
            }
        } catch (ParseException e) {
            dateInRange = false;
            e.printStackTrace();
        }
        return dateInRange;
    }


    /*************** Date Conversion - End ********************/

}
