/*
 * Client side of a Binder interface: subclasses obtain a request from createRequestParcel, which
 * writes the descriptor token first, add their arguments, then pass it to transact with a call
 * code.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking call that waits for the reply.
            remote.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply; the
            // finally recycles both parcels, so callers must not use data after transact.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
