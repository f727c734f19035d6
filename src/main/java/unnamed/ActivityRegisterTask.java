/*
 * Creates the task as an inner object of outer's client; execute registers the activity, wrapped
 * by ObjectWrapper, with the service's registerActivity, passing the CallbackHolder as given and
 * reporting through the inherited activityCallback.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityRegisterTask extends ServiceClient.ServiceTask {

    private final ActivityCallbacks outer;
    private final Activity activity;
    private final CallbackHolder callbacks;

    ActivityRegisterTask(ActivityCallbacks outer, Activity activity, CallbackHolder callbacks) {
        outer.client.super();
        this.outer = outer;
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    final void execute() throws RemoteException {
        ServiceClient.getService(outer.client)
                    .registerActivity(ObjectWrapper.wrap(activity), callbacks, activityCallback);
    }
}
