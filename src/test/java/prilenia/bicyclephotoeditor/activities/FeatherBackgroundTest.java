/*
 * Tests the feather and background screens with a hand-built cut-out placed in SharedState. Each
 * test seeds SharedState.originalBitmap and imageUri, builds the screen and idles the main looper.
 * It then drives the feather slider, the backdrop button, two-finger touches or the done item, and
 * checks shown pixels, view transforms and which screen is started next. Done on the feather
 * screen passes its current bitmap on through SharedState.originalBitmap. Done on the background
 * screen puts the composed picture in SharedState.sharedBitmap.
 */
package prilenia.bicyclephotoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import prilenia.bicyclephotoeditor.R;
import unnamed.SharedState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeatherBackgroundTest {

    /** A cut-out as the eraser makes it: the photo with its left half cleared. */
    private static Bitmap cutOut() throws Exception {
        // As a side effect, this saves the grey-and-blue photo and stores its Uri in
        // SharedState.imageUri.
        SharedState.imageUri = EraserTest.savePhoto("photo.png");
        Bitmap cut = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.rgb(30, 60, 200));
        // Columns 0-79 become transparent and columns 80-159 stay opaque blue, so the edge lies
        // between columns 79 and 80.
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 120; y++) {
                cut.setPixel(x, y, Color.TRANSPARENT);
            }
        }
        return cut;
    }

    private static FeatherActivity openFeather() throws Exception {
        // cutOut() also sets imageUri, so it has to run before the intent below reads that field.
        SharedState.originalBitmap = cutOut();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeatherActivity.class).setData(SharedState.imageUri);
        FeatherActivity feather = Robolectric.buildActivity(FeatherActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return feather;
    }

    private static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view holds anything other than a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress alone fires only onProgressChanged. Calling onStopTrackingTouch by hand
        // mimics lifting the finger, so any work tied to the release also runs.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void featheringSoftensTheEdgeAndZeroRestoresIt() throws Exception {
        FeatherActivity feather = openFeather();
        ImageView image = feather.findViewById(R.id.main_img);
        SeekBar bar = feather.findViewById(R.id.seekbar);

        // At radius 8, column 82, two pixels into the opaque side, turns partly transparent.
        // Column 140, far from the edge, stays almost fully opaque blue.
        release(bar, 8);
        int edge = Color.alpha(shown(image).getPixel(82, 60));
        assertTrue("edge alpha " + edge, edge > 0 && edge < 255);
        int inside = shown(image).getPixel(140, 60);
        assertTrue(Color.alpha(inside) > 250 && Color.blue(inside) > 190);

        // Zero shows the original bitmap instance again. Done then passes it on with the edge
        // pixel still fully opaque.
        release(bar, 0);
        assertSame(SharedState.originalBitmap, shown(image));
        feather.onOptionsItemSelected(new RoboMenuItem(R.id.menu_done));
        assertEquals(255, Color.alpha(SharedState.originalBitmap.getPixel(82, 60)));
    }

    @Test
    public void withAnUnreadablePhotoFeatheringStillSoftensTheEdge() throws Exception {
        SharedState.originalBitmap = cutOut();
        SharedState.imageUri = Uri.parse("file:///missing.png");
        // imageUri points to no file and the intent carries no photo, yet feathering still works
        // from originalBitmap alone.
        FeatherActivity feather = Robolectric.buildActivity(FeatherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = feather.findViewById(R.id.main_img);
        release((SeekBar) feather.findViewById(R.id.seekbar), 8);
        int edge = Color.alpha(shown(image).getPixel(82, 60));
        assertTrue("edge alpha " + edge, edge > 0 && edge < 255);
        int inside = shown(image).getPixel(140, 60);
        assertTrue(Color.alpha(inside) > 250 && Color.blue(inside) > 190);
    }

    @Test
    public void theBackdropButtonCyclesFiveTiles() throws Exception {
        FeatherActivity feather = openFeather();
        ImageView backdrop = feather.findViewById(R.id.tbg_img);
        // Records the colour of the starting tile.
        int first = shown(backdrop).getPixel(1, 1);
        feather.findViewById(R.id.imgbgtransparent).performClick();
        assertEquals(Color.BLACK, shown(backdrop).getPixel(1, 1));
        // Four more taps, each made from a tile whose colour differs from the first, make five
        // taps in all and bring the first tile back.
        for (int i = 0; i < 4; i++) {
            assertNotEquals(first, shown(backdrop).getPixel(1, 1));
            feather.findViewById(R.id.imgbgtransparent).performClick();
        }
        assertEquals(first, shown(backdrop).getPixel(1, 1));
    }

    @Test
    public void twoFingersTurnTheImage() throws Exception {
        ImageView image = openFeather().findViewById(R.id.main_img);
        // The first finger stays at (100,100). The second finger moves from (200,100) to
        // (100,200), turning the vector (100,0) into (0,100). That is a 90° turn with the spacing
        // unchanged at 100 px, so the scale stays 1.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(EraserTest.twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 100));
        image.dispatchTouchEvent(EraserTest.twoFingers(MotionEvent.ACTION_MOVE, 100, 200));
        assertEquals(90f, image.getRotation(), 0.5f);
        assertEquals(1f, image.getScaleX(), 0.01f);
    }

    @Test
    public void doneCarriesTheFeatheredResultToTheBackgroundScreen() throws Exception {
        FeatherActivity feather = openFeather();
        release((SeekBar) feather.findViewById(R.id.seekbar), 8);
        Bitmap feathered = shown((ImageView) feather.findViewById(R.id.main_img));
        feather.onOptionsItemSelected(new RoboMenuItem(R.id.menu_done));
        Intent next = shadowOf(feather).getNextStartedActivity();
        assertEquals(BackgroundActivity.class.getName(), next.getComponent().getClassName());
        // assertSame checks that the feathered bitmap itself, not a copy, becomes
        // SharedState.originalBitmap for the background screen.
        assertSame(feathered, SharedState.originalBitmap);
    }

    @Test
    public void doneComposesTheChosenBackgroundBehindTheCutOut() throws Exception {
        SharedState.originalBitmap = cutOut();
        BackgroundActivity background = Robolectric.buildActivity(BackgroundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BackgroundActivity.class).setData(SharedState.imageUri)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView strip = background.findViewById(R.id.rv_backgrounds);
        // Clicks the second tile in the strip, which the test pairs with the drawable bg2.
        strip.getChildAt(1).performClick();
        // The top-left colour of bg2 is the expected background colour.
        int chosen = Bitmap.createBitmap(((BitmapDrawable) background.getDrawable(R.drawable.bg2)).getBitmap()).getPixel(0, 0);

        background.onOptionsItemSelected(new RoboMenuItem(R.id.menu_done));
        Intent next = shadowOf(background).getNextStartedActivity();
        assertEquals(EditingActivity.class.getName(), next.getComponent().getClassName());
        Bitmap composed = SharedState.sharedBitmap;
        int middle = composed.getHeight() / 2;
        // 40 px left of centre falls in the cut-out's transparent half and shows the background;
        // 40 px right falls in its blue half.
        assertEquals(chosen, composed.getPixel(composed.getWidth() / 2 - 40, middle));
        assertEquals(Color.rgb(30, 60, 200), composed.getPixel(composed.getWidth() / 2 + 40, middle));
    }
}
