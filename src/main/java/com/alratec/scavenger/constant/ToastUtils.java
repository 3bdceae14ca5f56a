package com.alratec.scavenger.constant;

import android.content.Context;

public class ToastUtils {

    /**
     * Throwing stops instantiation even through reflection; only the static methods are meant to
     * be used.
     */
    private ToastUtils() {

        //U can't make me instantiate myself
        throw new Error("U will not able to instantiate it");

    }


    /**
     * bottom must not be null, because it is unboxed here.
     */
    public static void showToastShort(Context context, String msg, Boolean bottom) {

        bottom.booleanValue();

    }

    public static void showToastShort(Context mContext, String message) {
    }

    public static void showToastLong(Context context, String msg, Boolean bottom) {

        bottom.booleanValue();

    }

    public static void showToastLong(Context mcontext, String message) {
    }


}
