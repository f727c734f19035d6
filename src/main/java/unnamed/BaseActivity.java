package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's screens' base: an AppCompatActivity, so a screen's v7 Toolbar can be its action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
