/*
 * Server side paired with RemoteProxy: attachInterface registers this binder under the descriptor
 * so queryLocalInterface can find it in the same process, and onTransact checks the interface
 * token before passing calls to onTransactInternal, which subclasses override per code.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean result = false;

        // Codes up to LAST_CALL_TRANSACTION are user calls and must carry the descriptor; higher
        // codes go to Binder's system handling first.
        if (code <= IBinder.LAST_CALL_TRANSACTION)
            data.enforceInterface(getInterfaceDescriptor());
        else
            result = super.onTransact(code, data, reply, flags);

        // User codes, and system codes Binder did not handle, reach onTransactInternal; its
        // default false reports the code as unknown.
        return result ? true : onTransactInternal(code, data, reply, flags);
    }

    protected boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static ServiceInterface stubHolder;
}
