/*
 * Applies the size to the banner, then returns a new, empty request builder for the caller to
 * build and load.
 */
package common;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

// Sizes a banner and starts the request it loads.
public class AdRequestFactory {
    public static AdRequest.Builder createBuilder(AdView adView, AdSize adSize) {
        adView.setAdSize(adSize);
        return new AdRequest.Builder();
    }
}
