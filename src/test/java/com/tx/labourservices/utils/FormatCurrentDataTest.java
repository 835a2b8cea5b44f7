/*
 * Checks how FormatCurrentData turns a span of time into Chinese duration text, either up to now
 * or between two given times, and how it formats a seconds timestamp.
 */
package com.tx.labourservices.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 工龄和晋升历时所依据的时间段规则 (月按 30 天, 年按 360 天).
 */
public class FormatCurrentDataTest {

    /**
     * Local time the given number of seconds before now, as yyyy-MM-dd HH:mm:ss. A negative value
     * gives a future time.
     */
    private static String ago(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000));
    }

    @Test
    public void timeRangeBuckets() {
        long day = 24 * 3600;
        assertEquals("刚刚", FormatCurrentData.getTimeRange(ago(30)));
        // A time one hour in the future also counts as 刚刚.
        assertEquals("刚刚", FormatCurrentData.getTimeRange(ago(-3600)));
        // 29 minutes 50 seconds gives 29分钟, so partial units are dropped, not rounded.
        assertEquals("29分钟", FormatCurrentData.getTimeRange(ago(29 * 60 + 50)));
        assertEquals("半小时", FormatCurrentData.getTimeRange(ago(45 * 60)));
        assertEquals("23小时", FormatCurrentData.getTimeRange(ago(23 * 3600 + 10)));
        // 14 days 23 hours gives 14天.
        assertEquals("14天", FormatCurrentData.getTimeRange(ago(14 * day + 23 * 3600)));
        assertEquals("半个月", FormatCurrentData.getTimeRange(ago(20 * day)));
        assertEquals("3月", FormatCurrentData.getTimeRange(ago(100 * day)));
        // 359 days is still under the 360-day year, so 半年.
        assertEquals("半年", FormatCurrentData.getTimeRange(ago(359 * day)));
        assertEquals("1年", FormatCurrentData.getTimeRange(ago(400 * day)));
        // 其他格式的时间: 空文字
        assertEquals("", FormatCurrentData.getTimeRange("2025-03-01"));
    }

    @Test
    public void timeDifferenceBetweenTwoTimes() {
        assertEquals("1年", FormatCurrentData.getTimeDifference("2024-01-01 09:00:00", "2025-01-01 09:00:00"));
        // 5 days 1 hour gives 5天.
        assertEquals("5天", FormatCurrentData.getTimeDifference("2025-03-01 09:00:00", "2025-03-06 10:00:00"));
        assertEquals("刚刚", FormatCurrentData.getTimeDifference("2025-03-01 09:00:00", "2025-03-01 09:00:59"));
        // A time without hh:mm:ss gives empty text.
        assertEquals("", FormatCurrentData.getTimeDifference("2025-03-01", "2025-03-01 09:00:59"));
    }

    @Test
    public void secondsTimestampToDate() {
        TimeZone zone = TimeZone.getDefault();
        // In UTC, 1000000000 seconds is 2001-09-09 01:46:40. The old zone is restored in finally
        // so later tests keep it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("2001-09-09 01:46:40", FormatCurrentData.getDateToString("1000000000"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
