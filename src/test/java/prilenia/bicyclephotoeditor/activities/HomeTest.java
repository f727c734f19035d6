/*
 * Tests the splash and home screens under Robolectric by clicking their buttons and checking which
 * screen or system action each click starts. The splash screen's network notice is toggled by
 * faking connectivity and sending the connectivity-change broadcast. Home's camera and gallery
 * buttons need the permissions granted by grantPermissions. Their results are fed back through
 * receiveResult or onActivityResult to check the Uri that reaches the eraser screen.
 */
package prilenia.bicyclephotoeditor.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import prilenia.bicyclephotoeditor.R;
import unnamed.SharedState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static void grantPermissions() {
        // Grants camera and storage permissions on the application shadow, so home's permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void startOpensHome() {
        SecondSplashActivity splash = Robolectric.setupActivity(SecondSplashActivity.class);
        splash.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkNoticeFollowsConnectivity() {
        SecondSplashActivity splash = Robolectric.setupActivity(SecondSplashActivity.class);
        View notice = splash.findViewById(R.id.txt_no_internet);
        // The notice starts hidden while Robolectric's default fake network reports as connected.
        assertEquals(View.GONE, notice.getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the connected network so it can be restored later.
        android.net.NetworkInfo connected = connectivity.getActiveNetworkInfo();

        // Clearing the active network and sending the connectivity broadcast makes the screen show
        // the notice once the looper runs.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, notice.getVisibility());

        // Putting the network back and broadcasting again hides the notice.
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void withoutPermissionsATapAsksAndOpensNothing() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(home);
        // Drains any start recorded during setup, so the null check below sees only the taps.
        shadow.getNextStartedActivity();
        home.findViewById(R.id.imgcam).performClick();
        home.findViewById(R.id.imggal).performClick();
        assertNull(shadow.getNextStartedActivity());
        // Instead of opening anything, a tap without permissions requests them.
        assertNotNull(shadow.getLastRequestedPermission());
    }

    @Test
    public void cameraResultOpensEraserWithTheCapturedFile() {
        grantPermissions();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.imgcam).performClick();
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture is asked to write into a file named temp.jpg, passed as EXTRA_OUTPUT.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("temp.jpg", output.getLastPathSegment());

        // A cancelled capture starts nothing.
        shadowOf(home).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        // The OK result carries no data, so the eraser receives the output Uri that home created
        // before the capture.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        Intent eraser = shadowOf(home).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        assertEquals(output, eraser.getData());

        // Home may be recreated while the camera is in front.
        MainActivity recreated = controller.recreate().get();
        // The recreated instance never started the capture, so the result is delivered straight to
        // onActivityResult. It still passes on the same output Uri, which shows the Uri survives
        // recreation.
        recreated.onActivityResult(906, Activity.RESULT_OK, null);
        assertEquals(output, shadowOf(recreated).getNextStartedActivity().getData());
    }

    @Test
    public void galleryResultOpensEraserWithThePickedImage() {
        grantPermissions();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.imggal).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The gallery request is wrapped in a chooser, and the actual pick intent is its
        // EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked Uri goes to the eraser as intent data and is also stored in
        // SharedState.imageUri.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Intent eraser = shadowOf(home).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        assertEquals(picked, eraser.getData());
        assertEquals(picked, SharedState.imageUri);
    }

    @Test
    public void myCreationsOpens() {
        grantPermissions();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // Runs work posted during setup before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.imgmycreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
