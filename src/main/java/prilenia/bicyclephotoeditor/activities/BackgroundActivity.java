package prilenia.bicyclephotoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import prilenia.bicyclephotoeditor.R;

import unnamed.BaseActivity;
import unnamed.SharedState;
import unnamed.ThumbAdapter;
import unnamed.TransformTouchListener;

/**
 * Sets the cut-out on a background. Done draws both, as placed, into one picture for
 * EditingActivity.
 */
public class BackgroundActivity extends BaseActivity implements ThumbAdapter.OnThumbClickListener {

    /**
     * The toolbar is also handed to SharedState.styleToolbar after it becomes the action bar.
     */
    Toolbar toolbar;
    private ImageView backgroundImage, cutoutImage;
    private RelativeLayout composeLayout;
    ArrayList<Integer> backgroundIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        toolbar = (Toolbar) findViewById(R.id.toolbar_background);
        composeLayout = (RelativeLayout) findViewById(R.id.rl_compose);
        backgroundImage = (ImageView) findViewById(R.id.img_background);
        cutoutImage = (ImageView) findViewById(R.id.img_cutout);

        backgroundIds = new ArrayList<Integer>();
        backgroundIds.add(R.drawable.bg1);
        backgroundIds.add(R.drawable.bg2);
        backgroundIds.add(R.drawable.bg3);
        backgroundIds.add(R.drawable.bg4);
        // Starts on index 0, which is also the first thumbnail in the list.
        backgroundImage.setImageResource(backgroundIds.get(0));
        cutoutImage.setImageBitmap(SharedState.originalBitmap);
        // Only the cut-out view takes gestures. The background stays fixed, so Done captures the
        // cut-out wherever it was left.
        cutoutImage.setOnTouchListener(new TransformTouchListener().setRotationApplied(true));

        RecyclerView backgroundList = (RecyclerView) findViewById(R.id.rv_backgrounds);
        backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundList.setAdapter(new ThumbAdapter(this, this, backgroundIds));

        // This must come before getSupportActionBar(), which has no action bar until this call.
        setSupportActionBar(toolbar);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_back);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        SharedState.styleToolbar(this, toolbar);
    }

    @Override
    public void onItemSelected(int position) {
        // The position indexes backgroundIds, the same list given to the adapter, so both must
        // keep one order.
        backgroundImage.setImageResource(backgroundIds.get(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home does not return, so the menu_done check and the super call still run after
        // finish().
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.menu_done) {
            // The picture is taken at the layout's on-screen size, not the photo's size. The
            // layout must already be laid out, because a zero width or height makes createBitmap
            // throw.
            Bitmap composed = Bitmap.createBitmap(composeLayout.getWidth(), composeLayout.getHeight(), Bitmap.Config.ARGB_8888);
            composeLayout.draw(new Canvas(composed));
            // The picture goes to EditingActivity through SharedState, not through the Intent.
            SharedState.sharedBitmap = composed;
            Intent intent = new Intent(this, EditingActivity.class);
            // Passes this screen's Intent data on unchanged.
            intent.setData(getIntent().getData());
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
