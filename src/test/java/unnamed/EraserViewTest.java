/*
 * Checks the eraser view on a 100×100 opaque photo, reading results back as alpha values from
 * getFinalBitmap. Setup turns editing on and selects mode 1, radius 5 and offset 20. Each test
 * then drags, undoes or redoes, and expects cleared pixels 20 pixels above the touch point.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static prilenia.bicyclephotoeditor.activities.EraserTest.drag;

@RunWith(RobolectricTestRunner.class)
public class EraserViewTest {

    private EraserView view;

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 100, 50));
        view = new EraserView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(photo);
        photo.recycle();
        view.setEditingEnabled(true);
        view.setMODE(1);
        view.setRadius(5);
        view.setOffset(20);
    }

    private int alphaAt(int x, int y) {
        Bitmap result = view.getFinalBitmap();
        // A null final bitmap reads as alpha 0, so a check made after everything is gone counts as
        // cleared rather than throwing.
        return result == null ? 0 : Color.alpha(result.getPixel(x, y));
    }

    @Test
    public void aStrokeClearsOnlyWithinTheRadiusAtTheOffset() {
        // A touch at (50,70) with offset 20 should clear around (50,50). Point (53,50) is 3 pixels
        // off, inside radius 5, so it is cleared; (57,50) is 7 off and stays opaque, and so does
        // the touch point itself.
        drag(view, 50, 70);
        assertEquals(0, alphaAt(50, 50));
        assertEquals(0, alphaAt(53, 50));
        assertEquals(255, alphaAt(57, 50));
        assertEquals(255, alphaAt(50, 70));
    }

    @Test
    public void touchesEditNothingWhileEditingIsOffOrInZoomMode() {
        view.setEditingEnabled(false);
        drag(view, 50, 70);
        view.setEditingEnabled(true);
        view.setMODE(0);
        drag(view, 50, 70);
        assertEquals(255, alphaAt(50, 50));
    }

    @Test
    public void undoAndRedoWalkTheStepsAndANewEditDropsTheRedoSteps() {
        // Touches at y 40 clear around y 20. The later drag at (50,90) clears around (50,70) and
        // must drop the pending redo step, so the redo after it leaves (80,20) opaque.
        drag(view, 20, 40);
        drag(view, 80, 40);
        view.undo();
        assertEquals(0, alphaAt(20, 20));
        assertEquals(255, alphaAt(80, 20));
        view.undo();
        assertEquals(255, alphaAt(20, 20));
        view.redo();
        assertEquals(0, alphaAt(20, 20));
        assertEquals(255, alphaAt(80, 20));
        drag(view, 50, 90);
        view.redo();
        assertEquals(255, alphaAt(80, 20));
        assertEquals(0, alphaAt(50, 70));
    }

    @Test
    public void nothingLeftGivesNoFinalBitmap() {
        // With mode 2 set, one stroke is expected to leave no pixels, and getFinalBitmap then
        // answers null.
        view.setMODE(2);
        drag(view, 50, 70);
        assertNull(view.getFinalBitmap());
    }
}
