// Stand-in for the ad network SDK, which cannot be had here: no ads are fetched or shown.
// loadAd answers on the main thread, after it returns, with a loaded ad of plain words; the views
// it is bound to show a solid shape, and a click on a registered view reports onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;
    private List<View> registeredViews;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdBodyText() {
        return "An ad would be shown here.";
    }

    public String getAdSocialContext() {
        return "Stand-in ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        mediaView.setBackgroundColor(Color.LTGRAY);
        iconView.setBackgroundColor(Color.DKGRAY);
        registeredViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAd.this);
                    }
                }
            });
        }
    }

    public void unregisterView() {
        if (registeredViews != null) {
            for (View view : registeredViews) {
                view.setOnClickListener(null);
            }
            registeredViews = null;
        }
    }
}
