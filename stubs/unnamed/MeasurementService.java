// Stand-in for the app-measurement service that Google Play services would host, which can't be
// had here. It keeps in memory, per content key, what it is sent, and answers every query from
// what it holds. ServiceWrapper.connect(context, "MeasurementService", "unnamed.", "", extras)
// finds it. What each call does here:
// - connect: keeps open's extras as properties (token, userId, ...), the caller's package as
//   packageName, and issues a sessionId.
// - putValue(name, key, value): holds value under content key name, value key key (immediate is
//   ignored: nothing is batched). fetchMap(contentKey, processKey, deleteContent): the values under
//   contentKey whose key starts with processKey (all when null); deleteContent removes them after.
// - putBundle, broadcastBundle (contentKey, eventType, bundle) and sendBundle(bundle): record the
//   bundle under contentKey (sendBundle under "") with its event type ("send" for sendBundle); the
//   stand-in has no other listeners, so a broadcast is recorded like a publish. fetchList(contentKey,
//   processKey): the recorded bundles of that event type (all when null), oldest first.
// - removeKey(key): drops all that is held under content key key; clearKey(key): drops value key key
//   from every content key.
// - processBundle(bundle, returnResult): records the bundle under "processed" and answers a copy
//   stamped with the service's time under "timestamp" (nothing when returnResult is false).
// - indexOf(key): the position of content key key in the order it was first used, -1 when absent.
// - launchActivity(activity, className, packageName): the current screen: name and packageName.
// - getProperty(name): token, userId, name, sessionId, packageName, and timestamp, the time of the
//   last call that changed what it holds.
// - the activity reports: each recorded under content key "activities", event type init, attach,
//   register, check, bind, save or remove, with the activity's class name under "activity" (and
//   the saved bundle under "state"); registerActivity also answers the callbacks it is handed.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class MeasurementService extends ServiceInterface.Stub {

    private final Bundle properties = new Bundle();
    private final LinkedHashMap<String, Content> contents = new LinkedHashMap<>();

    private static final class Content {
        final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        final ArrayList<Bundle> bundles = new ArrayList<>();
    }

    private Content content(String contentKey) {
        String key = contentKey == null ? "" : contentKey;
        Content content = contents.get(key);
        if (content == null) {
            content = new Content();
            contents.put(key, content);
        }
        return content;
    }

    private void changed() {
        properties.putLong("timestamp", System.currentTimeMillis());
    }

    private static void answer(IInterface callback, Bundle result) throws RemoteException {
        answer(callback, result, null);
    }

    private static void answer(IInterface callback, Bundle result, Map values) throws RemoteException {
        if (callback != null) {
            CallbackHolder.answer(callback.asBinder(), result, values);
        }
    }

    private void record(String contentKey, String eventType, Bundle bundle) {
        Bundle entry = new Bundle();
        entry.putString("eventType", eventType);
        entry.putBundle("bundle", bundle);
        content(contentKey).bundles.add(entry);
        changed();
    }

    @Override
    public void connect(String packageName, Bundle extras, IInterface callback) throws RemoteException {
        if (extras != null) {
            properties.putAll(extras);
        }
        properties.putString("packageName", packageName);
        properties.putString("sessionId", UUID.randomUUID().toString());
        changed();
        answer(callback, null);
    }

    @Override
    public void putValue(String name, String key, IInterface value, boolean immediate, IInterface callback) throws RemoteException {
        content(name).values.put(key, ObjectWrapper.unwrap(value == null ? null : value.asBinder()));
        changed();
        answer(callback, null);
    }

    @Override
    public void fetchMap(String contentKey, String processKey, boolean deleteContent, IInterface callback) throws RemoteException {
        HashMap<String, Object> found = new HashMap<>();
        Iterator<Map.Entry<String, Object>> values = content(contentKey).values.entrySet().iterator();
        while (values.hasNext()) {
            Map.Entry<String, Object> value = values.next();
            if (processKey == null || value.getKey().startsWith(processKey)) {
                found.put(value.getKey(), value.getValue());
                if (deleteContent) {
                    values.remove();
                }
            }
        }
        answer(callback, null, found);
    }

    @Override
    public void putBundle(String contentKey, String eventType, Bundle bundle, IInterface callback) throws RemoteException {
        record(contentKey, eventType, bundle);
        answer(callback, null);
    }

    @Override
    public void broadcastBundle(String contentKey, String eventType, Bundle bundle, IInterface callback) throws RemoteException {
        record(contentKey, eventType, bundle);
        answer(callback, null);
    }

    @Override
    public void sendBundle(Bundle bundle, IInterface callback) throws RemoteException {
        record("", "send", bundle);
        answer(callback, null);
    }

    @Override
    public void fetchList(String contentKey, String processKey, IInterface callback) throws RemoteException {
        ArrayList<Bundle> found = new ArrayList<>();
        for (Bundle entry : content(contentKey).bundles) {
            if (processKey == null || processKey.equals(entry.getString("eventType"))) {
                found.add(entry.getBundle("bundle"));
            }
        }
        Bundle result = new Bundle();
        result.putParcelableArrayList("bundles", found);
        answer(callback, result);
    }

    @Override
    public void getProperty(String name, IInterface callback) throws RemoteException {
        Bundle result = new Bundle();
        if ("timestamp".equals(name)) {
            result.putLong(name, properties.getLong(name));
        } else {
            result.putString(name, properties.getString(name));
        }
        answer(callback, result);
    }

    @Override
    public void removeKey(String key, IInterface callback) throws RemoteException {
        contents.remove(key);
        changed();
        answer(callback, null);
    }

    @Override
    public void clearKey(String key, IInterface callback) throws RemoteException {
        for (Content content : contents.values()) {
            content.values.remove(key);
        }
        changed();
        answer(callback, null);
    }

    @Override
    public void processBundle(Bundle bundle, boolean returnResult, IInterface callback) throws RemoteException {
        record("processed", "process", bundle);
        Bundle processed = bundle == null ? new Bundle() : new Bundle(bundle);
        processed.putLong("timestamp", properties.getLong("timestamp"));
        answer(callback, returnResult ? processed : null);
    }

    @Override
    public void indexOf(String key, IInterface callback) throws RemoteException {
        Bundle result = new Bundle();
        result.putInt("index", new ArrayList<>(contents.keySet()).indexOf(key));
        answer(callback, result);
    }

    @Override
    public void launchActivity(IInterface activity, String className, String packageName, IInterface callback) throws RemoteException {
        properties.putString("name", className);
        properties.putString("packageName", packageName);
        changed();
        answer(callback, null);
    }

    private void report(String eventType, IInterface activity, Bundle state, IInterface callback) throws RemoteException {
        Bundle entry = new Bundle();
        entry.putString("activity", ObjectWrapper.unwrap(activity == null ? null : activity.asBinder()).getClass().getName());
        entry.putBundle("state", state);
        record("activities", eventType, entry);
        answer(callback, null);
    }

    @Override
    public void initActivity(IInterface activity, IInterface callback) throws RemoteException {
        report("init", activity, null, callback);
    }

    @Override
    public void attachActivity(IInterface activity, IInterface callback) throws RemoteException {
        report("attach", activity, null, callback);
    }

    @Override
    public void bindActivity(IInterface activity, IInterface callback) throws RemoteException {
        report("bind", activity, null, callback);
    }

    @Override
    public void checkActivity(IInterface activity, IInterface callback) throws RemoteException {
        report("check", activity, null, callback);
    }

    @Override
    public void removeActivity(IInterface activity, IInterface callback) throws RemoteException {
        report("remove", activity, null, callback);
    }

    @Override
    public void saveActivityBundle(IInterface activity, Bundle bundle, IInterface callback) throws RemoteException {
        report("save", activity, bundle, callback);
    }

    @Override
    public void registerActivity(IInterface activity, IInterface callbacks, IInterface callback) throws RemoteException {
        answer(callbacks, null);
        report("register", activity, null, callback);
    }
}
