/*
 * Static helpers for network checks, permission checks, date parsing and formatting, and pixel
 * conversion. The date helpers build a fresh SimpleDateFormat in the default locale on every call,
 * so no formatter is shared between threads. readableDate chains a parse with DATE_FORMAT_TSSSZ
 * into formatDate with DATE_FORMAT_EDMY, and it returns null on null or unparseable input.
 */
package com.alratec.scavenger.constant;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    public static final String DATE_FORMAT_EDMY = "EEE, d MMM yyyy 'at' HH:mm";
    public static final String DATE_FORMAT_TZ = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_FORMAT_TSZ = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String DATE_FORMAT_TSSSZ = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Scans every network the ConnectivityManager reports and returns true as soon as one is
     * CONNECTED; a missing service or an empty network list yields false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Returns null instead of throwing when the text does not match pattern, so callers must check
     * the result.
     */
    public static Date fromDateString(String dateString, String pattern) {

        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        Date mDate = null;

        try {

            mDate = formatter.parse(dateString);

        } catch (ParseException e) {

            return null;

        }


        return mDate;

    }


    public static String readableDate(String dateString) {

        if (dateString == null) return null;

        SimpleDateFormat toATOM = new SimpleDateFormat(DATE_FORMAT_TSSSZ, Locale.getDefault());
        Date mDate;

        try {

            mDate = toATOM.parse(dateString);

        } catch (ParseException e) {

            // The parse failure is printed and turned into null rather than thrown to the caller.
            e.printStackTrace();
            return null;

        }

        if (mDate == null) return null;

        return formatDate(mDate, DATE_FORMAT_EDMY);

    }


    /**
     * Returns true only when every listed permission is granted, stopping at the first denial; an
     * empty list returns false rather than true.
     */
    public static boolean havePermissions(Context context, String... permissions) {

        if (permissions.length == 0) {

            return false;

        }

        boolean flag = false;

        for (String permission : permissions) {

            flag = (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);

            if (flag == false) {

                break;

            }

        }

        return flag;
    }


    public static String formatDate(Date mDate, String pattern) {

        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());

        return formatter.format(mDate);

    }


    /**
     * Divides by the screen density and rounds to whole dips. For example, 300 px at density 2.0
     * gives 150.
     */
    public static float px2dip(Context mContext, float pxValue) {

        final float scale = mContext.getResources().getDisplayMetrics().density;

        return (int) (pxValue / scale + 0.5f);

    }

    public static String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        // No locale is given, so the default locale applies; the output has a space, not a T,
        // between the date and the time.
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return mdformat.format(calendar.getTime());
    }
}
