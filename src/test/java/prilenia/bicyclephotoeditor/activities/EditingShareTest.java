/*
 * Tests the editing, save, share and saved-pictures screens under Robolectric. They pick overlays
 * and frames in EditingActivity and save through the done menu. They check the saved image's size
 * and colors, then follow the intents on to ShareActivity, MyCreationActivity and MainActivity.
 * Every test starts from a blue 200 by 150 picture in SharedState.sharedBitmap and a save
 * directory recomputed for that test's storage. The helpers drive the screens by clicks and run
 * the main looper so posted work finishes before each assertion.
 */
package prilenia.bicyclephotoeditor.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;

import prilenia.bicyclephotoeditor.R;
import unnamed.AppConstants;
import unnamed.SharedState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditingShareTest {

    private File saveFolder;

    @Before
    public void setUp() throws Exception {
        // Storage is reported as mounted before any folder is derived from it, for the test and
        // for the recomputed app constants alike.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The public Pictures directory plus the app name. The tests expect saved paths to start
        // with it and write their own files into it.
        saveFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConstants.appName);
        // Robolectric gives each test a new storage folder, while the static keeps the first one's:
        // AppConstants' initializer is run again, in this test's storage, as the app's start would.
        try (InputStream code = AppConstants.class.getResourceAsStream("AppConstants.class")) {
            // Defines a hidden copy of AppConstants from its class bytes. Because initialize is
            // true, its static initializer runs now, in this test's storage, and its saveDirectory
            // is copied into the real class's field.
            Class<?> started = MethodHandles.privateLookupIn(AppConstants.class, MethodHandles.lookup())
                    .defineHiddenClass(code.readAllBytes(), true).lookupClass();
            AppConstants.saveDirectory = (String) started.getField("saveDirectory").get(null);
        }
        // The picture the editing screen starts from. Its 200-pixel width is checked after saving,
        // and the colors sampled later are from it with the layers on top.
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        SharedState.sharedBitmap = picture;
    }

    private static EditingActivity openEditing() {
        // visible() attaches the activity to a window so its views can be laid out and clicked.
        EditingActivity editing = Robolectric.buildActivity(EditingActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editing;
    }

    /**
     * Clicks a tab, then measures and lays out the overlay list at an exact 2000-pixel width so
     * its children exist. getChildAt takes a child index, which equals the adapter position here
     * only because the list has not scrolled.
     */
    private static void choose(EditingActivity editing, int tab, int position) {
        editing.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = editing.findViewById(R.id.rvoverlay);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        list.getChildAt(position).performClick();
    }

    private static int shownResource(EditingActivity editing, int id) {
        // Reads, through the Robolectric shadow, the resource id that the ImageView's current
        // drawable was created from.
        return shadowOf(((ImageView) editing.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String save(EditingActivity editing) throws Exception {
        // Saves through the done menu item and polls until an activity start is recorded, instead
        // of expecting one within this call. It then checks that ShareActivity was opened with
        // fromAddBackground set.
        editing.onOptionsItemSelected(new RoboMenuItem(R.id.menu_done));
        EraserTest.waitFor(() -> shadowOf(editing).peekNextStartedActivity() != null);
        Intent share = shadowOf(editing).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("fromAddBackground", false));
        return share.getStringExtra("path");
    }

    private static void near(int expected, int actual) {
        // Passes when red, green and blue each differ by less than 24; alpha is not compared. For
        // example, expected (128,0,127) accepts (140,10,110) but rejects (152,0,127). The failure
        // message is the actual pixel in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void aTappedOverlayAndFrameShowAndNoneClearsThem() {
        EditingActivity editing = openEditing();
        // Overlay position 3 should show ol3. Frame position 0 should then show the none drawable
        // and leave the overlay untouched.
        choose(editing, R.id.txtOverlay, 3);
        assertEquals(R.drawable.ol3, shownResource(editing, R.id.ol_image));
        choose(editing, R.id.txtFrame, 10);
        assertEquals(R.drawable.frame10, shownResource(editing, R.id.frm_image));
        choose(editing, R.id.txtFrame, 0);
        assertEquals(R.drawable.none, shownResource(editing, R.id.frm_image));
        assertEquals(R.drawable.ol3, shownResource(editing, R.id.ol_image));
    }

    @Test
    public void saveWritesTheShownLayersAndTwoSavesAreListedNewestFirstAndATapOpensShare() throws Exception {
        EditingActivity editing = openEditing();
        choose(editing, R.id.txtOverlay, 1);
        choose(editing, R.id.txtFrame, 2);
        String first = save(editing);
        assertTrue(first.startsWith(saveFolder.getPath()));
        Bitmap saved = BitmapFactory.decodeFile(first);
        assertEquals(200, saved.getWidth());
        // (100,75) is the middle of the 200 by 150 picture, where the overlay shows over the blue.
        // (2,2) sits at the edge, where the frame is expected.
        near(Color.rgb(128, 0, 127), saved.getPixel(100, 75));
        near(Color.rgb(255, 152, 0), saved.getPixel(2, 2));

        Thread.sleep(1100); // file names are the time to the second
        String second = save(editing);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two, because each test's storage, and so the save folder, starts empty.
        assertEquals(2, MyCreationActivity.imagePaths.size());
        // File equality compares the path strings as File normalizes them, so differing separators
        // do not fail the check.
        assertEquals(new File(second), new File(MyCreationActivity.imagePaths.get(0)));
        assertEquals(new File(first), new File(MyCreationActivity.imagePaths.get(1)));
        assertEquals(View.GONE, creations.findViewById(R.id.noimage).getVisibility());
        ((RecyclerView) creations.findViewById(R.id.rv_mycreation)).getChildAt(0).performClick();
        assertEquals(new File(second), new File(shadowOf(creations).getNextStartedActivity().getStringExtra("path")));
    }

    @Test
    public void shareOffersTheFileAndLeavingAfterASaveReturnsHome() throws Exception {
        // Only the saved path is used from this screen; ShareActivity is then opened fresh with
        // fromAddBackground true, as after a save.
        String path = save(openEditing());
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("path", path).putExtra("fromAddBackground", true);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, opened).setup().get();
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The shared stream is a file Uri built from the saved path.
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.onBackPressed();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Leaving after a save should return to MainActivity with CLEAR_TOP set and close this
        // screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());
    }

    /**
     * Writes a zero-filled file of the given size; only its name and size matter to the listing.
     */
    private void write(String name, int bytes) throws Exception {
        saveFolder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(saveFolder, name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void myCreationsListsSavedPicturesNewestFirstAndATapOpensShare() throws Exception {
        MyCreationActivity empty = Robolectric.setupActivity(MyCreationActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noimage).getVisibility());

        // Only the two 2048-byte jpeg files should be listed, the later-named one first. The
        // 1024-byte jpeg and the txt file should be left out.
        write("20260101_090000.jpeg", 2048);
        write("20260102_090000.jpeg", 2048);
        write("20260103_090000.jpeg", 1024);
        write("notes.txt", 2048);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MyCreationActivity.imagePaths.size());
        assertTrue(MyCreationActivity.imagePaths.get(0).endsWith("20260102_090000.jpeg"));
        assertEquals(View.GONE, creations.findViewById(R.id.noimage).getVisibility());

        ((RecyclerView) creations.findViewById(R.id.rv_mycreation)).getChildAt(0).performClick();
        Intent share = shadowOf(creations).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(MyCreationActivity.imagePaths.get(0), share.getStringExtra("path"));
        // The default of true makes the check fail if the extra is missing, not only if it is
        // true.
        assertFalse(share.getBooleanExtra("fromAddBackground", true));

        creations.findViewById(R.id.iv_back).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void leavingShareOpenedFromMyCreationsJustCloses() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShareActivity.class).putExtra("path", "/none.jpeg").putExtra("fromAddBackground", false)).setup().get();
        share.onBackPressed();
        // With fromAddBackground false, leaving starts no activity and just finishes, unlike the
        // case after a save.
        assertEquals(null, shadowOf(share).getNextStartedActivity());
        assertTrue(share.isFinishing());
    }
}
