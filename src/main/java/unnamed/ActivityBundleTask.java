/*
 * Creates the task as an inner object of outer's client; execute hands the activity, wrapped by
 * ObjectWrapper, and the bundle unchanged to the service's saveActivityBundle, reporting through
 * the inherited activityCallback.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

final class ActivityBundleTask extends ServiceClient.ServiceTask {

    private final ActivityCallbacks outer;
    private final Activity activity;
    private final Bundle bundle;

    ActivityBundleTask(ActivityCallbacks outer, Activity activity, Bundle bundle) {
        outer.client.super();
        this.outer = outer;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    final void execute() throws RemoteException {
        ServiceClient.getService(outer.client)
                    .saveActivityBundle(ObjectWrapper.wrap(activity), bundle, activityCallback);
    }
}
