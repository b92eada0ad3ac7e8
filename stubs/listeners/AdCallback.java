// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package listeners;

// Told when the ad SDK has initialised.
public interface AdCallback {
    /**
     * No status argument here, unlike the real listener.
     */
    void onInitializationComplete();
}
