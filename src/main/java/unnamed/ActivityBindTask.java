/*
 * Creates the task as an inner object of outer's client; execute sends the activity, wrapped by
 * ObjectWrapper, to that client's service bindActivity and reports through the inherited
 * activityCallback.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityBindTask extends ServiceClient.ServiceTask {

    private final ActivityCallbacks outer;
    private final Activity activity;

    ActivityBindTask(ActivityCallbacks outer, Activity activity) {
        outer.client.super();
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    final void execute() throws RemoteException {
        ServiceClient.getService(outer.client)
            .bindActivity(ObjectWrapper.wrap(activity), activityCallback);
    }
}
