/*
 * Home screen with three actions: camera capture, gallery pick, and the saved-creations list, each
 * run only when SharedState.checkPermissions returns true. Camera and gallery start activities for
 * result, and onActivityResult passes the chosen image URI to EraserActivity. The camera path
 * keeps its output URI in photoUri across a possible recreation through the saved instance state.
 * The screen also loads a native ad into its container once, and loads a fresh interstitial on
 * every resume, which is shown when the creations list opens.
 */
package prilenia.bicyclephotoeditor.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import prilenia.bicyclephotoeditor.R;

import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.InterstitialHelper;
import unnamed.SharedState;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Records the id of the last gallery or creations click.
     */
    private int pendingId;
    private ImageView myCreationButton;
    private ImageView cameraButton;
    private ImageView galleryButton;
    private File tempPhotoFile = null;
    /**
     * URI of the camera output file or of the picked gallery image; saved and restored with the
     * instance state.
     */
    private Uri photoUri;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdContainer;
    private LinearLayout adView;
    private InterstitialHelper interstitialAd;

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Window features must be requested before setContentView; after it, requestWindowFeature
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // A capture may outlast this instance; its file's URI comes back from the saved state.
        if (savedInstanceState != null) {
            // The camera app may run long enough for this activity to be recreated; its output URI
            // is restored from the bundle.
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // The result is ignored here; each button checks again before acting.
        SharedState.checkPermissions(this);
        bindViews();
        setClickListeners();
        loadNativeAd();
    }


    private void bindViews() {
        cameraButton = (ImageView) findViewById(R.id.imgcam);
        galleryButton = (ImageView) findViewById(R.id.imggal);
        myCreationButton = (ImageView) findViewById(R.id.imgmycreation);
    }


    private void setClickListeners() {
        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        myCreationButton.setOnClickListener(this);
    }




    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgcam:
                if (SharedState.checkPermissions(this))
                    captureFromCamera();

                return;
            case R.id.imggal:
                if (SharedState.checkPermissions(this)) {
                    pendingId = R.id.imggal;
                    pickFromGallery();
                }
                return;
            case R.id.imgmycreation:
                if (SharedState.checkPermissions(this)) {
                    pendingId = R.id.imgmycreation;
                    openMyCreations();
                }
                return;
            default:
                return;
        }
    }


    private void openMyCreations() {
        startActivity(new Intent(this, MyCreationActivity.class));
        showInterstitial();
    }

    public void captureFromCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // A fixed file at the external storage root, so each capture overwrites the previous one.
        // createNewFile returns false if the file already exists, which still leaves a usable
        // target.
        tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        try {
            tempPhotoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (tempPhotoFile != null) {
            photoUri = Uri.fromFile(tempPhotoFile);
            // "output" is the MediaStore.EXTRA_OUTPUT key: the camera writes the full-size photo
            // to photoUri instead of returning a thumbnail.
            intent.putExtra("output", photoUri);
            startActivityForResult(intent, 906);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; without it a recreated activity would have a null
        // photoUri when the capture result arrives.
        outState.putParcelable("photoUri", photoUri);
    }

    public void pickFromGallery() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.setType("image/*");
        intent.setAction("android.intent.action.PICK");
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), 907);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 907 is the gallery pick and 906 is the camera capture. Cancelled results are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 907) {
                // The gallery path also stores the URI in SharedState; the camera path below
                // passes its URI only in the intent.
                photoUri = data.getData();
                SharedState.imageUri = photoUri;
                Intent intent = new Intent(MainActivity.this, EraserActivity.class);
                intent.setData(photoUri);
                startActivity(intent);
            }
            if (requestCode == 906) {
                Intent resultIntent = new Intent(MainActivity.this, EraserActivity.class);
                // photoUri here is the file set in captureFromCamera or restored from the saved
                // state.
                resultIntent.setData(photoUri);
                startActivity(resultIntent);
            }
        }
    }



    private void loadNativeAd() {
        nativeAd = new NativeAd(this, AppConstants.nativeAdId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("Tag FB native", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Tag FB native", "Native ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Tag FB native", "Native ad is loaded and ready to be displayed!");

                // Only show the ad this listener was set on
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Tag FB native", "Native ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Tag FB native", "Native ad impression logged!");

            }
        };

        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }


    private void populateNativeAd(NativeAd nativeAd) {
        // Clears any earlier view registration before the ad is bound to a newly inflated layout.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.view_fbnative, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeAd, nativeAdContainer);
        // Emptied first so repeated population leaves a single options icon.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new helper is built and loaded on every resume, so an interstitial can be ready after
        // returning from any screen.
        loadInterstitial();
    }


    public void loadInterstitial() {

        // Prepare the interstitial ad.
        interstitialAd = new InterstitialHelper(this);
        interstitialAd.setAdUnitId(AppConstants.bannerAdUnitId);
        // Loads a new interstitial ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd; onAdClosed loads again on the same helper so
        // another ad can be shown later.
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                Log.e("TAG Admob", "The interstitial loaded.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    public void showInterstitial() {
        // null before the first onResume; when not yet loaded the ad is skipped and only a log
        // line is written.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        } else {
            interstitialAd.show();
        }
    }

}
