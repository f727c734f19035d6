package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * What the screens hand on to each other: the photo's Uri, the cut-out (originalBitmap) and the
 * composed picture (sharedBitmap); and the app font and permission helpers they share.
 */
public class SharedState {
    /**
     * Static, so each value outlives the screen that set it and lasts until overwritten or the
     * process ends; the bitmaps stay in memory that long.
     */
    public static Uri imageUri;
    public static Bitmap originalBitmap;
    public static Bitmap sharedBitmap;

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns whether camera and storage are granted; if not, asks for the missing ones.
     */
    public static boolean checkPermissions(Activity activity) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are asked for, with request code 1. The answer comes later
        // to the activity's onRequestPermissionsResult, so false means "wait", not "refused".
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        return false;
    }

    /**
     * Sets the app font on the toolbar's title view, which keeps it for later titles.
     */
    public static void styleToolbar(Context context, Toolbar toolbar) {
        // Every TextView child gets the font, which is loaded once per such child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(AppConstants.loadTypeface(context));
            }
        }
    }

    /**
     * The whole text carries one span with the app font, for places that take a CharSequence
     * rather than a TextView.
     */
    public static CharSequence styledText(Context context, String text) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new TypefaceSpan(AppConstants.loadTypeface(context)), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }
}
