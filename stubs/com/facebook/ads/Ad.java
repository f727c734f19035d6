// Stand-in for the ad network SDK, which cannot be had here: no ads are fetched or shown.
package com.facebook.ads;

public interface Ad {
}
