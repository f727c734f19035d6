// Stand-in for the interstitial ad SDK, which cannot be had here: no ads are fetched or shown.
package unnamed;

public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdOpened();

    void onAdClicked();
}
