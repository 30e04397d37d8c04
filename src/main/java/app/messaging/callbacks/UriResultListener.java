/*
 * Adapts a local result holding one Uri to a remote callback that takes a list, by wrapping the
 * Uri in an immutable single-element list. Failures become a prefixed text message, and errors
 * from the remote call are logged, not rethrown.
 */
package app.messaging.callbacks;

import android.net.Uri;
import android.os.RemoteException;

import app.remote.RemoteResultCallback;
import app.remote.ResultListener;
import app.util.ErrorLog;

import java.util.Collections;

import javax.annotation.Nonnull;

/** Forwards a single Uri result as a one-element list, or an internal error message, to a remote callback. */
public final class UriResultListener implements ResultListener {
    public final RemoteResultCallback callback;

    public UriResultListener(RemoteResultCallback remoteCallback) {
        this.callback = remoteCallback;
    }

    @Override
    public final void onSuccess(@Nonnull Object result) {
        Uri uri = (Uri) result;
        try {
            this.callback.onSuccess(Collections.singletonList(uri));
        } catch (RemoteException ex) {
            ErrorLog.logError("", ex);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        try {
            // String.valueOf turns a null message into the text null, so an exception without a
            // message is reported as Internal error: null.
            String message = String.valueOf(e.getMessage());
            this.callback.onFailure(message.length() != 0 ? "Internal error: ".concat(message) : "Internal error: ");
        } catch (RemoteException ex) {
            ErrorLog.logError("", ex);
        }
    }
}
