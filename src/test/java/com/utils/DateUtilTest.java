/*
 * Pins DateUtil's date helpers against java.time: the expected strings are built with format from
 * the same LocalDate values, so they follow today's date. The first test covers the current and
 * six-months-ago strings, then the true and false edge of each comparison. The second runs a table
 * of {actual, expected} pairs through one assert loop. It then checks that the next date for
 * today's weekday falls a full week ahead, not today.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

/** The date helpers callers use, in the formats the app sends and shows (Robolectric's locale, en-US). */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /**
     * ofPattern uses the default locale, so MMM gives "Mar" here, matching what DateUtil produces
     * under the same locale.
     */
    static String format(LocalDate date, String pattern) {
        return date.format(DateTimeFormatter.ofPattern(pattern));
    }

    @Test
    public void todayAndSixMonthsAgoAndTheComparisonsOfTheirFormats() {
        // Both dates come from one now() call, so the six-month value uses java.time's month
        // arithmetic, which clamps the day (31 Aug minus 6 months gives 29 Feb in 2024).
        LocalDate today = LocalDate.now(), before = today.minusMonths(6);
        assertEquals(format(today, "dd MMM yyyy"), DateUtil.getCurrentDate());
        assertEquals(format(today, "yyyy-MM-dd"), DateUtil.getCurrentDate_1());
        assertEquals(format(today, "yyyy-MM-dd"), DateUtil.getCurrentDate_2());
        assertEquals(format(before, "dd MMM yyyy"), DateUtil.getDate_Befor6Month());
        assertEquals(format(before, "yyyy-MM-dd"), DateUtil.getDate_Befor6Month_2());

        // Unpadded "2024-3-5" and padded "2024-03-05" name the same day, and equal dates count as
        // valid. One day later fails, and an empty from-date is rejected rather than throwing.
        assertTrue(DateUtil.isFromDateValidThanToDate("2024-3-5", "2024-03-05"));
        assertFalse(DateUtil.isFromDateValidThanToDate("2024-3-6", "2024-03-05"));
        assertFalse(DateUtil.isFromDateValidThanToDate("", "2024-03-05"));
        // compareTwoDates_2 takes year-first dates and is true when the first is earlier: 28 Feb
        // is before 1 Mar.
        assertTrue(DateUtil.compareTwoDates_2("2024-2-28", "2024-3-1"));
        assertFalse(DateUtil.compareTwoDates_2("2024-3-2", "2024-3-1"));
        // compareTwoDates takes day-first dates, padded or not. Here 2 Mar after 1 Mar gives
        // false.
        assertTrue(DateUtil.compareTwoDates("28-02-2024", "1-3-2024"));
        assertFalse(DateUtil.compareTwoDates("02-03-2024", "01-03-2024"));
        // The check is strictly later than today: tomorrow passes, and today's own string fails.
        assertTrue(DateUtil.isSelectedDateValidThanCurrentDate(format(today.plusDays(1), "dd MMM yyyy")));
        assertFalse(DateUtil.isSelectedDateValidThanCurrentDate(DateUtil.getCurrentDate()));
        // The same strictness holds for times: 09:15 before 13:40 is true, and equal times are
        // false.
        assertTrue(DateUtil.checkTime("09:15:00", "13:40:00"));
        assertFalse(DateUtil.checkTime("13:40:00", "13:40:00"));
    }

    @Test
    public void conversionsDurationsAndWeekdays() {
        // Each row is {actual, expected}. All calls run while the array is built, so an exception
        // in any call fails the test before any comparison is made.
        String[][] cases = {
                {DateUtil.getddMMMyyyyFromDate("2024-3-5"), "05-03-2024"},
                {DateUtil.getddMMMMyyyyWithoutTime("5-3-2024"), "05 Mar 2024"},
                {DateUtil.getddMMMMyyyyWithoutTime("5/3/2024"), ""},
                {DateUtil.getddMMMMyyyyWithoutTime_FromAPI("05-03-2024"), "05 Mar 2024"},
                {DateUtil.getddMMMyyyyFromValidDate("2024-03-05"), "05 Mar 2024"},
                {DateUtil.getddMMMMyyyy("5-3-2024"), "05-03-2024"},
                {DateUtil.getyyyyMMddWithoutTime("05/03/2024"), "2024-03-05"},
                {DateUtil.getUserJoinedDate("2024-03-05 14:30:00"), "Mar 2024"},
                {DateUtil.getddMMMyyyy("2024-03-05 14:30:00"), "05 Mar 2024 2:30 PM"},
                {DateUtil.getAMPMTime("13:05"), "1:05 PM"},
                {DateUtil.getAMPMTime_2("09:05:00"), "9:05 AM"},
                {DateUtil.getyyyyMMddFromPickupDropSelection("Tuesday (05 Mar, 2024)"), "2024-03-05"},
                {DateUtil.myDate("05.03.2024", "dd.MM.yyyy", "yyyy/MM/dd"), "2024/03/05"},
                {DateUtil.convertSecondsToTime(57), "00:57"},
                {DateUtil.convertSecondsToTime(3740), "01:02:20"},
                {DateUtil.convertSecondsToTime(400000), "99:59:59"},
                {DateUtil.convertSecondsToFormat(1709640000L, "MMM yyyy"), "Mar 2024"},
        };
        for (String[] c : cases) {
            assertEquals(c[1], c[0]);
        }
        // Passing today's own weekday must give the same weekday a week on, not today. The
        // comparison goes through year, month and day because Calendar months start at 0, hence
        // the +1.
        Calendar next = DateUtil.getNextDateOfWeek(DateUtil.getCurrentNoOfDayInWeek());
        assertEquals(LocalDate.now().plusDays(7), LocalDate.of(next.get(Calendar.YEAR),
                next.get(Calendar.MONTH) + 1, next.get(Calendar.DAY_OF_MONTH)));
    }
}
