/*
 * Writes the message and the stack trace at error level under the fixed ErrorLog tag through
 * android.util.Log.
 */
package app.util;

import android.util.Log;

/** Logs errors that are handled without being thrown on. */
public final class ErrorLog {
    public static final String TAG = "ErrorLog";

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
