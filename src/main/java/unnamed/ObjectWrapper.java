package unnamed;

import android.os.IBinder;

/**
 * Carries any object across the binder as an interface; the service unwraps it on its side. A null
 * object wraps to null, so it crosses as a null interface.
 */
final class ObjectWrapper extends RemoteStub {

    private static final String DESCRIPTOR = "unnamed.ObjectWrapper";

    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        super(DESCRIPTOR);
        this.wrapped = wrapped;
    }

    static ObjectWrapper wrap(Object object) {
        return object == null ? null : new ObjectWrapper(object);
    }

    static Object unwrap(IBinder binder) {
        // The cast requires the binder to have been made by wrap(); a null binder gives null.
        return binder == null ? null : ((ObjectWrapper) binder.queryLocalInterface(DESCRIPTOR)).wrapped;
    }
}
