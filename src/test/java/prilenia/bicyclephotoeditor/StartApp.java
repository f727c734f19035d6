/*
 * Walks the app from its launcher activity to the home screen under Robolectric and saves a PNG of
 * each screen. It finds the launcher through the package manager and clicks btn_start. It then
 * builds whatever activity that click started and grants the permissions that activity asked for.
 * Each screenshot first runs pending main-looper work, then draws the decor view into a bitmap.
 */
package prilenia.bicyclephotoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the launcher activity as a tap on the app icon would, taps Start, accepts the
 * permissions the home screen asks for, and writes a screenshot of each screen to target/screens/.
 * Run alone: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is loaded by name from the launch intent, so the test follows
        // whichever activity the manifest marks as launcher.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        screenshot(splash, "start");

        splash.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // No system dialog runs under Robolectric. The permissions are granted on the application
        // shadow so later checks pass, and then the result callback is called by hand.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every entry reports a
        // grant.
        int[] granted = new int[asked.length];
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked, granted);
        // Lets work posted by the permission callback run before the home screen is drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screenshot(home, "home");
    }

    static void screenshot(Activity activity, String name) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Draws the whole window, decor included, at its laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + new File(dir, name + ".png").getAbsolutePath());
    }
}
