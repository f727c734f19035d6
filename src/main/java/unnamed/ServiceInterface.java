/*
 * Defines the calls of a service reached through a binder, with a client-side Proxy and a
 * service-side Stub. Proxy packs each call's arguments into a parcel and sends it under a numeric
 * code. Stub reads the arguments back in the same order and passes them to an abstract
 * implementation. The methods return nothing, and each takes a callback interface as its last
 * argument, which travels as a strong binder. A parcel carries no field names, so Proxy and Stub
 * must agree on each code and on the exact write and read order of every argument.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The measurement service's interface. Objects cross as ObjectWrapper interfaces; each call's
 * answer comes back through its callback, a CallbackHolder. Proxy is the client's side of the
 * binder, Stub the service's.
 */
interface ServiceInterface extends IInterface {

    /**
     * Passed to the base constructors of both Proxy and Stub, so both sides of the binder work
     * under this one name.
     */
    String DESCRIPTOR = "unnamed.ServiceInterface";

    void connect(String packageName, Bundle extras, IInterface callback) throws RemoteException;

    void putValue(String name, String key, IInterface value, boolean immediate, IInterface callback) throws RemoteException;

    void fetchMap(String contentKey, String processKey, boolean deleteContent, IInterface callback) throws RemoteException;

    void putBundle(String contentKey, String eventType, Bundle bundle, IInterface callback) throws RemoteException;

    void broadcastBundle(String contentKey, String eventType, Bundle bundle, IInterface callback) throws RemoteException;

    void sendBundle(Bundle bundle, IInterface callback) throws RemoteException;

    void fetchList(String contentKey, String processKey, IInterface callback) throws RemoteException;

    void getProperty(String name, IInterface callback) throws RemoteException;

    void removeKey(String key, IInterface callback) throws RemoteException;

    void clearKey(String key, IInterface callback) throws RemoteException;

    void processBundle(Bundle bundle, boolean returnResult, IInterface callback) throws RemoteException;

    void indexOf(String key, IInterface callback) throws RemoteException;

    void launchActivity(IInterface activity, String className, String packageName, IInterface callback) throws RemoteException;

    void initActivity(IInterface activity, IInterface callback) throws RemoteException;

    void attachActivity(IInterface activity, IInterface callback) throws RemoteException;

    void bindActivity(IInterface activity, IInterface callback) throws RemoteException;

    void checkActivity(IInterface activity, IInterface callback) throws RemoteException;

    void removeActivity(IInterface activity, IInterface callback) throws RemoteException;

    void saveActivityBundle(IInterface activity, Bundle bundle, IInterface callback) throws RemoteException;

    void registerActivity(IInterface activity, IInterface callbacks, IInterface callback) throws RemoteException;

    /**
     * Transaction codes. Each code picks both the parcel layout a Proxy method writes and the Stub
     * case that reads it, so a code changed on one side only would send arguments to the wrong
     * method.
     */
    int CONNECT = 1, PUT_VALUE = 2, FETCH_MAP = 3, PUT_BUNDLE = 4, BROADCAST_BUNDLE = 5, SEND_BUNDLE = 6,
            FETCH_LIST = 7, GET_PROPERTY = 8, REMOVE_KEY = 9, CLEAR_KEY = 10, PROCESS_BUNDLE = 11, INDEX_OF = 12,
            LAUNCH_ACTIVITY = 13, INIT_ACTIVITY = 14, ATTACH_ACTIVITY = 15, BIND_ACTIVITY = 16,
            CHECK_ACTIVITY = 17, REMOVE_ACTIVITY = 18, SAVE_ACTIVITY_BUNDLE = 19, REGISTER_ACTIVITY = 20;

    /**
     * Writes each call's arguments into a parcel and sends it across the binder.
     */
    final class Proxy extends RemoteProxy implements ServiceInterface {

        /**
         * Wraps the binder of the remote service and hands DESCRIPTOR to the base class together
         * with it.
         */
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public void connect(String packageName, Bundle extras, IInterface callback) throws RemoteException {
            // CONNECT layout: the package name string, the extras bundle, then the callback
            // binder. Stub reads them in this order.
            Parcel data = createRequestParcel();
            data.writeString(packageName);
            ParcelUtils.writeParcelable(data, extras);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(CONNECT, data);
        }

        @Override
        public void putValue(String name, String key, IInterface value, boolean immediate, IInterface callback) throws RemoteException {
            // PUT_VALUE carries two binders, value and callback. Only their position tells them
            // apart, with the boolean written between them.
            Parcel data = createRequestParcel();
            data.writeString(name);
            data.writeString(key);
            ParcelUtils.writeStrongInterface(data, value);
            ParcelUtils.writeBoolean(data, immediate);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(PUT_VALUE, data);
        }

        @Override
        public void fetchMap(String contentKey, String processKey, boolean deleteContent, IInterface callback) throws RemoteException {
            // FETCH_MAP layout: two strings, then the deleteContent flag, then the callback.
            Parcel data = createRequestParcel();
            data.writeString(contentKey);
            data.writeString(processKey);
            ParcelUtils.writeBoolean(data, deleteContent);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(FETCH_MAP, data);
        }

