/*
 * Starts saving in the background with the editor's current saveMode.
 */
package com.collage.pip;

import android.content.DialogInterface;

import com.minebex.piplib.PipActivity;

/** "Yes" in the leave dialog: saves, as the save button does. */
public class SaveDialogYesListener implements DialogInterface.OnClickListener {
    public final PipActivity activity;

    public SaveDialogYesListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new task instance on every click, since an AsyncTask can execute only once.
        activity.new SaveImageTask().execute(activity.saveMode);
    }
}
