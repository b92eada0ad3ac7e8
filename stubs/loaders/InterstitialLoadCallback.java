// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package loaders;

import ads.LoadAdError;
import interstitial.InterstitialAd;

// Told how an interstitial's load ended.
public interface InterstitialLoadCallback {
    /**
     * An interface here; the real load callback is an abstract class.
     */
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(LoadAdError error);
}
