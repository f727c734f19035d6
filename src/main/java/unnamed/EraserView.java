package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Cuts a person out of a photo. It edits its own copy of the image and keeps the original to
 * restore from. Modes: 0 zoom (no editing; the parent pans and zooms), 1 erase, 2 auto, 3 lasso and
 * 4 restore. The brush works offset pixels above the finger, radius pixels wide. Each finished
 * stroke, tap or lasso is one undo step.
 */
public class EraserView extends View {

    public interface ActionListener {
        /**
         * An edit was finished; the argument is the mode it was made in.
         */
        void onAction(int mode);

        /**
         * 0 when a touch starts, 1 when it ends.
         */
        void onTouchStateChanged(int state);
    }

    private Bitmap originalBitmap;
    private Bitmap editBitmap;
    private Canvas editCanvas;
    /**
     * Each step is a full bitmap copy, and neither stack is capped.
     */
    private final ArrayList<Bitmap> undoSteps = new ArrayList<>();
    private final ArrayList<Bitmap> redoSteps = new ArrayList<>();
    private ActionListener actionListener;
    private int mode;
    private boolean editingEnabled;
    private int offset;
    private int radius = 20;
    private int threshold = 30;
    private boolean insideCut = true;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path lassoPath = new Path();
    private boolean touching;
    private float brushX, brushY;
    // Where the last auto step was tapped, while it is the newest step; -1 otherwise.
    private int autoX = -1, autoY = -1;

    public EraserView(Context context) {
        super(context);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        restorePaint.setStrokeCap(Paint.Cap.ROUND);
        restorePaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
    }

    /**
     * Keeps its own editable copy and an untouched copy; the caller may recycle bitmap afterwards.
     */
    public void setImageBitmap(Bitmap bitmap) {
        // The original is an immutable copy and the edit copy is mutable. The restore brush reads
        // the original at the same coordinates, clamped at the edges.
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        editBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        editCanvas = new Canvas(editBitmap);
        restorePaint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        undoSteps.clear();
        redoSteps.clear();
        // Only autoX marks a pending auto step; autoY is left as it was.
        autoX = -1;
        requestLayout();
        invalidate();
    }

