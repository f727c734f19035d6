package prilenia.bicyclephotoeditor.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import prilenia.bicyclephotoeditor.R;

import unnamed.BaseActivity;
import unnamed.SharedState;

/**
 * Shows a saved picture and offers it to other apps. Opened right after saving
 * (fromAddBackground), leaving it returns home and closes the editing screens.
 */
public class ShareActivity extends BaseActivity {

    Toolbar toolbar;
    private String imagePath;
    private boolean fromAddBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The path is null when the extra is missing. decodeFile then yields null and the image
        // stays empty.
        imagePath = getIntent().getStringExtra("path");
        fromAddBackground = getIntent().getBooleanExtra("fromAddBackground", false);
        ((ImageView) findViewById(R.id.img_share)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        Button shareButton = (Button) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage();
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar_share);
        setSupportActionBar(toolbar);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_back);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        SharedState.styleToolbar(this, toolbar);
    }

    private void shareImage() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type is always image/jpeg, whatever the file holds.
        intent.setType("image/jpeg");
        // Shares a file: URI built straight from the path.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed, so both ways out behave the same.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After a save, MainActivity is brought to the front. CLEAR_TOP closes the screens above
        // it, and SINGLE_TOP reuses the existing instance instead of making a new one.
        if (fromAddBackground) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // Finishes in both cases. When opened from the gallery list, Back only returns there.
        finish();
    }
}
