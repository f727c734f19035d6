/*
 * Shows the picture held in SharedState, lets the user lay a frame or an overlay over it from a
 * horizontal thumbnail strip, and saves the combined result. The two tabs refill the shared
 * thumbIds list and set a new adapter, and the static frameMode flag tells onItemSelected which
 * layer view gets the chosen drawable. Tapping Done draws the parent view of the applied image
 * into editedBitmap, then SaveImageTask writes it as a JPEG on a background thread and opens
 * ShareActivity with the path. An interstitial ad is reloaded on each resume, offered after
 * saving, and destroyed with the activity.
 */
package prilenia.bicyclephotoeditor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import prilenia.bicyclephotoeditor.R;

import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.SharedState;
import unnamed.ThumbAdapter;

public class EditingActivity extends BaseActivity implements View.OnClickListener, ThumbAdapter.OnThumbClickListener {

    /**
     * appliedImage shows the base bitmap, overlayImage and frameImage hold the chosen drawables,
     * and the two preview views are switched by the tabs.
     */
    private ImageView appliedImage,
            overlayImage, frameImage,
            overlayPreview, framePreview;
    private TextView overlayTab, frameTab;
    /**
     * Null until Done is tapped, and then it holds the drawn layers that SaveImageTask saves.
     */
    private Bitmap editedBitmap;
    public int requestCode;
    Toolbar toolbar;
    /**
     * Static, so it outlives this instance and holds the path of the most recent save made by
     * SaveImageTask.
     */
    public static String lastSavedPath;
    String imagePath;
    private String fileName;
    private InterstitialAd interstitialAd;

    SeekBar overlaySeekBar;
    RecyclerView overlayList;
    /**
     * Resource ids for the active tab. Index 0 is always none_thumb, and onItemSelected puts the
     * id at the tapped index straight onto the layer view.
     */
    ArrayList<Integer> thumbIds;
    /**
     * Static, so every EditingActivity instance shares it. It starts false, which means overlay
     * mode until the Frame tab is tapped.
     */
    private static boolean frameMode;

    @Override
    public void onClick(View view) {
        // Each tab builds a new thumbIds list and sets a new ThumbAdapter on the same
        // RecyclerView, so the strip shows the list of the tab tapped last. The seek bar appears
        // only for overlays because it sets the overlay's alpha.
        switch (view.getId()) {
            case R.id.txtFrame:
                framePreview.setVisibility(View.VISIBLE);
                overlayPreview.setVisibility(View.GONE);
                overlaySeekBar.setVisibility(View.GONE);
                overlayList.setVisibility(View.VISIBLE);
                loadFrameThumbs();
                overlayList.setAdapter(new ThumbAdapter(this, this, thumbIds));
                // From here on, onItemSelected sends choices to frameImage.
                frameMode = true;
                break;
            case R.id.txtOverlay:
                overlayPreview.setVisibility(View.VISIBLE);
                framePreview.setVisibility(View.GONE);
                overlaySeekBar.setVisibility(View.VISIBLE);
                overlayList.setVisibility(View.VISIBLE);
                loadOverlayThumbs();
                overlayList.setAdapter(new ThumbAdapter(this, this, thumbIds));
                frameMode = false;
                break;


        }

    }

    // Position 0 is the "none" entry and clears the current frame or overlay.
    @Override
    public void onItemSelected(int position) {
        // Example: in frame mode, position 3 sets frameImage to frame3, because thumbIds holds
        // none_thumb at 0 and frame1 to frame10 at 1 to 10.
        if (frameMode) {
            if (position == 0) {
                frameImage.setImageResource(R.drawable.none);
            } else {
                frameImage.setImageResource(thumbIds.get(position));
            }
        } else {
            if (position == 0) {
                overlayImage.setImageResource(R.drawable.none);
            } else {
                overlayImage.setImageResource(thumbIds.get(position));
            }
        }
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);


