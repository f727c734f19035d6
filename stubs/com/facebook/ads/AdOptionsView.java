// Stand-in for the ad network SDK, which cannot be had here: no ads are fetched or shown.
// The AdChoices mark: a small solid square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setLayoutParams(new LinearLayout.LayoutParams(24, 24));
    }
}
