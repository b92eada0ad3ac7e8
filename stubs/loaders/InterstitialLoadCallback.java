// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package loaders;

import ads.LoadAdError;

// Told how an interstitial's load ended; a loaded ad comes as an InterstitialAd.
public interface InterstitialLoadCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(LoadAdError error);
}
