/*
 * Button listener whose only action is cancelling the dialog; the editor reference is never used.
 */
package com.collage.pip;

import android.content.DialogInterface;

import com.minebex.piplib.PipActivity;

/** "Cancel" in the leave dialog: the dialog closes, the editor stays. */
public class SaveDialogCancelListener implements DialogInterface.OnClickListener {
    public final PipActivity activity;

    public SaveDialogCancelListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also runs any cancel listener set on the dialog, which dismiss() would not.
        dialog.cancel();
    }
}
