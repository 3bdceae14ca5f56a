package com.alratec.scavenger.util;

import com.alratec.scavenger.constant.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Server times are yyyy-MM-dd'T'HH:mm:ss in UTC (anything after the seconds is ignored).
 */
public class DateParserUtils {

    private static Date parse(String serverDate) {
        if (serverDate == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(CommonUtils.DATE_FORMAT_TSSSZ, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(serverDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The instant of a server time. A missing or unreadable time gives the current time, so a
     * deadline without a date counts as already passed.
     */
    public static Date formatServerDateToDeviceCurrentTime(String serverDate) {
        Date date = parse(serverDate);
        return date != null ? date : new Date();
    }

    /**
     * A server time as device-local text, for example "Mon, 3 Feb 2025 at 14:05"; unreadable text
     * is returned as given.
     */
    public static String formatServerDateTimeToDeviceCurrentTime(String serverDateTime) {
        Date date = parse(serverDateTime);
        return date != null ? CommonUtils.formatDate(date, CommonUtils.DATE_FORMAT_EDMY) : serverDateTime;
    }
}
