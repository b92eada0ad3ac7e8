// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import ads.AdRequest;
import ads.FullScreenContentCallback;
import ads.LoadAdError;
import loaders.InterstitialLoadCallback;

// A full-screen ad: a dialog with a word in it that a tap or back closes.
public class InterstitialAd {
    /** How many of the next loads fail, as with no network; only a test sets it. */
    public static int failingLoads = 0;

    private FullScreenContentCallback callback;

    /**
     * Answers the callback later, on the main looper, with a loaded ad or a failure.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialLoadCallback callback) {
        final boolean fails = failingLoads > 0;
        if (fails) failingLoads--;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fails) callback.onAdFailedToLoad(new LoadAdError());
                else callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad; once it is closed, the callback set by then hears of it.
     */
    public void show(Activity activity) {
        // A Dialog in the caller's activity takes the place of the full-screen activity the real
        // SDK opens; dismissal is the only event reported, so the show-failure callback is never
        // called.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView content = new TextView(activity);
        content.setText("Interstitial ad");
        content.setGravity(Gravity.CENTER);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
    }
}
