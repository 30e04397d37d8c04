/*
 * Adapts a local success-or-failure result to a remote callback. A successful result is cast to
 * ArrayList and passed on, and a failure becomes a prefixed text message. Errors from the remote
 * call are logged, not rethrown.
 */
package app.messaging.callbacks;

import android.os.RemoteException;

import app.remote.RemoteResultCallback;
import app.remote.ResultListener;
import app.util.ErrorLog;

import java.util.ArrayList;

import javax.annotation.Nonnull;

/** Forwards a list result, or an internal error message, to a remote callback. */
public final class ListResultListener implements ResultListener {
    public final RemoteResultCallback callback;

    public ListResultListener(RemoteResultCallback remoteCallback) {
        this.callback = remoteCallback;
    }

    @Override
    public final void onSuccess(@Nonnull Object result) {
        // The result must be an ArrayList; any other type makes this cast throw ClassCastException
        // to the caller, since the cast sits outside the try block.
        ArrayList list = (ArrayList) result;
        try {
            this.callback.onSuccess(list);
        } catch (RemoteException ex) {
            ErrorLog.logError("", ex);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        try {
            String message = String.valueOf(e.getMessage());
            this.callback.onFailure(message.length() != 0 ? "Internal error: ".concat(message) : "Internal error: ");
        } catch (RemoteException ex) {
            ErrorLog.logError("", ex);
        }
    }
}
