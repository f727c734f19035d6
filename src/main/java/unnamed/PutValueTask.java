/*
 * Creates the task as an inner object of the given client; execute sends one name, key and value,
 * the value wrapped by ObjectWrapper, to the service's putValue, reporting through the inherited
 * resultCallback. The constructor's immediate argument changes nothing.
 */
package unnamed;

import android.os.RemoteException;

final class PutValueTask extends ServiceClient.ServiceTask {

    private final ServiceClient client;
    private final String name;
    private final String key;
    private final Object value;
    private final boolean immediate;

    PutValueTask(ServiceClient client, String name, String key, Object value, boolean immediate) {
        client.super();
        this.client = client;
        this.name = name;
        this.key = key;
        this.value = value;
        // always sent as immediate, whatever the argument says
        this.immediate = true;
    }

    @Override
    final void execute() throws RemoteException {
        ServiceClient.getService(client)
               .putValue(name, key, ObjectWrapper.wrap(value), immediate, resultCallback);
    }
}
