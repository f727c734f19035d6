/*
 * Static Parcel helpers that store booleans as int 1 or 0 and put an int presence flag before an
 * optional Parcelable, so each read must come at the same position as its matching write.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ParcelUtils {

    private ParcelUtils() {}

    /**
     * readHashMap rebuilds map values with this class's loader.
     */
    private static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    public static boolean readBoolean(Parcel p) {
        return p.readInt() != 0;
    }

    public static void writeBoolean(Parcel p, boolean value) {
        p.writeInt(value ? 1 : 0);
    }

    public static <T extends Parcelable> T readParcelable(Parcel p, Parcelable.Creator<T> creator) {
        int parcelableExists = p.readInt();
        // A flag of 0 stands for a written null; any nonzero flag means the object follows.
        if (parcelableExists != 0) {
            return creator.createFromParcel(p);
        }
        return null;
    }

    public static void writeParcelable(Parcel p, Parcelable value) {
        if (value != null) {
            p.writeInt(1);
            value.writeToParcel(p, 0);
        } else {
            p.writeInt(0);
        }
    }

    public static void writeStrongInterface(Parcel p, IInterface value) {
        // A null interface is written as a null binder rather than being skipped.
        p.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static HashMap readHashMap(Parcel p) {
        return p.readHashMap(classLoader);
    }
}
