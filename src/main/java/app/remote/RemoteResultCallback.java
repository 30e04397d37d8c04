/*
 * Callback interface whose two methods may throw RemoteException, reporting either a raw List
 * result or a failure message.
 */
package app.remote;

import android.os.RemoteException;

import java.util.List;

/** The remote side's callback; the caller hands it in. */
public interface RemoteResultCallback {
    void onSuccess(List result) throws RemoteException;

    void onFailure(String message) throws RemoteException;
}
