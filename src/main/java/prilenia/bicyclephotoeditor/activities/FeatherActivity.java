/*
 * Lets the user soften the edges of the cut-out in SharedState.originalBitmap with a seek bar,
 * previews it over a selectable background, and passes the result on to BackgroundActivity.
 * onCreate runs initViews, setupEditor and setupListeners in that order, so the views exist before
 * the editor and listeners use them. Releasing the seek bar runs applyFeatherMask, which calls
 * blurEdges and then shrinkBitmap, and stores the result in editedBitmap. Done writes editedBitmap
 * back into SharedState.originalBitmap before starting the next screen, so that shared field
 * carries the image from one screen to the next.
 */
package prilenia.bicyclephotoeditor.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import prilenia.bicyclephotoeditor.R;

import unnamed.BaseActivity;
import unnamed.BitmapUtils;
import unnamed.FontManager;
import unnamed.SharedState;
import unnamed.TransformTouchListener;

public class FeatherActivity extends BaseActivity implements View.OnClickListener {

    private SeekBar seekBar;
    /**
     * Alpha-masking source for applyFeatherMask; set in setupEditor and replaced by a copy scaled
     * to the source size on every feather pass.
     */
    private Bitmap maskBitmap;
    /**
     * Image currently shown in the preview; this is what Done hands on.
     */
    Bitmap editedBitmap = null;

    private ImageView mainImage, backgroundImage, bgButton;
    private RelativeLayout mainContainer;

    private int viewWidth;

    /**
     * Position 1 to 5 in the background cycle; 1 matches the initial bgResId.
     */
    int bgIndex = 1;
    int bgResId = R.drawable.tbg1;

