package unnamed;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Only the three plain rotations map; mirrored orientations give 0.
 */
public class ExifUtils {

    /**
     * The photo's EXIF orientation in degrees; 0 when it has none or cannot be read.
     */
    public static int getRotation(String path) {
        try {
            // A missing tag reads as ORIENTATION_NORMAL, so 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
