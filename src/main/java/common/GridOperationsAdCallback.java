/*
 * Receives the result of an interstitial load for GridOperationsActivity and writes it into that
 * activity's public interstitialAd field; a loaded ad is stored and shown there at once, a failure
 * sets the field to null.
 */
package common;

import com.valremex.excelshortcutkeys.GridOperationsActivity;

import ads.LoadAdError;
import interstitial.InterstitialAd;
import loaders.InterstitialLoadCallback;

// Keeps the grid operations page's interstitial once it has loaded and shows it there.
public class GridOperationsAdCallback implements InterstitialLoadCallback {
    private final GridOperationsActivity activity;

    public GridOperationsAdCallback(GridOperationsActivity activity) {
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
