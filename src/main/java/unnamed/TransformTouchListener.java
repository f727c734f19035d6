/*
 * Touch handler that pans, scales and optionally rotates the touched view. Every event first goes
 * to a TransformGestureDetector whose GestureCallback records the focus point and matrix at
 * gesture start, then on each update packs scale, rotation and focus displacement into a
 * TransformState that applyTransform applies to the view. onTouch itself follows one active
 * pointer to pan with a single finger, but only while the detector reports no gesture in progress.
 * The public flags and scale limits are read on every update, so they can be changed between
 * events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class TransformTouchListener implements View.OnTouchListener {

    public boolean rotationEnabled = true; // Allow rotation with 2-fingers manipulation
    /**
     * Defaults to false, so rotation measured under rotationEnabled is dropped unless this is set.
     */
    public boolean rotationApplied = false; // Apply the rotation to the view
    public boolean scaleEnabled = true; // Allow scaling with 2-fingers manipulation
    public boolean translateEnabled = true; // Allow panning with 1-finger and 2-fingers manipulation
    /**
     * These bounds clamp the view's resulting scale in applyTransform, not the factor of one
     * update.
     */
    public float maxScale = 8f;
    public float minScale = 0.5f;

    /**
     * Receives onDown and onUp only when it is non-null and translateEnabled is true.
     */
    private TouchActionListener listener = null;

    /**
     * Both setters return this so calls can be chained.
     */
    public TransformTouchListener setRotationApplied(boolean rotationApplied) {
        this.rotationApplied = rotationApplied;
        return this;
    }

    public TransformTouchListener setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    /**
     * One update's change: scale is multiplied into the view's scale, rotation in degrees is
     * added, translation is a local delta, and the pivot is the gesture's start focus.
     */
    class TransformState
    {
        public float scale;
        public float rotation;
        public float translateX;
        public float translateY;
        public float pivotX;
        public float pivotY;
        public float minScale;
        public float maxScale;
    }

    /**
     * The pivot is moved first so the scale and rotation below turn around the focus without the
     * view jumping; for example a view at scale 4 with a factor of 3 reaches 12 and is clamped to
     * maxScale 8.
     */
    private void applyTransform(View view, TransformState state) {
        setPivotKeepPosition(view, state.pivotX, state.pivotY);
        translateView(view, state.translateX, state.translateY);

        float scale = view.getScaleX() * state.scale;
        scale = Math.max(state.minScale, Math.min(state.maxScale, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);

        if (rotationApplied) {
            float rotation = view.getRotation() + state.rotation;
            rotation = normalizeAngle(rotation);
            view.setRotation(rotation);
        }
    }

    /**
     * Wraps once, which is enough for sums within 540 degrees of zero: 200 becomes -160 and -190
     * becomes 170.
     */
    private static float normalizeAngle(float rotation) {
        if (rotation > 180.0)
            return rotation - 360;
        if (rotation < -180.0f)
            return rotation + 360;
        return rotation;
    }

    /**
     * mapVectors applies the view's scale and rotation but not its translation, turning a local
     * finger delta into a parent-space move; at scale 2 a 10 px delta moves the view 20 px.
     */
    private static void translateView(View view, float dx, float dy) {
        float[] deltaVector = {dx,dy};
        view.getMatrix().mapVectors(deltaVector);
        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);
    }

    /**
     * Moving the pivot changes where scale and rotation place the view, so the shift of the local
     * origin is measured and taken off the translation; at scale 2, moving the pivot from 0 to 50
     * moves the origin by -50, so translationX gains 50.
     */
    private static void setPivotKeepPosition(View view, float x, float y) {
        if (view.getPivotX() != x || view.getPivotY() != y) {
            float[] p0 = {0,0};
            view.getMatrix().mapPoints(p0);

            view.setPivotX(x);
            view.setPivotY(y);

            float[] p1 = {0,0};
            view.getMatrix().mapPoints(p1);
            p1[0] -= p0[0];
            p1[1] -= p0[1];

            view.setTranslationX(view.getTranslationX() - p1[0]);
            view.setTranslationY(view.getTranslationY() - p1[1]);
        }
    }

    /**
     * Start focus and matrix are recorded when a gesture begins; each update measures rotation and
     * focus movement against them and keeps that start focus as the pivot.
     */
    class GestureCallback extends TransformGestureDetector.TransformGestureListener
    {
        @Override
        public boolean onGestureBegin(View view, TransformGestureDetector detector)
        {
            startX = detector.getFocusX();
            startY = detector.getFocusY();
            startMatrix.set(detector.getMatrix());
            return true;
        }

        @Override
        public boolean onGestureUpdate(View view, TransformGestureDetector detector)
        {
            TransformState state = new TransformState();
            state.scale = scaleEnabled ? detector.getScale() : 1.0f;
            state.rotation = rotationEnabled? TransformMatrix.rotationBetween(startMatrix, detector.getMatrix()) : 0.0f;
            state.translateX = translateEnabled ? detector.getFocusX() - startX : 0.0f;
            state.translateY = translateEnabled ? detector.getFocusY() - startY : 0.0f;
            state.pivotX = startX;
            state.pivotY = startY;
            state.minScale = minScale;
            state.maxScale = maxScale;

            applyTransform(view, state);

            return false;
        }

        private TransformMatrix startMatrix = new TransformMatrix();
        private float startX;
        private float startY;
    };

    private TransformGestureDetector gestureDetector = new TransformGestureDetector(new GestureCallback());

    @SuppressWarnings({ "deprecation", "unused" })
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees each event first, so isInProgress below already reflects this event.
        gestureDetector.onTouch(view, event);

        // With translateEnabled false, pointer tracking and the listener calls are skipped as
        // well.
        if (translateEnabled) {
            int action = event.getAction();
            int actionCode = action & MotionEvent.ACTION_MASK;
            switch (actionCode) {
                case MotionEvent.ACTION_DOWN:
                    if (listener != null) {
                        listener.onDown(view);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                    activePointerId = -1;
                    if (listener != null) {
                        listener.onUp(view);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // when the active pointer lifts, continue tracking the other one
                    int pointerIndex_ = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId_ = event.getPointerId(pointerIndex_);
                    if (pointerId_ == activePointerId) {
                        // The replacement is whichever of indices 0 and 1 did not lift; resetting
                        // lastX and lastY to it keeps the next move from jumping.
                        pointerIndex_ = (pointerIndex_ == 0 ? 1 : 0);
                        lastX = event.getX(pointerIndex_);
                        lastY = event.getY(pointerIndex_);
                        activePointerId = event.getPointerId(pointerIndex_);
                    } 
                    break;
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // After ACTION_UP or ACTION_CANCEL the id is -1, so findPointerIndex gives -1
                    // and the move is ignored.
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        float currentX = event.getX(pointerIndex);
                        float currentY = event.getY(pointerIndex);
                        if(!gestureDetector.isInProgress()) {
                            // lastX and lastY stay at the touch-down point on purpose: event
                            // coordinates are local to the view, so once the view has followed the
                            // finger the delta drops back to zero.
                            translateView(view, currentX - lastX, currentY - lastY);
                        }
                    }
                    break;
            }
        }

        // Every event is consumed so the view keeps receiving the rest of the touch stream.
        return true;
    }
	
    private float lastX;
    private float lastY;

    /**
     * -1 means no pointer is being followed.
     */
    private int activePointerId = -1;
    
}
