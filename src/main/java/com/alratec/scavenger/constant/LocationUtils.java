/*
 * Persists a single on/off flag for location updates in the app's default shared preferences; it
 * reads as false until requestUpdates writes it. Listeners registered here watch the whole default
 * file, so they also fire for keys unrelated to this flag.
 */
package com.alratec.scavenger.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LocationUtils  {

	private static final String PACKAGE_NAME = "com.alratec.scavanger.constant.locationutils";
	private static String KEY_LOCATION_UPDATES = PACKAGE_NAME + ".request_location_updates";

	private static final boolean REQUEST_UPDATES = false;

	private static final String TAG = ConfigUtils.class.getSimpleName();

	private static SharedPreferences pref(Context context) {

		return PreferenceManager.getDefaultSharedPreferences(context);

	}


	public static boolean isRequestUpdates(Context context) {

		return pref(context).getBoolean(KEY_LOCATION_UPDATES, REQUEST_UPDATES);
	}



	public static void requestUpdates(Context context, boolean request) {

		// This writes to the same default file that pref reads, so isRequestUpdates sees the new
		// value once apply has updated memory.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_LOCATION_UPDATES, request).apply();

	}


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
