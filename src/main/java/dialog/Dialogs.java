/*
 * Static helpers that build and show an AlertDialog with a title and a message. The plain one
 * closes on OK; the other runs the caller's listener on its open button, while its close button
 * only dismisses, as a null listener does.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import it.groupintown.android.R;

public class Dialogs {

    public static void showMessage(Context context, String title, String text) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showMessageWithAction(Context context, String title, String text,
            DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.open, listener)
                .setNegativeButton(R.string.close, null)
                .show();
    }
}
