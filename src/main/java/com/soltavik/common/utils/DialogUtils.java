/*
 * Shows a dialog only while its activity is not finishing; otherwise the dialog is left unshown,
 * not dismissed.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.app.Dialog;

public class DialogUtils {
    /**
     * Shows the dialog unless the activity is finishing, when it could no longer be shown.
     */
    public static void showDialog(Activity activity, Dialog dialog) {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
