package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.util.ArrayList;

public class AppConstants {

   // Developer Details
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    /**
     * Placeholder ids below must be replaced with real ones before use.
     */
    public static String nativeAdId = "YOUR_FACEBOOK_PLACEMENT_ID";

    //Interstitial facebook unique id
    public static String interstitialAdId = "YOUR_FACEBOOK_INTERSTITIAL_ID";

    // App Blog url
    public static String blogUrl = "https://blog.sample-studio.example/";

    // Admob Banner id
    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";

    // saving Directory
    public static String saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + "/Bicycle Photo Editor/";

    /**
     * Shared mutable list; all callers see the same instance.
     */
    public static ArrayList<String> savedFiles = new ArrayList<>();

    // app name
    public static String appName = "Bicycle Photo Editor";

    /**
     * function to check whether device is having Internet connectivity or it is offline
     * @return Boolean value - is Network Available
     */
    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null network info means no active network and returns false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * function to load the app font from the assets
     */
    public static Typeface loadTypeface(Context context) {
        // The font file must be in assets or creation fails.
        return Typeface.createFromAsset(context.getAssets(), "utmavo.ttf");
    }
}
