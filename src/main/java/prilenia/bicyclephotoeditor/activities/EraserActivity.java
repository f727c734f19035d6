/*
 * Loads the image named by the launching Intent's Uri, fits it to the area below the toolbar, and
 * hosts an EraserView above a green-tinted copy of the image, where the user switches among zoom,
 * erase, auto, lasso and restore modes. onCreate binds the views, measures the display and
 * schedules importImage one second later. importImage decodes on a worker thread behind a
 * non-cancelable progress dialog, and the dialog's dismiss listener either finishes with a toast
 * or calls setupEditor, which creates eraserView and previewImage. Until that happens eraserView
 * is null, so taps and bar changes are ignored. Done passes the result through SharedState to
 * FeatherActivity, and an interstitial ad is loaded on each resume and shown after that hand-off.
 */
package prilenia.bicyclephotoeditor.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import prilenia.bicyclephotoeditor.R;

import unnamed.EraserView;
import unnamed.AppConstants;
import unnamed.BitmapUtils;
import unnamed.TransformTouchListener;
import unnamed.FontManager;
import unnamed.SharedState;
import android.support.v7.app.AlertDialog;
import unnamed.BaseActivity;

/**
 * Turns off lint's API-level checks for the whole class; calls that need newer platforms, such as
 * setNavigationBarColor, are still guarded at run time by SDK_INT checks.
 */
@SuppressLint({"NewApi"})
public class EraserActivity extends BaseActivity implements View.OnClickListener {