        // initViews must run first, because the two calls after it use the views it looks up.
        initViews();
        setupImageAndToolbar();
        setupClickListeners();


    }


    private void initViews() {
        appliedImage = (ImageView) findViewById(R.id.applied_image);
        overlayImage = (ImageView) findViewById(R.id.ol_image);
        frameImage = (ImageView) findViewById(R.id.frm_image);
        overlayPreview = (ImageView) findViewById(R.id.imgOverlay);
        framePreview = (ImageView) findViewById(R.id.imgFrame);
        overlayTab = (TextView) findViewById(R.id.txtOverlay);
        frameTab = (TextView) findViewById(R.id.txtFrame);
        toolbar = (Toolbar) findViewById(R.id.toolbar_ediiting);

        overlaySeekBar = (SeekBar) findViewById(R.id.ol_seekbar);
        overlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress goes straight to ImageView.setAlpha(int), which takes values from 0
                // to 255. A progress of 0 is skipped, so the overlay keeps its last nonzero alpha.
                if (progress > 0)
                    overlayImage.setAlpha(progress);

            }
        });


        overlayList = (RecyclerView) findViewById(R.id.rvoverlay);
        // Horizontal and not reversed, so the thumbnails run left to right in list order.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        overlayList.setLayoutManager(horizontalLayoutManager);


    }

    private void setupClickListeners() {
        overlayTab.setOnClickListener(this);
        frameTab.setOnClickListener(this);

    }

    /**
     * Replaces thumbIds with eleven entries: none_thumb at 0, then ol1 to ol10 at 1 to 10.
     */
    private void loadOverlayThumbs() {
        thumbIds = new ArrayList<Integer>();
        thumbIds.add(R.drawable.none_thumb);
        thumbIds.add(R.drawable.ol1);
        thumbIds.add(R.drawable.ol2);
        thumbIds.add(R.drawable.ol3);
        thumbIds.add(R.drawable.ol4);
        thumbIds.add(R.drawable.ol5);
        thumbIds.add(R.drawable.ol6);
        thumbIds.add(R.drawable.ol7);
        thumbIds.add(R.drawable.ol8);
        thumbIds.add(R.drawable.ol9);
        thumbIds.add(R.drawable.ol10);

    }

    /**
     * Replaces thumbIds with eleven entries: none_thumb at 0, then frame1 to frame10 at 1 to 10.
     */
    private void loadFrameThumbs() {
        thumbIds = new ArrayList<Integer>();
        thumbIds.add(R.drawable.none_thumb);
        thumbIds.add(R.drawable.frame1);
        thumbIds.add(R.drawable.frame2);
        thumbIds.add(R.drawable.frame3);
        thumbIds.add(R.drawable.frame4);
        thumbIds.add(R.drawable.frame5);
        thumbIds.add(R.drawable.frame6);
        thumbIds.add(R.drawable.frame7);
        thumbIds.add(R.drawable.frame8);
        thumbIds.add(R.drawable.frame9);
        thumbIds.add(R.drawable.frame10);

    }


    private void setupImageAndToolbar() {
        // Shows the bitmap held in SharedState.sharedBitmap; the intent data is only stored in
        // SharedState.imageUri here.
        SharedState.imageUri = getIntent().getData();
        appliedImage.setImageBitmap(SharedState.sharedBitmap);
        setSupportActionBar(toolbar);

        // SRC_ATOP keeps the back icon's shape and paints it white.
        Drawable myIcon = getResources().getDrawable(R.drawable.icon_back);
        myIcon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        // This relies on the setSupportActionBar call above, which makes the toolbar the action
        // bar.
        getSupportActionBar().setHomeAsUpIndicator(myIcon);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        SharedState.styleToolbar(EditingActivity.this, toolbar);

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new interstitial is created and loaded on every resume; the previous one is destroyed
        // first.
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {

        // Back only closes this screen and saves nothing.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.effect_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow acts the same as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.menu_done) {
            requestCode = 101;
            // The saved picture is what the screen shows: the image with its overlay and frame.
            View layers = (View) appliedImage.getParent();
            // The bitmap matches the parent's current size. ARGB_8888 uses four bytes per pixel,
            // so a 1080 by 1080 layout takes 4,665,600 bytes, about 4.7 MB.
            editedBitmap = Bitmap.createBitmap(layers.getWidth(), layers.getHeight(), Bitmap.Config.ARGB_8888);
            layers.draw(new Canvas(editedBitmap));
            // Moves the save off the main thread, and the next screen is opened from
            // onPostExecute.
            new SaveImageTask().execute();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * As an inner class, it reads and writes the activity's editedBitmap, fileName and imagePath.
     * The progress dialog stays up from onPreExecute until onPostExecute.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Picks the dialog theme by platform level: AppAlertDialog from Lollipop on, AppDialog
            // below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressDialog = new ProgressDialog(EditingActivity.this, R.style.AppAlertDialog);
            } else {
                progressDialog = new ProgressDialog(EditingActivity.this, R.style.AppDialog);
            }

            progressDialog.setMessage(SharedState.styledText(EditingActivity.this, "Saving image"));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            // It cannot be cancelled, so the user waits until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap finalBitmap;
            // Done sets editedBitmap from the shown layers; the shared bitmap is the fallback.
            if (editedBitmap == null) {
                finalBitmap = SharedState.sharedBitmap;
            } else {
                finalBitmap = editedBitmap;
            }
            // Writing the chosen bitmap back means SharedState.sharedBitmap now holds the saved
            // picture.
            SharedState.sharedBitmap = finalBitmap;
            File savingDir = new File(AppConstants.saveDirectory);
            // Creates the folder and any missing parent folders. A folder that already exists is
            // left as it is.
            savingDir.mkdirs();
            // Example: a save at 14:05:09 gives a name ending in _140509.jpeg, with the year,
            // month and day as eight digits before it. Two saves in the same second write to the
            // same file name.
            SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String format = s.format(new Date());

            fileName = format + ".jpeg";
            File file = new File(savingDir, fileName);
            file.renameTo(file);

            // imagePath is sent to ShareActivity, and lastSavedPath keeps the same string in the
            // static field.
            imagePath = AppConstants.saveDirectory + "/" + fileName;
            lastSavedPath = AppConstants.saveDirectory + "/" + fileName;
            // try-with-resources closes the stream whether or not compress or flush throws.
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG setting. Any exception is only logged and
                // onPostExecute still opens ShareActivity with the path; the path is added to
                // savedFiles only once the picture is written.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
                AppConstants.savedFiles.add(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismissing inside try means an exception there is only logged, and the ShareActivity
            // launch below still runs.
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(EditingActivity.this, ShareActivity.class);
            intent.putExtra("path", imagePath);
            intent.putExtra("fromAddBackground", true);
            startActivity(intent);
            // Runs after ShareActivity has been started, and shows an ad only if the load begun in
            // onResume has finished.
            showInterstitialAd();
        }

    }

    /**
     * The old ad is destroyed before the field is replaced by a new one for the configured
     * placement id.
     */
    public void loadInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, AppConstants.interstitialAdId);
        // Each callback only logs the ad event and changes no state in this activity.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("Tag FB", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("Tag FB", "Interstitial ad dismissed.");

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Tag FB", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Tag FB", "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Tag FB", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Tag FB", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    public void showInterstitialAd() {
        // The null check covers a call made before any ad was created, and isAdLoaded keeps an
        // unfinished load from being shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("Tag FB", "Interstitial ad is not loaded or not ready to be displayed!");
        }

    }

    @Override
    public void onDestroy() {
        // Releases the interstitial created by the most recent loadInterstitialAd call.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The ad is released before the superclass finishes destroying the activity.
        super.onDestroy();
    }


}
