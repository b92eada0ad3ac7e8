// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package ads;

// Told when a full-screen ad has closed or could not be shown.
public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    /**
     * No argument here, unlike the real callback, which is given an AdError.
     */
    public abstract void onAdFailedToShowFullScreenContent();
}
