/*
 * Drives the eraser screen under Robolectric against PNG photos that it writes into the app's
 * cache directory. Each test opens the screen on a photo Uri and waits for the import to add the
 * editing view. It then taps buttons, moves sliders or dispatches synthetic touches, and checks
 * alpha values in the edited bitmap or which screen is started next. The static helpers for saving
 * photos, pumping the looper, dragging and building two-finger events are also called from the
 * feather tests. The done test reads the process-wide SharedState fields that the screen fills in.
 */
package prilenia.bicyclephotoeditor.activities;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import prilenia.bicyclephotoeditor.R;
import unnamed.BitmapUtils;
import unnamed.EraserView;
import unnamed.SharedState;
import unnamed.TransformTouchListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    /** A 160x120 photo: left half grey, right half blue, saved as a PNG file. */
    public static Uri savePhoto(String name) throws Exception {
        return savePhoto(name, 160, 120);
    }

    /**
     * Paints the whole bitmap grey, then overwrites every column from width / 2 rightwards with
     * blue. For an odd width the blue part gets the extra column: 101 wide gives grey columns 0-49
     * and blue columns 50-100.
     */
    static Uri savePhoto(String name, int width, int height) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(120, 120, 120));
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                photo.setPixel(x, y, Color.rgb(30, 60, 200));
            }
        }
        // The file goes into the application's cache directory under the given name, so a later
        // call with the same name overwrites it. NoPathProvider serves files from this same
        // directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the exact colours come
            // back on decode, which the colour assertions depend on.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Idles the main looper until the condition holds, letting the screens' threads run. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round sleeps 50 ms of real time so worker threads can progress, then advances the
        // paused main looper by 100 ms so posted results get delivered. After 200 rounds, about 10
        // s of real time, it stops trying.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more after the loop, so running out of rounds fails the
        // test with "timed out" instead of returning quietly.
        assertTrue("timed out", condition.call());
    }

    static EraserActivity open(Uri photo) throws Exception {
        // setup() takes the activity through create, start and resume, with the photo as the
        // intent data.
        ActivityController<EraserActivity> controller = Robolectric.buildActivity(EraserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class).setData(photo)).setup();
        final EraserActivity eraser = controller.get();
        // Either outcome ends the wait: the screen finishes when the import fails, or the editing
        // view appears when it succeeds.
        waitFor(() -> eraser.isFinishing() || eraserView(eraser) != null);
        return eraser;
    }

    static EraserView eraserView(EraserActivity eraser) {
        RelativeLayout main = eraser.findViewById(R.id.main_rel);
        // Returns null until the layout holds exactly two children with an EraserView second.
        // Callers treat a non-null result as the sign that the import is done.
        return main.getChildCount() == 2 && main.getChildAt(1) instanceof EraserView ? (EraserView) main.getChildAt(1) : null;
    }

    public static void touch(View view, int action, float x, float y) {
        // Down time and event time are both the current uptime, with metaState 0. Going through
        // dispatchTouchEvent means the view's own handling or its touch listener receives the
        // event.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * Takes flat x,y pairs: the first pair is the down point, each later pair is a move, and the
     * last pair is repeated as the up point. A single pair, such as drag(view, 50, 150), is a tap:
     * down and up at (50,150) with no moves. The array needs an even count of at least two values.
     */
    public static void drag(View view, float... xy) {
        touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(view, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    static int alphaAt(EraserView view, int x, int y) {
        Bitmap result = view.getFinalBitmap();
        // A missing result bitmap reads as alpha 0, the same as a cleared pixel.
        return result == null ? 0 : Color.alpha(result.getPixel(x, y));
    }

    @Test
    public void importFitsThePhotoToTheScreenAndSetsTheSliders() throws Exception {
        EraserActivity eraser = open(savePhoto("photo.png"));
        EraserView view = eraserView(eraser);
        Bitmap image = view.getFinalBitmap();
        // The 160x120 photo is scaled by 2 to 320x240 to fit the screen. The grey half stays on
        // the left, so (10,10) is grey and (300,200), past column 160, is blue.
        assertEquals(320, image.getWidth());
        assertEquals(240, image.getHeight());
        // The import also sets the view's offset to 75.
        assertEquals(75, view.getOffset());
        assertEquals(Color.rgb(120, 120, 120), image.getPixel(10, 10));
        assertEquals(Color.rgb(30, 60, 200), image.getPixel(300, 200));
    }

    @Test
    public void aSmallPhotoIsFittedInsideTheEditArea() throws Exception {
        // The edit area here is 320x350: a 100x120 photo is bounded by its height.
        Bitmap image = eraserView(open(savePhoto("small.png", 100, 120))).getFinalBitmap();
        // The scale is the smaller of 320/100 = 3.2 and 350/120 ≈ 2.917. The height therefore
        // fills 350, and the width 100 × 2.917 ≈ 291.7 ends up as 291.
        assertEquals(291, image.getWidth());
        assertEquals(350, image.getHeight());
        // In a tall, narrow area the width is the bound.
        Bitmap narrow = BitmapUtils.scaleToFit(Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888), 100, 400);
        // Here 100/60 ≈ 1.667 is smaller than 400/100 = 4. The width therefore fills 100, and the
        // height 100 × 1.667 ≈ 166.7 ends up as 166.
        assertEquals(100, narrow.getWidth());
        assertEquals(166, narrow.getHeight());
    }

    /** A gallery's provider that serves the picture but no file path for it. */
    public static class NoPathProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has one column, the display name, which is set to the Uri's last segment;
            // there is no column giving a file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens, read-only, the cache-directory file named by the Uri's last segment, which is
            // where savePhoto writes.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Insert, delete and update change nothing; the tests only read through this provider.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPhotoFromAProviderWithoutAFilePathImports() throws Exception {
        savePhoto("shared.png");
        Robolectric.setupContentProvider(NoPathProvider.class, "gallery");
        EraserActivity eraser = open(Uri.parse("content://gallery/shared.png"));
        assertFalse(eraser.isFinishing());
        // Blue at (300,200) shows that the picture was decoded from the stream the provider
        // opened.
        assertEquals(Color.rgb(30, 60, 200), eraserView(eraser).getFinalBitmap().getPixel(300, 200));
    }

    @Test
    public void tapsBeforeTheImportAreIgnored() throws Exception {
        // Unlike open(), this does not wait, so the taps below arrive before the editing view
        // exists.
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EraserActivity.class).setData(savePhoto("photo.png"))).setup().get();
        eraser.findViewById(R.id.txt_erase).performClick();
        eraser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_done));
        // Pressing done before the import must start no screen.
        assertNull(shadowOf(eraser).getNextStartedActivity());
        eraser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_undo));
        // Pumps the main looper until the most recently shown dialog has closed.
        while (ShadowDialog.getLatestDialog().isShowing()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> eraserView(eraser) != null);
        // The erase tap made before the import left the erase button unselected.
        assertFalse(eraser.findViewById(R.id.erase_btn).isSelected());
    }

    @Test
    public void anUnreadableImageShowsTheErrorAndCloses() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an image".getBytes());
        }
        EraserActivity eraser = open(Uri.fromFile(broken));
        assertTrue(eraser.isFinishing());
        assertEquals(eraser.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eraseAndRestoreFollowTheFingerAndTheSliders() throws Exception {
        EraserActivity eraser = open(savePhoto("photo.png"));
        EraserView view = eraserView(eraser);
        eraser.findViewById(R.id.txt_erase).performClick();
        assertTrue(eraser.findViewById(R.id.erase_btn).isSelected());
        ((SeekBar) eraser.findViewById(R.id.offset_seekbar)).setProgress(170);
        ((SeekBar) eraser.findViewById(R.id.radius_seekbar)).setProgress(8);
        // Drags along y = 120 from x 40 to x 60 with offset 170 and radius 8. The cleared spot
        // lands above the finger: bitmap (50,100) turns transparent, while (50,120) under the
        // finger stays opaque.
        drag(view, 40, 120, 60, 120);
        assertEquals(0, alphaAt(view, 50, 100));
        assertEquals(255, alphaAt(view, 50, 120));

        eraser.findViewById(R.id.txt_restore).performClick();
        // Restore shows the layout's first child again.
        assertEquals(View.VISIBLE, ((RelativeLayout) eraser.findViewById(R.id.main_rel)).getChildAt(0).getVisibility());
        // Restore uses the same offset, so a tap at (50,120) makes (50,100) opaque again.
        drag(view, 50, 120);
        assertEquals(255, alphaAt(view, 50, 100));
    }

    @Test
    public void autoClearsTheTappedColourAndTheThresholdRedoesIt() throws Exception {
        EraserActivity eraser = open(savePhoto("photo.png"));
        EraserView view = eraserView(eraser);
        eraser.findViewById(R.id.txt_auto).performClick();
        // The tap at (20,95) lands on grey: grey (100,100) clears, while blue (300,100) stays.
        drag(view, 20, 95);
        assertEquals(0, alphaAt(view, 100, 100));
        assertEquals(255, alphaAt(view, 300, 100));
        ((SeekBar) eraser.findViewById(R.id.threshold_seekbar)).setProgress(80);
        assertEquals(0, alphaAt(view, 300, 100));
    }

    @Test
    public void lassoClearsInsideOrOutsideThePath() throws Exception {
        EraserActivity eraser = open(savePhoto("photo.png"));
        EraserView view = eraserView(eraser);
        eraser.findViewById(R.id.txt_lasso).performClick();
        eraser.findViewById(R.id.inside_cut_lay).performClick();
        // Traces four corners of a square from (100,175) to (200,275). With inside cut, bitmap
        // (150,150) clears, while the far corner (10,10) stays.
        drag(view, 100, 175, 200, 175, 200, 275, 100, 275);
        assertEquals(0, alphaAt(view, 150, 150));
        assertEquals(255, alphaAt(view, 10, 10));

        // Outside cut with the same path clears the area around it, so (10,10) turns transparent.
        eraser.findViewById(R.id.outside_cut_lay).performClick();
        drag(view, 100, 175, 200, 175, 200, 275, 100, 275);
        assertEquals(0, alphaAt(view, 10, 10));
    }

    @Test
    public void zoomHandsTouchesToThePanAndPinch() throws Exception {
        EraserActivity eraser = open(savePhoto("photo.png"));
        EraserView view = eraserView(eraser);
        eraser.findViewById(R.id.txt_erase).performClick();
        eraser.findViewById(R.id.txt_zoom).performClick();
        RelativeLayout main = eraser.findViewById(R.id.main_rel);
        // In zoom mode, touches on the layout go to a TransformTouchListener.
        assertTrue(shadowOf(main).getOnTouchListener() instanceof TransformTouchListener);
        // The same tap that clears (50,75) in erase mode leaves that pixel opaque in zoom mode.
        drag(view, 50, 150);
        assertEquals(255, alphaAt(view, 50, 75));

        // Two fingers 100 px apart spread to 200 px: the picture doubles in size.
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The pointer-index bits mark pointer 1 as the finger going down, so the pinch starts with
        // the fingers at (100,100) and (200,100).
        main.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200));
        main.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 300));
        // The zoom is applied as the layout view's own scale.
        assertEquals(2.0f, main.getScaleX(), 0.01f);
    }

    static MotionEvent twoFingers(int action, float secondX) {
        // Keeps the second finger on the row y = 100.
        return twoFingers(action, secondX, 100);
    }

    /**
     * Builds a two-pointer event: id 0 fixed at (100,100) and id 1 at the given point. Times,
     * metaState, button state, device id, edge flags, source and flags are all 0, and both
     * precisions are 1.
     */
    static MotionEvent twoFingers(int action, float secondX, float secondY) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100;
        at[0].y = 100;
        at[1].x = secondX;
        at[1].y = secondY;
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void undoAndRedoStepThroughTheEdits() throws Exception {
        final EraserActivity eraser = open(savePhoto("photo.png"));
        final EraserView view = eraserView(eraser);
        eraser.findViewById(R.id.txt_erase).performClick();
        // With default settings, a tap at view (50,150) clears bitmap (50,75).
        drag(view, 50, 150);
        // Undo and redo are awaited with waitFor because their effect on the bitmap only shows up
        // after the looper runs.
        eraser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_undo));
        waitFor(() -> alphaAt(view, 50, 75) == 255);
        eraser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_redo));
        waitFor(() -> alphaAt(view, 50, 75) == 0);
    }

    @Test
    public void leavingAsksFirst() throws Exception {
        EraserActivity eraser = open(savePhoto("photo.png"));
        eraser.onBackPressed();
        // Back shows an AlertDialog instead of leaving. The negative button dismisses it and keeps
        // the screen open; the positive button finishes the screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(eraser.isFinishing());
        eraser.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(eraser.isFinishing());
    }

    @Test
    public void doneOpensFeatherWithTheCutOut() throws Exception {
        Uri photo = savePhoto("photo.png");
        EraserActivity eraser = open(photo);
        eraser.findViewById(R.id.txt_erase).performClick();
        drag(eraserView(eraser), 50, 150);
        // Done starts the feather screen with the same photo Uri and leaves the cut-out in
        // SharedState.
        eraser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_done));
        Intent feather = shadowOf(eraser).getNextStartedActivity();
        assertEquals(FeatherActivity.class.getName(), feather.getComponent().getClassName());
        assertEquals(photo, feather.getData());
        // assertSame checks that SharedState holds the very Uri instance that was passed in.
        assertSame(photo, SharedState.imageUri);
        // (50,75) is the pixel that the tap at (50,150) cleared.
        assertEquals(0, Color.alpha(SharedState.originalBitmap.getPixel(50, 75)));
        assertNotNull(SharedState.originalBitmap);
    }
}
