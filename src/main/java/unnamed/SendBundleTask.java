/*
 * Creates the task as an inner object of the given client; execute passes the bundle unchanged to
 * the service's sendBundle and reports through the inherited resultCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

final class SendBundleTask extends ServiceClient.ServiceTask {

    private final ServiceClient client;
    private final Bundle bundle;

    SendBundleTask(ServiceClient client, Bundle bundle) {
        client.super();
        this.client = client;
        this.bundle = bundle;
    }

    @Override
    final void execute() throws RemoteException {
        ServiceClient.getService(client).sendBundle(bundle, resultCallback);
    }
}
