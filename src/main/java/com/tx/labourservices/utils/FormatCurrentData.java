/*
 * Produces short elapsed-time labels and formatted date text. getTimeRange measures from the
 * current moment back to a given time and getTimeDifference from a start to an end time; both
 * parse with the same pattern, reduce the gap to whole seconds and walk one ladder of thresholds
 * from the shared constants, where some bands give a count with a unit and others a fixed label.
 * getDateToString turns a seconds timestamp string into text in that pattern.
 */
package com.tx.labourservices.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatCurrentData {
    private static final int seconds_of_30minutes=30*60;
    private static final int seconds_of_1minute=60;
    private static final int seconds_of_1hour=60*60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_15days = seconds_of_1day * 15;
    private static final int seconds_of_30days = seconds_of_1day * 30;
    private static final int seconds_of_6months = seconds_of_30days * 6;
    /**
     * Thresholds are in seconds with months fixed at 30 days, so a year here is 360 days,
     * 31,104,000 s, which fits an int.
     */
    private static final int seconds_of_1year = seconds_of_30days * 12;

    /**
     * 获取消息时间差
     */
    public static String getTimeRange(String time) {
        String timeRange ="";
        // Parsing and formatting both use yyyy-MM-dd HH:mm:ss. Input in any other layout gives an
        // empty text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        String nowString=format.format(date);
        Date oneDate = null;
        Date twoDate = null;
        try {
            // Reparsing the formatted current time drops its milliseconds, so both dates are whole
            // seconds.
            oneDate=date=format.parse(nowString);
            twoDate=format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return timeRange;
        }
        long longoneDate=oneDate.getTime();
        long longtwoDate=twoDate.getTime();
        long cha=longoneDate-longtwoDate;//得到的是毫秒值
        // A future time makes this negative and lands in the first branch; gaps beyond about 68
        // years exceed int range.
        int result=(int)(cha/1000);


        if ( result< seconds_of_1minute)
        {
            timeRange = "刚刚";
        }
        else if ( result< seconds_of_30minutes)
        {
            // Example: 600 s gives 600/60 = 10, so the label is 10 with the minute unit.
            int minute =  result/ seconds_of_1minute;
            timeRange = minute + "分钟";
        }
        else if ( result< seconds_of_1hour)
        {
            timeRange = "半小时";
        }
        else if ( result< seconds_of_1day)
        {
            // Example: 5400 s passes the 1800 and 3600 checks, then 5400/3600 = 1 hour.
            int hour = result/ seconds_of_1hour;
            timeRange = hour + "小时";
        }

        else if ( result<seconds_of_15days){
            int day = result/ seconds_of_1day;
            timeRange = day + "天";
        }

        else if ( result<seconds_of_30days)
        {
            timeRange = "半个月";
        }

        else if ( result<seconds_of_6months) {
            // This band covers 30 to 179 days, so the count is 1 to 5.
            int month = result/ seconds_of_30days;
            timeRange = month + "月";
        }

        else if ( result<seconds_of_1year)
        {
            timeRange = "半年";
        }

        else if ( result>=seconds_of_1year)
        {
            // Example: 400 days = 34,560,000 s; divided by 31,104,000 gives 1.
            int year = result/ seconds_of_1year;
            timeRange = year + "年";
        }

        return timeRange;
    }

    /**
     * 时间差
     */
    public static String getTimeDifference(String stime,String etime) {
        String timeRange ="";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        Date oneDate = null;
        Date twoDate = null;
        try {
            // The gap runs from stime to etime; an etime before stime gives a negative result and
            // the first label.
            date = format.parse(etime);
            oneDate=date;
            twoDate=format.parse(stime);
        } catch (ParseException e) {
            e.printStackTrace();
            return timeRange;
        }
        long longoneDate=oneDate.getTime();
        long longtwoDate=twoDate.getTime();
        long cha=longoneDate-longtwoDate;//得到的是毫秒值
        int result=(int)(cha/1000);


        if ( result< seconds_of_1minute)
        {
            timeRange = "刚刚";
        }
        else if ( result< seconds_of_30minutes)
        {
            int minute =  result/ seconds_of_1minute;
            timeRange = minute + "分钟";
        }
        else if ( result< seconds_of_1hour)
        {
            timeRange = "半小时";
        }
        else if ( result< seconds_of_1day)
        {
            int hour = result/ seconds_of_1hour;
            timeRange = hour + "小时";
        }

        else if ( result<seconds_of_15days){
            int day = result/ seconds_of_1day;
            timeRange = day + "天";
        }

        else if ( result<seconds_of_30days)
        {
            timeRange = "半个月";
        }

        else if ( result<seconds_of_6months) {
            int month = result/ seconds_of_30days;
            timeRange = month + "月";
        }

        else if ( result<seconds_of_1year)
        {
            timeRange = "半年";
        }

        else if ( result>=seconds_of_1year)
        {
            int year = result/ seconds_of_1year;
            timeRange = year + "年";
        }

        return timeRange;
    }

    /**
     * 将时间戳转为时间字符串
     * 格式为yyyy-MM-dd HH:mm:ss
     */
    public static String getDateToString(String t) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Input is whole seconds; a non-numeric string or one past int range throws
        // NumberFormatException, which is not caught here.
        int timestamp =Integer.parseInt(t);
        // The 1000L makes the product long, so the conversion to milliseconds cannot overflow int.
        return format.format(new Date(timestamp*1000L));
    }
}