    Toolbar toolbar;
    TextView bgColorText;
    RelativeLayout mainLayout;
    /**
     * Static copy of the display width, set in setupEditor.
     */
    public static int screenWidth;
    /**
     * Display height minus the pixel value BitmapUtils.dpToPx returns for 105; used as the
     * background bitmap's height.
     */
    private int previewHeight;
    SharedPreferences preferences;
    MenuItem doneMenuItem;
    private int resultCode;
    private boolean inSmoothnessMode=false;

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feather);
        initViews();
        setupEditor();
        setupListeners();
    }

    private void initViews() {
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        backgroundImage = (ImageView) findViewById(R.id.tbg_img);
        mainImage = (ImageView) findViewById(R.id.main_img);
        mainContainer = (RelativeLayout) findViewById(R.id.main_rel);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar_feather);
        bgColorText = (TextView) findViewById(R.id.txt_bgColor);
        bgButton = (ImageView) findViewById(R.id.imgbgtransparent);
        mainLayout = (RelativeLayout) findViewById(R.id.rlmain);
    }

    private void setupEditor() {
        // Load mask image
        try {
            // The mask is decoded from the shared image URI at the original bitmap's width. If
            // the photo can't be decoded, the cut-out itself serves as the mask.
            maskBitmap = BitmapUtils.decodeSampledUri(SharedState.imageUri, FeatherActivity.this, SharedState.originalBitmap.getWidth());
            // A failed decode leaves null rather than throwing, and the original then serves as
            // the mask.
            if (maskBitmap == null) {
                maskBitmap = SharedState.originalBitmap;
            }
            // Starting from the unmodified original means Done before any slider move passes the
            // original on unchanged.
            editedBitmap = SharedState.originalBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        viewWidth = displayMetrics.widthPixels;
        previewHeight = height - BitmapUtils.dpToPx(this, 105);
        screenWidth = this.viewWidth;
        // post queues the runnable on the container's message queue, so both images are set after
        // onCreate returns rather than inside it.
        mainContainer.post(new Runnable() {
            @Override
            public void run() {
                backgroundImage.setImageBitmap(BitmapUtils.createTiledBitmap(FeatherActivity.this, bgResId, viewWidth, previewHeight));
                mainImage.setImageBitmap(editedBitmap);
            }
        });
        seekBar.setProgress(0);
        setSupportActionBar(toolbar);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_back);
        // SRC_ATOP tints the back icon's opaque pixels white while keeping its shape.
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        setupToolbar();
        // This overwrites the shared URI only after the mask was decoded from its earlier value;
        // launchBackgroundActivity forwards this new value.
        SharedState.imageUri = getIntent().getData();
    }

    private void setupToolbar() {
        bgColorText.setTypeface(FontManager.TEXTSTYLE.getTypeface());
        SharedState.styleToolbar(FeatherActivity.this, toolbar);
    }

    private void setupListeners() {
        bgButton.setOnClickListener(this);
        // Dragging and rotation are handled by the listener on the preview image only, not on the
        // background.
        mainImage.setOnTouchListener(new TransformTouchListener().setRotationApplied(true));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress 0 shows the original image directly, without a zero-radius blur, and
                // Done hands that unfeathered image on.
                if (seekBar.getProgress() == 0) {
                    mainImage.setImageBitmap(editedBitmap = SharedState.originalBitmap);
                } else {
                    // Each release recomputes the feather from the shared original, so moving the
                    // slider back to a lower value does not compound earlier passes.
                    mainImage.setImageBitmap(editedBitmap =
                            applyFeatherMask(SharedState.originalBitmap, seekBar.getProgress()));
                }
            }
        });
    }

    /**
     * The feathered alpha is drawn first, and the mask is then drawn with SRC_IN, which keeps mask
     * pixels only in proportion to the alpha already on the canvas. The result has the mask's
     * colours and the feathered outline's transparency.
     */
    Bitmap applyFeatherMask(Bitmap sourceBitmap, int featherAmount) {
        Bitmap mutableBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        // Scaling without filtering keeps mask pixels hard; reassigning the field means later
        // calls rescale the already-scaled copy.
        maskBitmap = Bitmap.createScaledBitmap(maskBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
        Bitmap featheredOriginalBitmap = blurEdges(sourceBitmap, featherAmount);
        Canvas mainCanvas = new Canvas();
        mainCanvas.setBitmap(mutableBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        mainCanvas.drawBitmap(featheredOriginalBitmap, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mainCanvas.drawBitmap(maskBitmap, 0, 0, paint);
        // The intermediate is no longer needed once drawn; recycling frees its pixel memory at
        // once.
        featheredOriginalBitmap.recycle();
        return mutableBitmap;
    }

    //It's an aggressive blur with a trim effect at the edges
    public Bitmap blurEdges(Bitmap bitmap, int amount) {
        Bitmap bitmapWithBlurredEdges = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        //Extract the alpha only :)
        Bitmap bitmapAlpha = bitmap.extractAlpha();
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmapWithBlurredEdges);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //Apply the blur to our alpha element
        paint.setMaskFilter(new BlurMaskFilter(amount, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(bitmapAlpha, 0, 0, paint);
        //Shrink the bitmap to give it the trim effect
        return shrinkBitmap(bitmapWithBlurredEdges, amount);
    }

    /**
     * Scales the image down by 2 × amount in each dimension and centres it, pulling the outward
     * blur back inside the original outline. For example, 800×600 with amount 20 gives 760×560
     * drawn at (20, 20), leaving a 20-pixel transparent border on every side. amount must be less
     * than half the smaller dimension, or createScaledBitmap receives a size of zero or less and
     * throws.
     */
    public Bitmap shrinkBitmap(Bitmap bitmap, int amount) {
        Bitmap shrinkedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        //scale the bitmap by 2xBlurRadius along its width and height
        int newWidth = bitmap.getWidth() - 2 * amount;
        int newHeight = bitmap.getHeight() - 2 * amount;
        Bitmap scaledDownBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(shrinkedBitmap);
        //draw the scaled bitmap centered on a bitmap of the original [width][height]
        canvas.drawBitmap(scaledDownBitmap, amount, amount, null);
        return shrinkedBitmap;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home backs out of smoothness mode, restoring the Done item, the layout and the title.
        // Outside that mode it finishes the activity through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if(inSmoothnessMode){
                doneMenuItem.setVisible(true);
                mainLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("Smoothness");
                toolbar.setTitleTextColor(getResources().getColor(R.color.white));
                inSmoothnessMode=false;
            }else{
                onBackPressed();
            }

        }
        if(item.getItemId()==R.id.menu_done){
            resultCode=101;
            // Done does not finish this screen, so back from the next screen returns here.
            launchBackgroundActivity();
        }
        return super.onOptionsItemSelected(item);

    }
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so the home handler can show Done again; it stays null until the menu has been
        // inflated.
        doneMenuItem=menu.findItem(R.id.menu_done);
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public void onBackPressed() {
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbgtransparent:
                cycleBackground();
                return;
            default:
                return;
        }
    }

    private void launchBackgroundActivity(){
        Intent resultIntent = new Intent(FeatherActivity.this, BackgroundActivity.class);
        resultIntent.setData(SharedState.imageUri);

        // Later screens read the feathered result from this shared field instead of the original
        // cut-out.
        SharedState.originalBitmap = editedBitmap;

        startActivity(resultIntent);
    }


    /**
     * Moves bgIndex one step along 1→2→3→4→5→1. Each step swaps the button icon, chooses a new
     * drawable, rebuilds the background at viewWidth × previewHeight and sets editedBitmap on the
     * preview again. A bgIndex outside 1 to 5 leaves everything unchanged.
     */
    private void cycleBackground() {
        if(bgIndex == 1) {
            bgIndex = 2;
            bgButton.setImageResource(R.drawable.icon_bg_black);
            bgResId = R.drawable.tbg3;
            backgroundImage.setImageBitmap(BitmapUtils.createTiledBitmap(this, bgResId, viewWidth, previewHeight));
            mainImage.setImageBitmap(editedBitmap);
            return;
        }
        if(bgIndex == 2) {
            bgIndex = 3;
            bgButton.setImageResource(R.drawable.icon_bg_green);
            bgResId = R.drawable.tbg;
            backgroundImage.setImageBitmap(BitmapUtils.createTiledBitmap(this, bgResId, viewWidth, previewHeight));
            mainImage.setImageBitmap(editedBitmap);
            return;
        }

        if(bgIndex == 3) {
            bgIndex = 4;
            bgButton.setImageResource(R.drawable.icon_gray_bg);
            bgResId = R.drawable.tbg5;
            backgroundImage.setImageBitmap(BitmapUtils.createTiledBitmap(this, bgResId, viewWidth, previewHeight));
            mainImage.setImageBitmap(editedBitmap);
            return;
        }

        if(bgIndex == 4) {
            bgIndex = 5;
            bgButton.setImageResource(R.drawable.icon_bg_white);
            bgResId = R.drawable.tbg4;
            backgroundImage.setImageBitmap(BitmapUtils.createTiledBitmap(this, bgResId, viewWidth, previewHeight));
            mainImage.setImageBitmap(editedBitmap);
            return;
        }

        if(bgIndex == 5) {
            bgIndex = 1;
            bgButton.setImageResource(R.drawable.icon_bg_transparent);
            bgResId = R.drawable.tbg1;
            backgroundImage.setImageBitmap(BitmapUtils.createTiledBitmap(this, bgResId, viewWidth, previewHeight));
            mainImage.setImageBitmap(editedBitmap);
            return;
        }
    }
}
