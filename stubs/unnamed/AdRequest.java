// Stand-in for the interstitial ad SDK, which cannot be had here: no ads are fetched or shown.
package unnamed;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