    // Static, so one value is shared by every instance and visible to other classes; setupDisplay
    // sets it to 1 each time this screen is created.
    public static int editorState = 6;
    Toolbar toolbar;
    RelativeLayout seekContainer;
    Uri imageUri;
    // Holds the last bitmap returned by getFinalBitmap, which is also published as
    // SharedState.originalBitmap.
    Bitmap resultBitmap = null;
    private ImageView previewImage, backgroundImage;
    // Written by the import worker thread and read on the UI thread in setupEditor, which runs
    // only after the progress dialog is dismissed; it is recycled at the end of setupEditor.
    private Bitmap sourceBitmap = null;
    private EraserView eraserView;
    private ImageButton lassoButton, eraseButton, autoButton, restoreButton, zoomButton;
    private RelativeLayout mainLayout;
    // screenWidth is the full display width; canvasHeight is the display height minus 120 dp.
    // Together they bound the size of the editable bitmap.
    private int screenWidth, canvasHeight;
    private SeekBar offsetSeekBar, radiusSeekBar, offsetSeekBar1, offsetSeekBar2, thresholdSeekBar;
    private LinearLayout lassoCutLayout, offsetLayout, thresholdLayout;
    private RelativeLayout insideCutLayout, outsideCutLayout;
    private ProgressDialog progressDialog;
    private LinearLayout offsetSeekLayout;
    // Set by the import thread on any failure and read by the dismiss listener to choose between
    // finishing and opening the editor.
    private boolean importFailed = false;
    private int pendingRequestCode;
    private TextView autoText, eraseText, restoreText, lassoText, zoomText, thresholdText, offset1Text, radiusText, offsetText, cutOffsetText;
    private InterstitialAd interstitialAd;

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    // The call order matters: bindViews must fill the fields first, because setupDisplay uses
    // mainLayout and toolbar and applyTypefaces uses the text views.
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        // setNavigationBarColor exists only from Lollipop, so older devices keep their default bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }
        this.bindViews();
        this.setupDisplay();
        this.applyTypefaces();
        this.setupListeners();
    }

    // Every later setup step dereferences these fields, so a view id missing from activity_eraser
    // would surface as a NullPointerException in those steps.
    private void bindViews() {
        this.offsetSeekLayout = findViewById(R.id.offset_seekbar_lay);
        this.seekContainer = findViewById(R.id.rel_seek_container);
        this.mainLayout = findViewById(R.id.main_rel);
        this.thresholdLayout = findViewById(R.id.lay_threshold_seek);
        this.offsetLayout = findViewById(R.id.lay_offset_seek);
        this.lassoCutLayout = findViewById(R.id.lay_lasso_cut);
        this.insideCutLayout = findViewById(R.id.inside_cut_lay);
        this.outsideCutLayout = findViewById(R.id.outside_cut_lay);
        this.autoButton = findViewById(R.id.auto_btn);
        this.eraseButton = findViewById(R.id.erase_btn);
        this.restoreButton = findViewById(R.id.restore_btn);
        this.lassoButton = findViewById(R.id.lasso_btn);
        this.zoomButton = findViewById(R.id.zoom_btn);
        this.backgroundImage = findViewById(R.id.tbg_img);
        toolbar = findViewById(R.id.toolbar_edit);
        this.offsetSeekBar = findViewById(R.id.offset_seekbar);
        this.offsetSeekBar1 = findViewById(R.id.offset_seekbar1);
        this.offsetSeekBar2 = findViewById(R.id.offset_seekbar2);
        this.radiusSeekBar = findViewById(R.id.radius_seekbar);
        this.thresholdSeekBar = findViewById(R.id.threshold_seekbar);
        this.autoText = findViewById(R.id.txt_auto);
        this.eraseText = findViewById(R.id.txt_erase);
        this.restoreText = findViewById(R.id.txt_restore);
        this.lassoText = findViewById(R.id.txt_lasso);
        this.zoomText = findViewById(R.id.txt_zoom);
        this.thresholdText = findViewById(R.id.txt_threshold);
        this.offset1Text = findViewById(R.id.txt_offset1);
        this.radiusText = findViewById(R.id.txt_radius);
        this.offsetText = findViewById(R.id.txt_offset);
        this.cutOffsetText = findViewById(R.id.txtcutOffset);
    }

    // For example, if dpToPx(this, 120) returns 360 px, a 1080×1920 display gives screenWidth 1080
    // and canvasHeight 1560.
    private void setupDisplay() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.canvasHeight = height - BitmapUtils.dpToPx(this, 120);
        editorState = 1;
        // Runs on the UI thread after one second, which lets it show the progress dialog and set
        // image views; the import therefore starts a second after the screen appears.
        this.mainLayout.postDelayed(new Runnable() {
            public void run() {
                // Nothing is imported once the screen is left.
                if (EraserActivity.this.isFinishing()) {
                    return;
                }
                // The tiled background fills exactly the screenWidth by canvasHeight area that the
                // imported bitmap is fitted into.
                EraserActivity.this.backgroundImage.setImageBitmap(BitmapUtils.createTiledBitmap(EraserActivity.this, R.drawable.tbg1, EraserActivity.this.screenWidth, EraserActivity.this.canvasHeight));
                EraserActivity.this.imageUri = EraserActivity.this.getIntent().getData();
                // Stored in SharedState so the import thread and the next activity can read the
                // same Uri.
                SharedState.imageUri = EraserActivity.this.imageUri;
                // getData() returns the same Uri that was just stored in imageUri, so importImage
                // receives the value SharedState already holds.
                EraserActivity.this.importImage(EraserActivity.this.getIntent().getData());
            }
        }, 1000L);
        // getSupportActionBar is dereferenced directly below, which relies on this call having
        // installed the toolbar as the action bar.
        setSupportActionBar(toolbar);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_back);
        // SRC_ATOP recolors only the icon's opaque pixels, so the back arrow keeps its shape and
        // turns white.
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    }

    private void applyTypefaces() {
        this.autoText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        this.eraseText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        this.restoreText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        this.lassoText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        this.zoomText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        this.thresholdText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        this.offset1Text.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        this.radiusText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        this.offsetText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        this.cutOffsetText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        SharedState.styleToolbar(this, toolbar);
    }

    // The ten labels and the two cut layouts are registered alongside the five image buttons.
    // onClick's switch names only the label ids and the two cut layouts, so a tap on one of the
    // image buttons matches no case and changes nothing.
    private void setupListeners() {
        this.eraseButton.setOnClickListener(this);
        this.autoButton.setOnClickListener(this);
        this.lassoButton.setOnClickListener(this);
        this.restoreButton.setOnClickListener(this);
        this.zoomButton.setOnClickListener(this);
        this.insideCutLayout.setOnClickListener(this);
        this.outsideCutLayout.setOnClickListener(this);
        this.autoText.setOnClickListener(this);
        this.eraseText.setOnClickListener(this);
        this.restoreText.setOnClickListener(this);
        this.lassoText.setOnClickListener(this);
        this.zoomText.setOnClickListener(this);
        // One listener serves all three offset bars. It maps progress to a signed offset by
        // subtracting 150, so progress 0 gives -150, 150 gives 0 and 225 gives 75.
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bars can move before the import finishes; without this check the listener
                // would dereference a null eraserView.
                if (EraserActivity.this.eraserView != null) {
                    EraserActivity.this.eraserView.setOffset(progress - 150);
                    EraserActivity.this.eraserView.invalidate();
                }
            }
        };
        // All three bars write the same EraserView offset. onClick copies getOffset() + 150 into
        // whichever bar the chosen mode shows, so the bars agree with each other.
        this.offsetSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        this.offsetSeekBar1.setOnSeekBarChangeListener(onSeekBarChangeListener);
        this.offsetSeekBar2.setOnSeekBarChangeListener(onSeekBarChangeListener);
        this.radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (EraserActivity.this.eraserView != null) {
                    // Adding 2 keeps the radius at 2 or more even at progress 0; setupEditor's
                    // default of 18 gives a radius of 20.
                    EraserActivity.this.eraserView.setRadius(progress + 2);
                    EraserActivity.this.eraserView.invalidate();
                }
            }
        });
        this.thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            // Reads the bar itself rather than progress, which gives the same value. The +10 keeps
            // the threshold at 10 or more, and every change re-runs applyThreshold.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (EraserActivity.this.eraserView != null) {
                    EraserActivity.this.eraserView.setThreshold(seekBar.getProgress() + 10);
                    EraserActivity.this.eraserView.applyThreshold();
                }
            }
        });
    }

    // The mode entries use eraserView and previewImage, which exist only after a successful
    // import, so a tap before then is ignored. The mode numbers passed to setMODE are 0 for zoom,
    // 1 for erase, 2 for auto, 3 for lasso and 4 for restore.
    public void onClick(View view) {
        if (this.eraserView == null) {
            return;
        }
        switch (view.getId()) {
            // Both cut choices show the offset bar row and set only the inside/outside flag on
            // eraserView. Animations are cleared on both layouts whichever one is tapped.
            case R.id.inside_cut_lay:
                this.offsetSeekLayout.setVisibility(View.VISIBLE);
                this.eraserView.setInsideCut(true);
                this.insideCutLayout.clearAnimation();
                this.outsideCutLayout.clearAnimation();
                break;
            case R.id.outside_cut_lay:
                this.offsetSeekLayout.setVisibility(View.VISIBLE);
                this.eraserView.setInsideCut(false);
                this.insideCutLayout.clearAnimation();
                this.outsideCutLayout.clearAnimation();
                break;
            // Each mode case hides all five mode buttons and then shows only its own, marks it as
            // the only selected one, and shows the settings row that belongs to that mode.
            case R.id.txt_auto:
                hideModeButtons();
                autoButton.setVisibility(View.VISIBLE);
                seekContainer.setVisibility(View.VISIBLE);
                autoButton.setSelected(true);
                lassoButton.setSelected(false);
                restoreButton.setSelected(false);
                eraseButton.setSelected(false);
                zoomButton.setSelected(false);
                eraserView.setEditingEnabled(true);
                previewImage.setVisibility(View.GONE);
                // setProgress triggers the shared offset listener, which writes the same value
                // back. For example, an offset of 75 sets progress 225, and the listener then sets
                // 225 − 150 = 75 again, so this sync never changes the offset.
                offsetSeekBar1.setProgress(eraserView.getOffset() + 150);
                offsetLayout.setVisibility(View.GONE);
                thresholdLayout.setVisibility(View.VISIBLE);
                lassoCutLayout.setVisibility(View.GONE);
                toolbar.setTitle(getResources().getString(R.string.auto));
                // Removing the listener that zoom mode installed lets touches reach eraserView
                // instead of moving or scaling the whole layout.
                mainLayout.setOnTouchListener(null);
                eraserView.setMODE(2);
                eraserView.invalidate();
                break;
            case R.id.txt_erase:
                hideModeButtons();
                eraseButton.setVisibility(View.VISIBLE);
                seekContainer.setVisibility(View.VISIBLE);
                autoButton.setSelected(false);
                eraseButton.setSelected(true);
                restoreButton.setSelected(false);
                lassoButton.setSelected(false);
                zoomButton.setSelected(false);
                eraserView.setEditingEnabled(true);
                mainLayout.setOnTouchListener(null);
                previewImage.setVisibility(View.GONE);
                eraserView.setMODE(1);
                eraserView.invalidate();
                offsetSeekBar.setProgress(eraserView.getOffset() + 150);
                offsetLayout.setVisibility(View.VISIBLE);
                thresholdLayout.setVisibility(View.GONE);
                lassoCutLayout.setVisibility(View.GONE);
                toolbar.setTitle(getResources().getString(R.string.erase));
                break;
            case R.id.txt_lasso:
                hideModeButtons();
                lassoButton.setVisibility(View.VISIBLE);
                seekContainer.setVisibility(View.VISIBLE);
                autoButton.setSelected(false);
                eraseButton.setSelected(false);
                restoreButton.setSelected(false);
                lassoButton.setSelected(true);
                zoomButton.setSelected(false);
                previewImage.setVisibility(View.GONE);
                // Lasso is the only mode case that shows offsetSeekLayout; the cut-layout taps
                // also show it.
                this.offsetSeekLayout.setVisibility(View.VISIBLE);
                eraserView.setEditingEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraserView.setMODE(3);
                eraserView.invalidate();
                offsetSeekBar2.setProgress(eraserView.getOffset() + 150);
                offsetLayout.setVisibility(View.GONE);
                thresholdLayout.setVisibility(View.GONE);
                lassoCutLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle(getResources().getString(R.string.lasso));
                break;
            case R.id.txt_restore:
                hideModeButtons();
                restoreButton.setVisibility(View.VISIBLE);
                seekContainer.setVisibility(View.VISIBLE);
                restoreButton.setSelected(true);
                autoButton.setSelected(false);
                eraseButton.setSelected(false);
                lassoButton.setSelected(false);
                zoomButton.setSelected(false);
                this.eraserView.setEditingEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                this.eraserView.setMODE(4);
                this.eraserView.invalidate();
                // Restore is the only mode that shows the tinted preview. setupEditor added
                // previewImage to mainLayout before eraserView, so the preview lies underneath the
                // editable image.
                this.previewImage.setVisibility(View.VISIBLE);
                toolbar.setTitle(getResources().getString(R.string.restore));
                this.offsetLayout.setVisibility(View.VISIBLE);
                this.lassoCutLayout.setVisibility(View.GONE);
                this.thresholdLayout.setVisibility(View.GONE);
                break;
            case R.id.txt_zoom:
                hideModeButtons();
                zoomButton.setVisibility(View.VISIBLE);
                zoomButton.setSelected(true);
                autoButton.setSelected(false);
                eraseButton.setSelected(false);
                restoreButton.setSelected(false);
                lassoButton.setSelected(false);
                // Editing is switched off and the settings bars are hidden, so touches only pan
                // and scale mainLayout through the new TransformTouchListener.
                eraserView.setEditingEnabled(false);
                previewImage.setVisibility(View.GONE);
                // A new listener object is created each time zoom is chosen; the other modes
                // remove it again by passing null.
                mainLayout.setOnTouchListener(new TransformTouchListener());
                eraserView.setMODE(0);
                eraserView.invalidate();
                seekContainer.setVisibility(View.GONE);
                offsetLayout.setVisibility(View.GONE);
                thresholdLayout.setVisibility(View.GONE);
                lassoCutLayout.setVisibility(View.GONE);
                toolbar.setTitle(getResources().getString(R.string.zoom));
                break;
        }
    }

    // Called at the start of every mode case so that exactly one mode button stays visible
    // afterwards.
    private void hideModeButtons() {
        this.eraseButton.setVisibility(View.GONE);
        this.autoButton.setVisibility(View.GONE);
        this.lassoButton.setVisibility(View.GONE);
        this.restoreButton.setVisibility(View.GONE);
        this.zoomButton.setVisibility(View.GONE);
    }

    // Back no longer closes the screen at once; the screen closes only when Yes is chosen in
    // confirmLeave.
    public void onBackPressed() {
        confirmLeave();
    }

    private void importImage(Uri uri) {
        SharedState.imageUri = uri;
        // Cleared on each call so that a failure from an earlier import cannot cancel this one.
        this.importFailed = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.progressDialog = new ProgressDialog(this, R.style.AppAlertDialog);
        } else {
            this.progressDialog = new ProgressDialog(this, R.style.AppDialog);
        }
        this.progressDialog.setMessage(SharedState.styledText(this, "Importing Image"));
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setIndeterminate(true);
        // A non-cancelable dialog blocks the UI until the worker dismisses it, and dismissing it
        // is what opens the editor.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        ((TextView) this.progressDialog.findViewById(android.R.id.message)).setTypeface(FontManager.TEXTSTYLE.getTypeface());
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The decode target is the larger of the two canvas sides; with a 1080×1560
                    // canvas the target is 1560.
                    EraserActivity.this.sourceBitmap = BitmapUtils.decodeSampledUri(SharedState.imageUri, EraserActivity.this, EraserActivity.this.screenWidth > EraserActivity.this.canvasHeight ? EraserActivity.this.screenWidth : EraserActivity.this.canvasHeight);
                    // Rescales when either side is too big or both sides are smaller, and skips
                    // only an image that fits and already matches one side exactly. With a
                    // 1080×1560 canvas, 2000×1000 and 540×800 are rescaled, and 1080×800 is kept.
                    // A null result from the decode throws on getWidth, and the catch block marks
                    // the import failed.
                    if (EraserActivity.this.sourceBitmap.getWidth() > EraserActivity.this.screenWidth || EraserActivity.this.sourceBitmap.getHeight() > EraserActivity.this.canvasHeight || (EraserActivity.this.sourceBitmap.getWidth() < EraserActivity.this.screenWidth && EraserActivity.this.sourceBitmap.getHeight() < EraserActivity.this.canvasHeight)) {
                        EraserActivity.this.sourceBitmap = BitmapUtils.scaleToFit(EraserActivity.this.sourceBitmap, EraserActivity.this.screenWidth, EraserActivity.this.canvasHeight);
                    }
                    // This check catches scaleToFit returning null.
                    if (EraserActivity.this.sourceBitmap == null) {
                        EraserActivity.this.importFailed = true;
                    }
                    // Keeps the dialog up for at least one more second after a successful decode.
                    Thread.sleep(1000);
                } catch (Throwable th) {
                    th.printStackTrace();
                    EraserActivity.this.importFailed = true;
                    EraserActivity.this.progressDialog.dismiss();
                }
                // Runs after both success and failure. On failure the catch has already dismissed
                // the dialog, and a second dismiss of a dismissed dialog has no effect.
                EraserActivity.this.progressDialog.dismiss();
            }
        }).start();
        // The outcome is decided here rather than in the thread: failure shows the import_error
        // toast and closes the screen, and success builds the editor.
        this.progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                if (EraserActivity.this.importFailed) {
                    Toast.makeText(EraserActivity.this, EraserActivity.this.getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
                    EraserActivity.this.finish();
                    return;
                }
                EraserActivity.this.setupEditor();
            }
        });
    }

    // Sets the default bar positions only after eraserView exists, so the listeners pass them on.
    // A position that differs from the bar's current one fires its listener: offset 225 gives 75,
    // radius 18 gives 20, and threshold 20 gives 30 followed by applyThreshold.
    private void setupEditor() {
        this.eraserView = new EraserView(this);
        this.previewImage = new ImageView(this);
        this.eraserView.setImageBitmap(this.sourceBitmap);
        // The preview is a separate bitmap drawn from sourceBitmap, so recycling sourceBitmap
        // below does not affect it.
        this.previewImage.setImageBitmap(createPreviewBitmap(this.sourceBitmap));
        this.eraserView.setEditingEnabled(false);
        this.eraserView.setMODE(0);
        this.eraserView.invalidate();
        this.offsetSeekBar.setProgress(225);
        this.radiusSeekBar.setProgress(18);
        this.thresholdSeekBar.setProgress(20);
        RelativeLayout relativeLayout = findViewById(R.id.main_rel_parent);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Clearing the children and resetting the scale to 1 discards any earlier zoom. The order
        // of the two addView calls puts eraserView above previewImage.
        this.mainLayout.removeAllViews();
        this.mainLayout.setScaleX(1.0f);
        this.mainLayout.setScaleY(1.0f);
        this.mainLayout.addView(this.previewImage);
        this.mainLayout.addView(this.eraserView);
        // Reapplies the parent's existing layout params, which makes the parent lay itself out
        // again with the new children.
        relativeLayout.setLayoutParams(layoutParams);
        this.eraserView.invalidate();
        this.previewImage.setVisibility(View.GONE);
        // sourceBitmap is not read again in this class after this point.
        this.sourceBitmap.recycle();
        // Callbacks are moved to the UI thread before they touch views. onAction does nothing.
        this.eraserView.setActionListener(new EraserView.ActionListener() {
            public void onAction(final int mode) {
                EraserActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });
            }

            public void onTouchStateChanged(final int state) {
                EraserActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // State 0 hides the settings bars and state 1 shows them; any other value
                        // leaves them as they are.
                        if (state == 0) {
                            EraserActivity.this.seekContainer.setVisibility(View.GONE);
                        }
                        if (state == 1) {
                            EraserActivity.this.seekContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    // Reloads the interstitial every time the screen returns to the foreground.
    public  void onResume() {
        super.onResume();
        loadInterstitialAd();
    }

    // Copies the bitmap into a new one of the same size and config, then fills the whole canvas
    // with green at alpha 80 of 255 over it. Fully transparent source pixels therefore come out as
    // translucent green, not clear.
    public Bitmap createPreviewBitmap(Bitmap bitmap) {
        Bitmap preview = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(preview);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(80);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.drawPaint(paint);
        return preview;
    }

    // No only closes the dialog, and Yes finishes the activity. Typefaces are applied after show
    // because the message view and buttons are looked up from the dialog's window once it is
    // shown.
    public void confirmLeave() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppDialogMain).setMessage(getResources().getString(R.string.leave_page_msg)).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        EraserActivity.this.finish();
                        dialog.cancel();
                    }
                })
                .create();
        // The window animation is set before show, so it applies to this dialog's entrance and
        // exit.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
        // button1 is the positive (Yes) button and button2 is the negative (No) button.
        Button btnOk = (Button) dialog.getWindow().findViewById(android.R.id.button1);
        Button btnCancel = (Button) dialog.getWindow().findViewById(android.R.id.button2);
        ((TextView) dialog.getWindow().findViewById(android.R.id.message)).setTypeface(FontManager.TEXTSTYLE.getTypeface());
        btnOk.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        btnCancel.setTypeface(FontManager.TEXTSTYLE.getTypeface());
    }

    // Hands the finished bitmap to the next screen through SharedState, not through the Intent, and
    // does nothing before the import or when getFinalBitmap returns null.
    private void openFeather() {
        if (this.eraserView == null) {
            return;
        }
        this.resultBitmap = this.eraserView.getFinalBitmap();
        if (resultBitmap != null) {
            SharedState.originalBitmap = this.resultBitmap;
            Intent intent = new Intent(this, FeatherActivity.class);
            intent.setData(SharedState.imageUri);
            startActivity(intent);
            // The ad is shown after the next activity has been started, so the hand-off takes
            // place whether or not an ad is ready.
            showInterstitialAd();
        }
    }

    // Each item id is tested with a separate if, and the method always ends by returning the
    // superclass result.
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmLeave();
        }
        if (item.getItemId() == R.id.menu_done) {
            this.pendingRequestCode = 101;
            openFeather();
        }
        if (item.getItemId() == R.id.menu_undo) {
            // Undo shows a spinner, posts the undo to the UI thread, waits 500 ms on a worker, and
            // then dismisses the spinner. The dialog is therefore up for about half a second,
            // while the undo itself runs on the UI thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.progressDialog = new ProgressDialog(this, R.style.AppAlertDialog);
            } else {
                this.progressDialog = new ProgressDialog(this, R.style.AppDialog);
            }
            this.progressDialog.setMessage(SharedState.styledText(this, getString(R.string.undoing)));
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            this.progressDialog.setCancelable(false);
            new Thread(new Runnable() {
                class UndoTask implements Runnable {
                    public void run() {
                        // Undo can be chosen before the import finishes, so the posted task checks
                        // for a null eraserView.
                        if (EraserActivity.this.eraserView != null) {
                            EraserActivity.this.eraserView.undo();
                        }
                    }
                }

                public void run() {
                    try {
                        EraserActivity.this.runOnUiThread(new UndoTask());
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached after the sleep or after an interruption, so the spinner is always
                    // dismissed.
                    EraserActivity.this.progressDialog.dismiss();
                }
            }).start();
        }
        // Works like undo but calls redo, with its own message and the same 500 ms spinner.
        if (item.getItemId() == R.id.menu_redo) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.progressDialog = new ProgressDialog(this, R.style.AppAlertDialog);
            } else {
                this.progressDialog = new ProgressDialog(this, R.style.AppDialog);
            }
            this.progressDialog.setMessage(SharedState.styledText(this, getString(R.string.redoing)));
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            this.progressDialog.setCancelable(false);
            new Thread(new Runnable() {
                class RedoTask implements Runnable {
                    public void run() {
                        if (EraserActivity.this.eraserView != null) {
                            EraserActivity.this.eraserView.redo();
                        }
                    }
                }

                public void run() {
                    try {
                        EraserActivity.this.runOnUiThread(new RedoTask());
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EraserActivity.this.progressDialog.dismiss();
                }
            }).start();
        }
        return super.onOptionsItemSelected(item);
    }

    // Adds the eraser menu, which holds the done, undo and redo items handled in
    // onOptionsItemSelected.
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_eraser, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /*
     * FaceBook ad work
     */
    public void loadInterstitialAd() {
        // A fresh ad object is created on every resume, and the previous one is destroyed first.
        // onDestroy releases the latest.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from AppConstants, and the ad is bound to this activity as its
        // context.
        interstitialAd = new InterstitialAd(EraserActivity.this, AppConstants.interstitialAdId);
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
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
        });

        // Loading is asynchronous; isAdLoaded in showInterstitialAd reports whether it has
        // finished.
        interstitialAd.loadAd();
    }

    // Shows the ad only when one has finished loading; otherwise it only logs.
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("Tag FB", "Interstitial ad is not loaded or not ready to be displayed!");
        }
    }

    // Releases the most recent ad object before the activity is torn down.
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
