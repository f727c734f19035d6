package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports the application's activities to the service, one task a lifecycle event: created is
 * init, started attach, resumed register, paused check, stopped bind, saving state the bundle, and
 * destroyed remove.
 */
final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Tasks reach the client through this field.
     */
    final ServiceClient client;

    ActivityCallbacks(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each task runs at once on the thread delivering the lifecycle event, inside the
        // activity's own lifecycle call.
        new ActivityInitTask(this, activity).run();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        new ActivityAttachTask(this, activity).run();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the resume task is given its own CallbackHolder.
        new ActivityRegisterTask(this, activity, new CallbackHolder()).run();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        new ActivityCheckTask(this, activity).run();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        new ActivityBindTask(this, activity).run();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        new ActivityBundleTask(this, activity, outState).run();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        new ActivityRemoveTask(this, activity).run();
    }
}
