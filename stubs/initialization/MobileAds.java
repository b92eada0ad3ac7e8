// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package initialization;

import android.content.Context;

import listeners.AdCallback;

// Starts the SDK; the stand-in is ready at once.
public class MobileAds {
    public static void initialize(Context context, AdCallback callback) {
        callback.onInitializationComplete();
    }
}
