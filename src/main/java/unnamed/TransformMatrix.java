package unnamed;

import android.graphics.Matrix;

/**
 * A Matrix that can tell the rotation between two transforms.
 */
public class TransformMatrix extends Matrix {

    /**
     * The turn, in degrees, that takes from's rotation to to's.
     */
    public static float rotationBetween(Matrix from, Matrix to) {
        return angleOf(to) - angleOf(from);
    }

    private static float angleOf(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // For turn t and even scale s, MSCALE_X = s·cos t and MSKEW_Y = s·sin t, so s cancels.
        // Each angle lies in -180..180, so the difference spans -360..360.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }
}
