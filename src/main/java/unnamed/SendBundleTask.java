package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Passes one Bundle to the service; the outcome arrives on the inherited resultCallback.
 */
final class SendBundleTask extends ServiceClient.ServiceTask {

    private final ServiceClient service;
    private final Bundle bundle;

    SendBundleTask(ServiceClient service, Bundle bundle) {
        service.super();
        this.service = service;
        this.bundle = bundle;
    }

    @Override
    final void execute() throws RemoteException {
        ServiceClient.getService(service).sendBundle(bundle, resultCallback);
    }
}
