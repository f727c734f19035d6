package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client of the measurement service: each call is a ServiceTask that crosses the binder through
 * ServiceInterface.Proxy and waits for the service's answer on its callback.
 */
public class ServiceClient {

    private final ServiceInterface service;

    private ServiceClient(IBinder binder) {
        this.service = new ServiceInterface.Proxy(binder);
    }

    /**
     * Finds the service class componentPrefix + componentClass + componentSuffix, keeps it, sends it
     * the caller's package and the extras, and reports the application's activities to it.
     */
    public static ServiceClient open(Context context, String componentClass, String componentPrefix, String componentSuffix, Bundle extras) {
        String serviceName = componentPrefix + componentClass + componentSuffix;
        IBinder binder;
        try {
            // Found by name and built with its public no-argument constructor; it must be an
            // IBinder. Any failure becomes IllegalStateException, so open never returns null.
            binder = (IBinder) Class.forName(serviceName).getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("No service " + serviceName, e);
        }
        final ServiceClient client = new ServiceClient(binder);
        final String packageName = context.getPackageName();
        final Bundle connectionExtras = extras;
        // Connect runs and is answered before the lifecycle callbacks are registered. Activities
        // created earlier are never reported.
        client.new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                getService(client).connect(packageName, connectionExtras, resultCallback);
            }
        }.run();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityCallbacks(client));
        return client;
    }

    public ServiceWrapper toWrapper() {
        return new ServiceWrapper(this);
    }

    static ServiceInterface getService(ServiceClient client) {
        return client.service;
    }

    /**
     * One call to the service. run() executes it and waits for the answer on its callback;
     * activityCallback and resultCallback are one callback under the two names the tasks use.
     */
    abstract class ServiceTask {
        final CallbackHolder activityCallback = new CallbackHolder();
        /**
         * One object under two names; waiting on either waits for the same answer.
         */
        final CallbackHolder resultCallback = activityCallback;

        abstract void execute() throws RemoteException;

        /**
         * Blocks the calling thread for up to five seconds. Remote failures and timeouts become
         * IllegalStateException.
         */
        final Bundle run() {
            try {
                execute();
                return resultCallback.awaitResult();
            } catch (RemoteException e) {
                throw new IllegalStateException("The service call failed", e);
            }
        }
    }

    public void putBundle(final String contentKey, final String journalEventType, final Bundle bundle) {
        new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                service.putBundle(contentKey, journalEventType, bundle, resultCallback);
            }
        }.run();
    }

    public void putValue(String contentKey, String valueKey, Object value, boolean immediate) {
        new PutValueTask(this, contentKey, valueKey, value, immediate).run();
    }

    public Map<String, Object> fetchMap(final String contentKey, final String processKey, final boolean deleteContent) {
        ServiceTask task = new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                service.fetchMap(contentKey, processKey, deleteContent, resultCallback);
            }
        };
        task.run();
        // The HashMap constructor copies the answer's map; a null map throws NullPointerException.
        return new HashMap<String, Object>(task.resultCallback.values());
    }

    public void sendBundle(Bundle bundle) {
        new SendBundleTask(this, bundle).run();
    }

    public void broadcastBundle(final String contentKey, final String journalEventType, final Bundle bundle) {
        new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                service.broadcastBundle(contentKey, journalEventType, bundle, resultCallback);
            }
        }.run();
    }

    public List<Bundle> fetchList(final String contentKey, final String processKey) {
        ArrayList<Bundle> bundles = new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                service.fetchList(contentKey, processKey, resultCallback);
            }
        }.run().getParcelableArrayList("bundles");
        return bundles;
    }

    private Bundle property(final String name) {
        return new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                service.getProperty(name, resultCallback);
            }
        }.run();
    }

    public String getToken() {
        // The property name is both the request and the key read back from the answer.
        return property("token").getString("token");
    }

    public String getUserId() {
        return property("userId").getString("userId");
    }

    public String getName() {
        return property("name").getString("name");
    }

    public String getSessionId() {
        return property("sessionId").getString("sessionId");
    }

    /**
     * getLong gives 0 when the answer has no "timestamp" entry.
     */
    public long getTimestamp() {
        return property("timestamp").getLong("timestamp");
    }

    public String getPackageName() {
        return property("packageName").getString("packageName");
    }

    public void removeKey(final String key) {
        new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                service.removeKey(key, resultCallback);
            }
        }.run();
    }

    public void clearKey(final String key) {
        new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                service.clearKey(key, resultCallback);
            }
        }.run();
    }

    public Bundle processBundle(final Bundle bundle, final boolean returnResult) {
        return new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                service.processBundle(bundle, returnResult, resultCallback);
            }
        }.run();
    }

    public int indexOf(final String key) {
        return new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                service.indexOf(key, resultCallback);
            }
        }.run().getInt("index");
    }

    public void launchActivity(final Activity activity, final String className, final String packageName) {
        new ServiceTask() {
            @Override
            void execute() throws RemoteException {
                // A null activity crosses as a null interface.
                service.launchActivity(ObjectWrapper.wrap(activity), className, packageName, resultCallback);
            }
        }.run();
    }
}