    public void setEditingEnabled(boolean editingEnabled) {
        this.editingEnabled = editingEnabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setInsideCut(boolean insideCut) {
        this.insideCut = insideCut;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Redoes the newest step with the current threshold, when that step was an auto tap.
     */
    public void applyThreshold() {
        if (autoX < 0 || undoSteps.isEmpty()) {
            return;
        }
        // Puts back the snapshot from before the tap, then floods again with the new threshold.
        // The undo stack is unchanged, so one undo still returns to the state before the tap.
        editCanvas.drawBitmap(undoSteps.get(undoSteps.size() - 1), 0, 0, copyPaint());
        clearRegion(autoX, autoY);
        invalidate();
    }

    /**
     * SRC replaces pixels alpha included. With the default SRC_OVER, pixels already cleared would
     * stay clear under the snapshot.
     */
    private static Paint copyPaint() {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        return paint;
    }

    /**
     * The edited image at its full size, or null when nothing of it is left.
     */
    public Bitmap getFinalBitmap() {
        if (editBitmap == null) {
            return null;
        }
        // Scans every pixel, e.g. 1000×1000 means one million ints. A fully transparent result
        // gives null.
        int[] pixels = new int[editBitmap.getWidth() * editBitmap.getHeight()];
        editBitmap.getPixels(pixels, 0, editBitmap.getWidth(), 0, 0, editBitmap.getWidth(), editBitmap.getHeight());
        for (int pixel : pixels) {
            if (Color.alpha(pixel) != 0) {
                return editBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
        return null;
    }

    public void undo() {
        step(undoSteps, redoSteps);
    }

    public void redo() {
        step(redoSteps, undoSteps);
    }

    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        // The current state goes onto the other stack first, so undo followed by redo returns to
        // the same image.
        to.add(editBitmap.copy(Bitmap.Config.ARGB_8888, false));
        editCanvas.drawBitmap(from.remove(from.size() - 1), 0, 0, copyPaint());
        autoX = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (editBitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Measures at the bitmap's pixel size, ignoring the specs, so touch coordinates are
            // bitmap coordinates.
            setMeasuredDimension(editBitmap.getWidth(), editBitmap.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (editBitmap == null) {
            return;
        }
        canvas.drawBitmap(editBitmap, 0, 0, null);
        if (touching && (mode == 1 || mode == 4)) {
            canvas.drawCircle(brushX, brushY, radius, cursorPaint);
        }
        if (touching && mode == 3) {
            canvas.drawPath(lassoPath, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in mode 0 leaves the touch to the parent for panning and zooming.
        if (!editingEnabled || mode == 0 || editBitmap == null) {
            return false;
        }
        // Kept so ACTION_MOVE can draw from the previous point.
        float lastX = brushX, lastY = brushY;
        brushX = event.getX();
        // Lifts the brush above the finger. For example, offset 100 with the finger at y 500 puts
        // the brush at 400.
        brushY = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                notifyTouchState(0);
                // Snapshots before any change and clears redo, so every gesture is exactly one
                // undo step.
                beginStep();
                if (mode == 3) {
                    lassoPath.reset();
                    lassoPath.moveTo(brushX, brushY);
                } else {
                    // A tap draws a dot: a circle plus a zero-length line.
                    stroke(brushX, brushY, brushX, brushY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 3) {
                    lassoPath.lineTo(brushX, brushY);
                } else {
                    stroke(lastX, lastY, brushX, brushY);
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture still finishes the step and notifies, exactly like a release.
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (mode == 2) {
                    // Auto floods from where the finger lifts, truncated to whole pixels.
                    autoX = (int) brushX;
                    autoY = (int) brushY;
                    clearRegion(autoX, autoY);
                } else if (mode == 3) {
                    lassoPath.close();
                    // With insideCut, WINDING clears inside the loop; otherwise INVERSE_WINDING
                    // clears everything outside it.
                    lassoPath.setFillType(insideCut ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
                    // erasePaint is shared with stroke, which sets its own style each time.
                    erasePaint.setStyle(Paint.Style.FILL);
                    editCanvas.drawPath(lassoPath, erasePaint);
                    lassoPath.reset();
                }
                notifyTouchState(1);
                if (actionListener != null) {
                    actionListener.onAction(mode);
                }
                break;
        }
        invalidate();
        return true;
    }

    private void notifyTouchState(int state) {
        if (actionListener != null) {
            actionListener.onTouchStateChanged(state);
        }
    }

    private void beginStep() {
        undoSteps.add(editBitmap.copy(Bitmap.Config.ARGB_8888, false));
        redoSteps.clear();
        autoX = -1;
    }

    // Erase clears, and restore paints the original back, along the line under the brush.
    private void stroke(float fromX, float fromY, float toX, float toY) {
        if (mode != 1 && mode != 4) {
            return;
        }
        Paint paint = mode == 1 ? erasePaint : restorePaint;
        paint.setStyle(Paint.Style.FILL);
        editCanvas.drawCircle(toX, toY, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Twice the radius equals the circle's diameter, e.g. radius 20 gives a 40 px line, so
        // segments join smoothly.
        paint.setStrokeWidth(radius * 2);
        editCanvas.drawLine(fromX, fromY, toX, toY, paint);
    }

    /**
     * Clears the region joined to (x, y) whose colour is within threshold of that pixel's.
     */
    private void clearRegion(int x, int y) {
        int width = editBitmap.getWidth();
        int height = editBitmap.getHeight();
        // A point off the bitmap, such as one pushed above the top by the offset, does nothing.
        // The undo step is still recorded.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        editBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int seed = pixels[y * width + x];
        // A transparent seed has nothing to clear.
        if (Color.alpha(seed) == 0) {
            return;
        }
        boolean[] seen = new boolean[pixels.length];
        // A pixel is marked seen when queued, so each enters at most once and the queue cannot
        // overflow.
        int[] queue = new int[pixels.length];
        int head = 0, tail = 0;
        queue[tail++] = y * width + x;
        seen[y * width + x] = true;
        while (head < tail) {
            int index = queue[head++];
            // Candidates are compared with the seed colour, not with their neighbour, so the
            // region cannot drift across gradients.
            pixels[index] = Color.TRANSPARENT;
            int px = index % width, py = index / width;
            // Four-connected with no diagonals; -1 marks a missing neighbour at an edge.
            int[] neighbours = {px > 0 ? index - 1 : -1, px < width - 1 ? index + 1 : -1,
                    py > 0 ? index - width : -1, py < height - 1 ? index + width : -1};
            for (int next : neighbours) {
                if (next >= 0 && !seen[next] && isNear(pixels[next], seed)) {
                    seen[next] = true;
                    queue[tail++] = next;
                }
            }
        }
        editBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private boolean isNear(int color, int seed) {
        // Each channel is tested separately. For example, threshold 30 and seed red 200 accept red
        // 170 to 230. Alpha is checked only for being nonzero.
        return Color.alpha(color) != 0
                && Math.abs(Color.red(color) - Color.red(seed)) <= threshold
                && Math.abs(Color.green(color) - Color.green(seed)) <= threshold
                && Math.abs(Color.blue(color) - Color.blue(seed)) <= threshold;
    }
}
