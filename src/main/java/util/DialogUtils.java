/*
 * Builds the startup dialogs for a lost connection and for a new version. Both are non-cancelable,
 * so neither back nor a tap outside dismisses them, and the user leaves only through a button
 * whose listener the caller supplies.
 */
package util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import it.groupintown.android.R;

public class DialogUtils {

    /**
     * With a single button, the caller's onRetry is the only way past this dialog.
     */
    public static void showRetryDialog(Activity activity, DialogInterface.OnClickListener onRetry) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.connection_error)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, onRetry)
                .show();
    }

    /**
     * A forced update offers only the update; an optional one also lets the user go on.
     */
    public static void showUpdateDialog(Activity activity, boolean force, DialogInterface.OnClickListener onUpdate,
            DialogInterface.OnClickListener onExit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(force ? R.string.update_required : R.string.update_available)
                .setCancelable(false)
                .setPositiveButton(R.string.update, onUpdate);
        // onExit is attached only here, so a forced update never calls it.
        if (!force) {
            builder.setNegativeButton(R.string.not_now, onExit);
        }
        builder.show();
    }
}