        @Override
        public void putBundle(String contentKey, String eventType, Bundle bundle, IInterface callback) throws RemoteException {
            // Shares its layout with broadcastBundle; only the code differs. The two matching Stub
            // cases read the same four fields.
            sendKeyedBundle(PUT_BUNDLE, contentKey, eventType, bundle, callback);
        }

        @Override
        public void broadcastBundle(String contentKey, String eventType, Bundle bundle, IInterface callback) throws RemoteException {
            sendKeyedBundle(BROADCAST_BUNDLE, contentKey, eventType, bundle, callback);
        }

        /**
         * The layout used by both PUT_BUNDLE and BROADCAST_BUNDLE: two strings, a bundle, then a
         * callback. Changing it changes both calls, and both Stub cases must follow.
         */
        private void sendKeyedBundle(int code, String contentKey, String eventType, Bundle bundle, IInterface callback) throws RemoteException {
            Parcel data = createRequestParcel();
            data.writeString(contentKey);
            data.writeString(eventType);
            ParcelUtils.writeParcelable(data, bundle);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(code, data);
        }

        @Override
        public void sendBundle(Bundle bundle, IInterface callback) throws RemoteException {
            // SEND_BUNDLE has no strings, just the bundle followed by the callback.
            Parcel data = createRequestParcel();
            ParcelUtils.writeParcelable(data, bundle);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(SEND_BUNDLE, data);
        }

        @Override
        public void fetchList(String contentKey, String processKey, IInterface callback) throws RemoteException {
            // FETCH_LIST is the FETCH_MAP layout without the boolean, so the two codes cannot
            // share a reader.
            Parcel data = createRequestParcel();
            data.writeString(contentKey);
            data.writeString(processKey);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(FETCH_LIST, data);
        }

        @Override
        public void getProperty(String name, IInterface callback) throws RemoteException {
            // Uses the single-string layout that REMOVE_KEY, CLEAR_KEY and INDEX_OF also use.
            sendKey(GET_PROPERTY, name, callback);
        }

        @Override
        public void removeKey(String key, IInterface callback) throws RemoteException {
            sendKey(REMOVE_KEY, key, callback);
        }

        @Override
        public void clearKey(String key, IInterface callback) throws RemoteException {
            sendKey(CLEAR_KEY, key, callback);
        }

        @Override
        public void indexOf(String key, IInterface callback) throws RemoteException {
            sendKey(INDEX_OF, key, callback);
        }

        /**
         * Writes one string and one callback binder under the given code. Stub reads each of the
         * four codes that use it as readString followed by readInterface.
         */
        private void sendKey(int code, String key, IInterface callback) throws RemoteException {
            Parcel data = createRequestParcel();
            data.writeString(key);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(code, data);
        }

        @Override
        public void processBundle(Bundle bundle, boolean returnResult, IInterface callback) throws RemoteException {
            // PROCESS_BUNDLE layout: the bundle, then the returnResult flag, then the callback.
            Parcel data = createRequestParcel();
            ParcelUtils.writeParcelable(data, bundle);
            ParcelUtils.writeBoolean(data, returnResult);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(PROCESS_BUNDLE, data);
        }

        @Override
        public void launchActivity(IInterface activity, String className, String packageName, IInterface callback) throws RemoteException {
            // The activity binder comes first, then className before packageName. Both are
            // strings, so swapping them here would swap them on the service side without any
            // error.
            Parcel data = createRequestParcel();
            ParcelUtils.writeStrongInterface(data, activity);
            data.writeString(className);
            data.writeString(packageName);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(LAUNCH_ACTIVITY, data);
        }

        @Override
        public void initActivity(IInterface activity, IInterface callback) throws RemoteException {
            sendActivity(INIT_ACTIVITY, activity, callback);
        }

        @Override
        public void attachActivity(IInterface activity, IInterface callback) throws RemoteException {
            sendActivity(ATTACH_ACTIVITY, activity, callback);
        }

        @Override
        public void bindActivity(IInterface activity, IInterface callback) throws RemoteException {
            sendActivity(BIND_ACTIVITY, activity, callback);
        }

        @Override
        public void checkActivity(IInterface activity, IInterface callback) throws RemoteException {
            sendActivity(CHECK_ACTIVITY, activity, callback);
        }

        @Override
        public void removeActivity(IInterface activity, IInterface callback) throws RemoteException {
            sendActivity(REMOVE_ACTIVITY, activity, callback);
        }

        /**
         * Two binders, activity then callback, shared by five codes. Both have the same type in
         * the parcel, so their order alone tells Stub which is which.
         */
        private void sendActivity(int code, IInterface activity, IInterface callback) throws RemoteException {
            Parcel data = createRequestParcel();
            ParcelUtils.writeStrongInterface(data, activity);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(code, data);
        }

