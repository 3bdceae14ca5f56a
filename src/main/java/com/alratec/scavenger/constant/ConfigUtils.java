/*
 * Stores two tracking settings, minimum distance and time interval, in a private preferences file.
 * The getters fall back to MIN_DISTANCE and TIME_INTERVAL when a key was never written. Writers
 * use apply, so saving to disk is asynchronous, and registered listeners hear changes to this file
 * only.
 */
package com.alratec.scavenger.constant;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtils {


	private static final String PACKAGE_NAME = "com.alratec.scavanger.constant.configutils";

	private static final String TAG = ConfigUtils.class.getSimpleName();
	public static final String KEY_MIN_DISTANCE = PACKAGE_NAME + ".min_distance";

	public static final String KEY_TIME_INTERVAL = PACKAGE_NAME + ".time_interval";

	// 10 seconds
	public static final long TIME_INTERVAL = 10 * 1000;
	/**
	 * getMinDistance returns this until minDistance has written a value.
	 */
	public static final float MIN_DISTANCE = 5;

	private static final String NAME = PACKAGE_NAME + ".configs";


	private static SharedPreferences pref(Context context) {

		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);

	}


	public static float getMinDistance(Context context)  {

		return pref(context).getFloat(KEY_MIN_DISTANCE, MIN_DISTANCE);

	}


	public static void minDistance(Context context, float distance) {

		pref(context).edit().putFloat(KEY_MIN_DISTANCE, distance).apply();

	}


	public static long getTimeInterval(Context context) {

		return pref(context).getLong(KEY_TIME_INTERVAL, TIME_INTERVAL );

	}


	/**
	 * Takes seconds but stores milliseconds, matching what getTimeInterval returns: 15 becomes
	 * 15000.
	 */
	public static void timeInterval(Context context, long seconds) {

		pref(context).edit().putLong(KEY_TIME_INTERVAL, seconds * 1000).apply();

	}


	/**
	 * A null listener is ignored rather than passed on.
	 */
	public static void registerPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener mListener) {

		if (mListener != null) {

			pref(context).registerOnSharedPreferenceChangeListener(mListener);

		}

	}


	public static void unregisterPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener mListener) {

		if (mListener != null) {

			pref(context).unregisterOnSharedPreferenceChangeListener(mListener);

		}

	}


}
