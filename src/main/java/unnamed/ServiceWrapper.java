/*
 * Public facade over a ServiceClient. connect opens a client for the given component and wraps it
 * through toWrapper, and every other method forwards to that one delegate, sometimes under another
 * name or with a fixed flag. No state is kept besides the delegate, so calls behave exactly as the
 * client's own do.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class ServiceWrapper {

    private final ServiceClient delegate;

    /**
     * The component class, prefix, suffix and extras go unchanged to ServiceClient.open, and the
     * wrapper comes from the opened client's toWrapper.
     */
    public static ServiceWrapper connect(Context context, String componentClass, String componentPrefix, String componentSuffix, Bundle connectionExtras) {
        return ServiceClient.open(context, componentClass, componentPrefix, componentSuffix, connectionExtras).toWrapper();
    }

    public ServiceWrapper(ServiceClient delegate) {
        this.delegate = delegate;
    }

    /**
     * Publishing maps onto the client's putBundle, with the arguments in the same order.
     */
    public void publishBundle(String contentKey, String journalEventType, Bundle bundle) {
        delegate.putBundle(contentKey, journalEventType, bundle);
    }

    public void putValue(String contentKey, String valueKey, Object value) {
        // The wrapper always passes true as the last argument, so callers cannot choose it.
        delegate.putValue(contentKey, valueKey, value, true);
    }

    /**
     * The deleteContent flag is passed straight through to the client's fetchMap.
     */
    public Map<String, Object> fetchMap(String contentKey, String processKey, boolean deleteContent) {
        return delegate.fetchMap(contentKey, processKey, deleteContent);
    }

    public void sendBundle(Bundle bundle) {
        delegate.sendBundle(bundle);
    }

    public void broadcastBundle(String contentKey, String journalEventType, Bundle bundle) {
        delegate.broadcastBundle(contentKey, journalEventType, bundle);
    }

    public List<Bundle> fetchList(String contentKey, String processKey) {
        return delegate.fetchList(contentKey, processKey);
    }

    public String getToken() {
        return delegate.getToken();
    }

    public String getUserId() {
        return delegate.getUserId();
    }

    public String getName() {
        return delegate.getName();
    }

    public String getSessionId() {
        return delegate.getSessionId();
    }

    public long getTimestamp() {
        return delegate.getTimestamp();
    }

    public void removeKey(String key) {
        delegate.removeKey(key);
    }

    public void clearKey(String key) {
        delegate.clearKey(key);
    }

    /**
     * resolveBundle and updateBundle both call processBundle, with true and false respectively;
     * only resolveBundle returns the result, and updateBundle drops it.
     */
    public Bundle resolveBundle(Bundle referral) {
        return delegate.processBundle(referral, true);
    }

    public void updateBundle(Bundle referral) {
        delegate.processBundle(referral, false);
    }

    /**
     * Returns whatever the client's indexOf gives, with no translation of the result.
     */
    public int indexOf(String key) {
        return delegate.indexOf(key);
    }

    public void launchActivity(Activity activity, String className, String packageName) {
        delegate.launchActivity(activity, className, packageName);
    }

    public String getPackageName() {
        return delegate.getPackageName();
    }
}
