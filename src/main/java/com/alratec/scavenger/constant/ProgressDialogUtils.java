package com.alratec.scavenger.constant;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One dialog at a time: show replaces the one shown, and dismiss with none shown does nothing.
 */
public class ProgressDialogUtils {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, AppConstant.PLEASE_WAIT);
    }

    public static void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its activity
            }
        }
        dialog = null;
    }
}