        @Override
        public void saveActivityBundle(IInterface activity, Bundle bundle, IInterface callback) throws RemoteException {
            // SAVE_ACTIVITY_BUNDLE puts the bundle between the activity binder and the callback
            // binder.
            Parcel data = createRequestParcel();
            ParcelUtils.writeStrongInterface(data, activity);
            ParcelUtils.writeParcelable(data, bundle);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(SAVE_ACTIVITY_BUNDLE, data);
        }

        @Override
        public void registerActivity(IInterface activity, IInterface callbacks, IInterface callback) throws RemoteException {
            // Three binders in a row: activity, callbacks, callback. Only their order separates
            // them.
            Parcel data = createRequestParcel();
            ParcelUtils.writeStrongInterface(data, activity);
            ParcelUtils.writeStrongInterface(data, callbacks);
            ParcelUtils.writeStrongInterface(data, callback);
            transact(REGISTER_ACTIVITY, data);
        }
    }

    /**
     * The service's side: reads each call's arguments in the order Proxy writes them and calls the
     * implementation.
     */
    abstract class Stub extends RemoteStub implements ServiceInterface {

        /**
         * Gives DESCRIPTOR to the base class, the same value Proxy gives its base.
         */
        protected Stub() {
            super(DESCRIPTOR);
        }

        /**
         * Turns the next strong binder into an IInterface. IInterface's only method is asBinder,
         * so a lambda returning the binder is enough. A null binder gives null rather than a
         * wrapper, and no typed proxy or local object is looked up.
         */
        private static IInterface readInterface(Parcel data) {
            final IBinder binder = data.readStrongBinder();
            return binder == null ? null : () -> binder;
        }

        @Override
        protected boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Java evaluates call arguments left to right, so each inline read below takes its
            // field in the order Proxy wrote them. This is what lets a case read its whole layout
            // in one expression.
            switch (code) {
                case CONNECT:
                    connect(data.readString(), ParcelUtils.readParcelable(data, Bundle.CREATOR), readInterface(data));
                    break;
                case PUT_VALUE:
                    // The first readInterface is the value and the second the callback, with the
                    // boolean read between them.
                    putValue(data.readString(), data.readString(), readInterface(data), ParcelUtils.readBoolean(data), readInterface(data));
                    break;
                case FETCH_MAP:
                    fetchMap(data.readString(), data.readString(), ParcelUtils.readBoolean(data), readInterface(data));
                    break;
                case PUT_BUNDLE:
                    // The same reads as BROADCAST_BUNDLE; only the implementation method called
                    // differs.
                    putBundle(data.readString(), data.readString(), ParcelUtils.readParcelable(data, Bundle.CREATOR), readInterface(data));
                    break;
                case BROADCAST_BUNDLE:
                    broadcastBundle(data.readString(), data.readString(), ParcelUtils.readParcelable(data, Bundle.CREATOR), readInterface(data));
                    break;
                case SEND_BUNDLE:
                    sendBundle(ParcelUtils.readParcelable(data, Bundle.CREATOR), readInterface(data));
                    break;
                case FETCH_LIST:
                    fetchList(data.readString(), data.readString(), readInterface(data));
                    break;
                case GET_PROPERTY:
                    getProperty(data.readString(), readInterface(data));
                    break;
                case REMOVE_KEY:
                    removeKey(data.readString(), readInterface(data));
                    break;
                case CLEAR_KEY:
                    clearKey(data.readString(), readInterface(data));
                    break;
                case PROCESS_BUNDLE:
                    processBundle(ParcelUtils.readParcelable(data, Bundle.CREATOR), ParcelUtils.readBoolean(data), readInterface(data));
                    break;
                case INDEX_OF:
                    indexOf(data.readString(), readInterface(data));
                    break;
                case LAUNCH_ACTIVITY:
                    // The first readString is className and the second packageName, matching
                    // launchActivity's write order.
                    launchActivity(readInterface(data), data.readString(), data.readString(), readInterface(data));
                    break;
                case INIT_ACTIVITY:
                    // The first binder is the activity and the second the callback, as in the
                    // other four codes that use sendActivity's layout.
                    initActivity(readInterface(data), readInterface(data));
                    break;
                case ATTACH_ACTIVITY:
                    attachActivity(readInterface(data), readInterface(data));
                    break;
                case BIND_ACTIVITY:
                    bindActivity(readInterface(data), readInterface(data));
                    break;
                case CHECK_ACTIVITY:
                    checkActivity(readInterface(data), readInterface(data));
                    break;
                case REMOVE_ACTIVITY:
                    removeActivity(readInterface(data), readInterface(data));
                    break;
                case SAVE_ACTIVITY_BUNDLE:
                    saveActivityBundle(readInterface(data), ParcelUtils.readParcelable(data, Bundle.CREATOR), readInterface(data));
                    break;
                case REGISTER_ACTIVITY:
                    // Three binders in the order activity, callbacks, callback.
                    registerActivity(readInterface(data), readInterface(data), readInterface(data));
                    break;
                default:
                    // An unknown code returns false and writes nothing to the reply.
                    return false;
            }
            // Reached only after the implementation method returns normally. If it throws, the
            // reply gets no exception-free marker from here.
            reply.writeNoException();
            return true;
        }
    }
}
