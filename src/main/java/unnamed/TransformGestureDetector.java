package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows two fingers: the pan, pinch and turn from where they were when the gesture began (or when
 * the listener last took an update) to where they are now, as a focus point, a scale and a matrix.
 */
public class TransformGestureDetector {

    public static class TransformGestureListener {
        /**
         * Returns whether to follow this gesture.
         */
        public boolean onGestureBegin(View view, TransformGestureDetector detector) {
            return true;
        }

        /**
         * Returns true when the update was taken, so the next one is measured from here.
         */
        public boolean onGestureUpdate(View view, TransformGestureDetector detector) {
            return true;
        }
    }

    private final TransformGestureListener listener;
    private final TransformMatrix matrix = new TransformMatrix();
    /**
     * Both hold x0, y0, x1, y1 of pointers 0 and 1.
     */
    private final float[] previous = new float[4];
    private final float[] current = new float[4];
    private boolean inProgress;

    public TransformGestureDetector(TransformGestureListener listener) {
        this.listener = listener;
    }

    public float getFocusX() {
        return (current[0] + current[2]) / 2;
    }

    public float getFocusY() {
        return (current[1] + current[3]) / 2;
    }

    /**
     * The change of the distance between the fingers.
     */
    public float getScale() {
        float before = (float) Math.hypot(previous[2] - previous[0], previous[3] - previous[1]);
        float now = (float) Math.hypot(current[2] - current[0], current[3] - current[1]);
        // A zero starting distance gives 1 instead of a division by zero. Example: fingers 100 px
        // apart, now 150 px, give 1.5.
        return before == 0 ? 1.0f : now / before;
    }

    /**
     * Maps the fingers' earlier positions to their current ones.
     */
    public TransformMatrix getMatrix() {
        // With two point pairs the matrix holds only a move, a turn and an even scale. The same
        // instance is rewritten on every call.
        matrix.setPolyToPoly(previous, 0, current, 0, 2);
        return matrix;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Starts only when the second finger lands. A third finger does not restart it,
                // and only pointers 0 and 1 are ever read.
                if (event.getPointerCount() == 2) {
                    readPointers(event, previous);
                    // previous equals current at the start, so the first scale is 1 and the matrix
                    // is the identity.
                    readPointers(event, current);
                    inProgress = listener.onGestureBegin(view, this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    readPointers(event, current);
                    // If the listener declines, previous stays, so the next update covers the
                    // whole change since the last one taken.
                    if (listener.onGestureUpdate(view, this)) {
                        System.arraycopy(current, 0, previous, 0, 4);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            // Any finger lifting ends the gesture, even with two still down. It restarts only when
            // a pointer-down leaves exactly two fingers.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
        }
        // True means the event was used for the gesture.
        return inProgress;
    }

    private static void readPointers(MotionEvent event, float[] points) {
        points[0] = event.getX(0);
        points[1] = event.getY(0);
        points[2] = event.getX(1);
        points[3] = event.getY(1);
    }
}
