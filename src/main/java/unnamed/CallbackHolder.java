package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A callback binder: RemoteProxy.transact brings no reply data back, so the service answers a call
 * by sending its result (a Bundle and a map of values) to this binder, and the client waits for it.
 */
final class CallbackHolder extends RemoteStub {

    private static final String DESCRIPTOR = "unnamed.CallbackHolder";
    private static final int ANSWER = 1;

    /**
     * Count 1: the first answer releases the waiter. A later answer overwrites result and values,
     * but the latch stays open.
     */
    private final CountDownLatch answered = new CountDownLatch(1);
    private Bundle result;
    private HashMap values;

    CallbackHolder() {
        super(DESCRIPTOR);
    }

    @Override
    protected boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, meaning unhandled.
        if (code != ANSWER) {
            return false;
        }
        // Read order must match AnswerProxy.answer: the Bundle first, then the map.
        result = ParcelUtils.readParcelable(data, Bundle.CREATOR);
        values = ParcelUtils.readHashMap(data);
        reply.writeNoException();
        answered.countDown();
        return true;
    }

    /**
     * Waits up to five seconds for the service's answer.
     */
    Bundle awaitResult() throws RemoteException {
        try {
            // On timeout no result is returned, even if an answer arrives afterwards.
            if (answered.await(5, TimeUnit.SECONDS)) {
                return result;
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag, then falls through to the RemoteException.
            Thread.currentThread().interrupt();
        }
        throw new RemoteException("The service did not answer");
    }

    /**
     * Null until an answer has arrived.
     */
    HashMap values() {
        return values;
    }

    /**
     * The service's side: sends a result to the callback binder it was handed.
     */
    static void answer(IBinder callback, Bundle result, Map values) throws RemoteException {
        // A null callback drops the answer, so a waiting client times out after five seconds.
        if (callback != null) {
            new AnswerProxy(callback).answer(result, values);
        }
    }

    private static final class AnswerProxy extends RemoteProxy {
        AnswerProxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        void answer(Bundle result, Map values) throws RemoteException {
            Parcel data = createRequestParcel();
            ParcelUtils.writeParcelable(data, result);
            data.writeMap(values);
            transact(ANSWER, data);
        }
    }
}
