/*
 * Tests two listeners that forward a result to a RemoteResultCallback. ListResultListener passes a
 * list through unchanged, and UriResultListener wraps a single Uri in a one-element list. Both
 * turn a failure into "Internal error: " followed by the exception's message. A RemoteException
 * thrown by the callback must be logged under ErrorLog.TAG instead of escaping, and a result of
 * the wrong type must fail with ClassCastException before anything reaches the callback.
 * RecordingCallback keeps every value handed to it, in order.
 */
package app.messaging.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.RemoteException;

import app.remote.RemoteResultCallback;
import app.remote.ResultListener;
import app.util.ErrorLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies working Uri and Log classes, which the plain android.jar stubs lack, and
 * ShadowLog captures the log calls for the logging test.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultListenerTest {
    /** Records what reaches the remote side; throws when told to. */
    static class RecordingCallback implements RemoteResultCallback {
        final List<Object> received = new ArrayList<>();
        /**
         * When set, each call records its value first and then throws, so a test can see that the
         * value arrived and that the exception followed.
         */
        boolean fail;

        @Override
        public void onSuccess(List result) throws RemoteException {
            received.add(result);
            if (fail) throw new RemoteException("gone");
        }

        @Override
        public void onFailure(String message) throws RemoteException {
            received.add(message);
            if (fail) throw new RemoteException("gone");
        }
    }

    @Test
    public void listArrivesAsItIs() {
        RecordingCallback callback = new RecordingCallback();
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        new ListResultListener(callback).onSuccess(list);
        // Arrays.asList(list) is a list holding that one list: exactly one onSuccess call, with
        // content equal to the list given.
        assertEquals(Arrays.asList(list), callback.received);
    }

    @Test
    public void uriArrivesAsOneElementList() {
        RecordingCallback callback = new RecordingCallback();
        Uri uri = Uri.parse("content://media/1");
        new UriResultListener(callback).onSuccess(uri);
        // Two levels: a single call whose argument is a list holding only the Uri.
        assertEquals(Arrays.asList(Arrays.asList(uri)), callback.received);
    }

    @Test
    public void failuresArriveAsInternalErrors() {
        for (ResultListener listener : new ResultListener[] {
                new ListResultListener(new RecordingCallback()), new UriResultListener(new RecordingCallback())}) {
            // Each listener's callback field is read back so the messages can be checked for that
            // listener alone.
            RecordingCallback callback = (RecordingCallback) (listener instanceof ListResultListener
                    ? ((ListResultListener) listener).callback : ((UriResultListener) listener).callback);
            listener.onFailure(new IllegalStateException("boom"));
            listener.onFailure(new IllegalStateException(""));
            listener.onFailure(new IllegalStateException());
            // The expected strings show the message is appended as it is: an empty message stays
            // empty, and a missing one appears as the word null.
            assertEquals(Arrays.asList("Internal error: boom", "Internal error: ", "Internal error: null"),
                    callback.received);
        }
    }

    @Test
    public void remoteExceptionIsLoggedNotThrown() {
        RecordingCallback callback = new RecordingCallback();
        callback.fail = true;
        new ListResultListener(callback).onSuccess(new ArrayList<>());
        new UriResultListener(callback).onFailure(new Exception("x"));
        // Counts the entries under ErrorLog.TAG that carry a RemoteException, one from each
        // listener. Neither call may throw, because the test has no try around them.
        long logged = ShadowLog.getLogsForTag(ErrorLog.TAG).stream()
                .filter(item -> item.throwable instanceof RemoteException).count();
        assertEquals(2, logged);
    }

    @Test
    public void wrongResultTypeThrows() {
        RecordingCallback callback = new RecordingCallback();
        try {
            new ListResultListener(callback).onSuccess("not a list");
            // Reaching this line means the listener accepted a result of the wrong type.
            throw new AssertionError("no ClassCastException");
        } catch (ClassCastException expected) {
        }
        try {
            // The reverse case: a list given to the Uri listener must also be refused.
            new UriResultListener(callback).onSuccess(new ArrayList<>());
            throw new AssertionError("no ClassCastException");
        } catch (ClassCastException expected) {
        }
        // Both bad results must fail before anything is recorded.
        assertTrue(callback.received.isEmpty());
    }
}
