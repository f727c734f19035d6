/*
 * Passes each received broadcast to the host activity's checkNetwork, but only when the context
 * given to the constructor is a SecondSplashActivity.
 */
package prilenia.bicyclephotoeditor.Receiver;

import android.content.Context;
import android.content.Intent;

import prilenia.bicyclephotoeditor.activities.SecondSplashActivity;

import android.content.BroadcastReceiver;

public class NetworkChangeReceiver extends BroadcastReceiver {
    Context hostContext;

    public NetworkChangeReceiver(Context context) {
        this.hostContext = context;
    }

    /**
     * Leaves hostContext null, so the instanceof check in onReceive fails and every broadcast is
     * ignored.
     */
    public NetworkChangeReceiver() {

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (hostContext instanceof SecondSplashActivity){
            ((SecondSplashActivity)hostContext).checkNetwork();
        }
    }
}
