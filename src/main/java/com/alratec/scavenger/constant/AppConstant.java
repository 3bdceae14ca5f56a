/*
 * Holds shared string keys, labels and a few tunable values as static fields, grouped loosely by
 * feature: routing, online status, payouts, login, tokens, bank transfers, orders and chat. No
 * logic runs here; other classes read these values as keys or display text.
 */
package com.alratec.scavenger.constant;

public class AppConstant {

    public static final String SCAV_ENABLE_ROUTE = "scav-enable-route";
    public static final String SCAV_REFRESH_LOCATION = "refresh-location";

    public static final String NOTIFICATION = "notification";

    /**
     * ONLINE and IS_ONLINE differ only in case, so case-sensitive string comparisons treat them as
     * distinct.
     */
    public static final String ONLINE = "Online";
    public static final String OFFLINE = "Offline";
    public static final String IS_ONLINE = "online";
    public static final String DEFAULT_JOB = "private_employee";

    /**
     * This is not final, so any class may reassign the polyline width at runtime, and later
     * readers see the new value.
     */
    public static float ROUTE_POLYLINE_THICKNESS = 28;

    public static final String MINIMUM_SCAVENGER_PAYOUT = "minimum-payout-scavenger";
    public static final String MINIMUM_SCAVENGER_OFFLINE_PAYOUT = "minimum-offline-payout-scavenger";

    /**
     * Like SIGNUP, LOGIN, IS_LOGGEDIN, PICKUP_TIME and FROM, this is not final and can be changed
     * at runtime.
     */
    public static String PLEASE_WAIT = "Please Wait...";
    public static String SIGNUP = "SIGNUP";
    public static String LOGIN = "LOGIN";


    public static String IS_LOGGEDIN = "ISLOGGEDIN";
    public static String PICKUP_TIME = "pickup-time";
    public static String FROM = "FROM";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String ACCESS_TOKEN = "access_token";

    public static final String BANK_TRANSFER = "Bank Transfer";
    public static final String DTBM_TRANSFER = "dtbm transfer";
    public static final String DOMESTIC_TRANSFER = "DOMESTIC_SPECIAL_TRANSFER";

    public static final String BANK_ID = "bank_id";

    public static final String INVALID_ACCOUNT_NUMBER = "INVALID_ACCOUNT_NUMBER";

    /**
     * It holds the same text as BANK_ID, so both names address one key.
     */
    public static final String BANK_ID2 = "bank_id";
    public static final String UUID = "uuid";
    public static final String TOTAL = "total";
    public static final String ORDER = "order";
    public static final String ORDER_ID = "order_id";
    public static final String RECEIVER_ID = "receiver_id";
    public static final String SENDER_ID = "sender_id";
    public static final String CHAT_COUNT = "CHAT_COUNT";
    public static final String CHAT = "chat";

    public static final String CANCEL_ORDER = "cancel order";

}
