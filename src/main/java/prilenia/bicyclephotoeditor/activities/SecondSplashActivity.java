package prilenia.bicyclephotoeditor.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import prilenia.bicyclephotoeditor.R;
import prilenia.bicyclephotoeditor.Receiver.NetworkChangeReceiver;

import unnamed.AppConstants;
import unnamed.BaseActivity;

/**
 * The start screen: a Start button that opens MainActivity, and a notice while there is no
 * network. Only the ads need one; the app works without.
 */
public class SecondSplashActivity extends BaseActivity {

    private NetworkChangeReceiver networkReceiver;
    private TextView noInternetText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_splash);
        noInternetText = (TextView) findViewById(R.id.txt_no_internet);
        Button startButton = (Button) findViewById(R.id.btn_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so Back from MainActivity returns here.
                startActivity(new Intent(SecondSplashActivity.this, MainActivity.class));
            }
        });
        // Sets the notice once at start, before any connectivity broadcast arrives.
        checkNetwork();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on every resume and unregistered on the matching pause. Keep the
        // two calls paired, because unregistering a receiver that is not registered throws.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        unregisterReceiver(networkReceiver);
        super.onPause();
    }

    /**
     * Public so code outside this activity can refresh the notice.
     */
    public void checkNetwork() {
        noInternetText.setVisibility(AppConstants.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);
    }
}
