/*
 * Shows short or long toasts, optionally pinned to the bottom centre. The Boolean overloads go
 * through show, while the two-argument ones keep the platform's default placement.
 */
package com.alratec.scavenger.constant;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Throws even when reached through reflection, so no instance can exist.
     */
    private ToastUtils() {

        //U can't make me instantiate myself
        throw new Error("U will not able to instantiate it");

    }


    /**
     * A null bottom throws NullPointerException when it is unboxed for show.
     */
    public static void showToastShort(Context context, String msg, Boolean bottom) {

        show(context, msg, Toast.LENGTH_SHORT, bottom);

    }

    public static void showToastShort(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String msg, Boolean bottom) {

        show(context, msg, Toast.LENGTH_LONG, bottom);

    }

    public static void showToastLong(Context mcontext, String message) {
        Toast.makeText(mcontext, message, Toast.LENGTH_LONG).show();
    }

    private static void show(Context context, String msg, int duration, boolean bottom) {
        Toast toast = Toast.makeText(context, msg, duration);
        if (bottom) {
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        toast.show();
    }


}
