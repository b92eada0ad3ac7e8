/*
 * Load callback for NumberFormattingActivity that writes the result into the activity's
 * interstitialAd field; a loaded ad is shown at once, with no delay or condition, and a failure
 * leaves the field null.
 */
package common;

import com.valremex.excelshortcutkeys.NumberFormattingActivity;

import ads.LoadAdError;
import interstitial.InterstitialAd;
import loaders.InterstitialLoadCallback;

// Keeps the number formatting page's interstitial once it has loaded and shows it there.
public class NumberFormattingAdCallback implements InterstitialLoadCallback {
    private final NumberFormattingActivity activity;

    public NumberFormattingAdCallback(NumberFormattingActivity activity) {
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
