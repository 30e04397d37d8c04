/*
 * Finishes the editor activity straight away, discarding unsaved edits without any further prompt.
 */
package com.collage.pip;

import android.content.DialogInterface;

import com.minebex.piplib.PipActivity;

/** "No" in the leave dialog: leaves the editor unsaved. */
public class SaveDialogNoListener implements DialogInterface.OnClickListener {
    public final PipActivity activity;

    public SaveDialogNoListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
