/*
 * Load callback for NavigationActivity: on success it stores the ad in the activity's
 * interstitialAd field and shows it immediately on that activity; on failure it sets the field to
 * null.
 */
package common;

import com.valremex.excelshortcutkeys.NavigationActivity;

import ads.LoadAdError;
import interstitial.InterstitialAd;
import loaders.InterstitialLoadCallback;

// Keeps the navigation page's interstitial once it has loaded and shows it there.
public class NavigationAdCallback implements InterstitialLoadCallback {
    private final NavigationActivity activity;

    public NavigationAdCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        activity.interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }
}
