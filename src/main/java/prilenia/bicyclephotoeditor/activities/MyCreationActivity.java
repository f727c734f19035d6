/*
 * Shows the images saved in the app's folder under the public Pictures directory as a two-column
 * grid, or an empty-state layout when none are found. onCreate clears the static imagePaths list,
 * fills it through scanImageFiles, then hands it to ImageAdapter. The list and the empty-state
 * layout are static, so they are shared by every instance.
 */
package prilenia.bicyclephotoeditor.activities;

import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import prilenia.bicyclephotoeditor.R;

import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.ImageAdapter;

public class MyCreationActivity extends BaseActivity {
    ImageAdapter adapter;
    ImageView backButton;
    public static LinearLayout noImageLayout;
    /**
     * Static, so it outlives the activity; onCreate clears it before each scan to avoid
     * duplicates.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    RecyclerView recyclerView;
    TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_my_creation);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        LinearLayout adView = (LinearLayout) findViewById(R.id.llAd);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyCreationActivity.this.finish();
            }
        });
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.titleText.setTypeface(AppConstants.loadTypeface(this));
        noImageLayout = (LinearLayout) findViewById(R.id.noimage);
        imagePaths.clear();
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other storage state skips the
        // scan and shows a toast.
        if (Environment.getExternalStorageState().equals("mounted")) {
            scanImageFiles(new File(Environment.getExternalStoragePublicDirectory("Pictures") + "/" + getResources().getString(R.string.app_name)));
        } else {
            Toast.makeText(this, "Error! No SD Card Found!", Toast.LENGTH_LONG).show();
        }
        if (imagePaths.size() == 0) {
            noImageLayout.setVisibility(View.VISIBLE);
        } else {
            noImageLayout.setVisibility(View.GONE);
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        this.adapter = new ImageAdapter(this, imagePaths);
        this.recyclerView.setAdapter(adapter);
    }

    private void scanImageFiles(File root) {
        // null when the folder is missing or is not a directory, in which case the list stays
        // empty.
        File[] files = root.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File pathFile = new File(path);
                Log.d(pathFile.length() + "", pathFile.length() + "");
                // Files of 1024 bytes or less are skipped and only logged.
                if (pathFile.length() > 1024) {

                    // A substring match anywhere in the path that is case-sensitive: "a.jpg.bak"
                    // passes but "A.JPG" does not.
                    if (pathFile.toString().contains(".jpg") || pathFile.toString().contains(".png") || pathFile.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                } else {
                    Log.e("Invalid Image", "Delete Image");
                }
                System.out.println(path);
            }
            // Ascending sort then reverse gives descending string order over full paths; for
            // example "img_2" comes before "img_10" because '2' > '1'.
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);
            return;
        }
        System.out.println("Empty Folder");
    }

}
